// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public boolean creative;
    public boolean spectator;
    private final FoodStats foodStats = new FoodStats();

    public EntityPlayer(World world, String name) {
        super(world, name, 20.0F);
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
