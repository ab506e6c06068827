// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public boolean creative;
    public boolean spectator;
    private final FoodStats foodStats = new FoodStats();

    public EntityPlayer(World world, String name) {
        super(world, name, 20.0F);
    }

    /** attackEntityFrom: a difficulty-scaled hit is halved plus one on easy, 1.5x on hard, none on peaceful. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (source.func_76350_n()) {
            EnumDifficulty difficulty = field_70170_p.func_175659_aa();
            if (difficulty == EnumDifficulty.PEACEFUL) amount = 0.0F;
            if (difficulty == EnumDifficulty.EASY) amount = Math.min(amount / 2.0F + 1.0F, amount);
            if (difficulty == EnumDifficulty.HARD) amount = amount * 1.5F;
        }
        return amount != 0.0F && super.func_70097_a(source, amount);
    }

    /** isCreative */
    public boolean func_184812_l_() {
        return creative;
    }

    /** isSpectator */
    public boolean func_175149_v() {
        return spectator;
    }

    /** getFoodStats */
    public FoodStats func_71024_bL() {
        return foodStats;
    }
}
