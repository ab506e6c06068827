// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/** A hit with an attacker. */
public class EntityDamageSource extends DamageSource {
    private final Entity attacker;

    public EntityDamageSource(String damageType, Entity attacker) {
        super(damageType);
        this.attacker = attacker;
    }

    @Override
    public Entity func_76346_g() {
        return attacker;
    }
}
