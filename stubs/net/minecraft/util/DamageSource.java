// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    private final String damageType;
    public boolean bypassesArmour;
    public boolean absolute;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    /** setDamageBypassesArmor */
    protected DamageSource func_76348_h() {
        bypassesArmour = true;
        return this;
    }

    /** setDamageIsAbsolute */
    protected DamageSource func_151518_m() {
        absolute = true;
        return this;
    }

    /** getDamageType */
    public String func_76355_l() {
        return damageType;
    }

    /** isDifficultyScaled */
    public boolean func_76350_n() {
        return false;
    }

    /** getTrueSource: the attacker, or null when there is none. */
    public Entity func_76346_g() {
        return null;
    }
}
