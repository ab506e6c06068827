// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/** A hit with an attacker. */
public class EntityDamageSource extends DamageSource {
    private final Entity attacker;

    public EntityDamageSource(String damageType, Entity attacker) {
        super(damageType);
        this.attacker = attacker;
    }

    /** isDifficultyScaled: a hit from a living attacker that is not a player. */
    @Override
    public boolean func_76350_n() {
        return attacker instanceof EntityLivingBase && !(attacker instanceof EntityPlayer);
    }

    @Override
    public Entity func_76346_g() {
        return attacker;
    }
}
