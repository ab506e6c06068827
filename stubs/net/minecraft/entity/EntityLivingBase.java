// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class EntityLivingBase extends Entity {
    public float health;
    public final float maxHealth;
    /** Armour points, 0..20: each one takes 4% off a hit that armour can block. */
    public int armour;

    public EntityLivingBase(World world, String name, float maxHealth) {
        super(world, name);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    /** getHealth */
    public float func_110143_aJ() {
        return health;
    }

    /** attackEntityFrom: hurt event, armour, damage event, then the health loss. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70172_ad > 10 || field_70128_L) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(hurt);
        float damage = hurt.getAmount();
        if (!source.bypassesArmour) damage *= 1.0F - Math.min(20, armour) / 25.0F;
        LivingDamageEvent dealt = new LivingDamageEvent(this, source, damage);
        MinecraftForge.EVENT_BUS.post(dealt);
        health = Math.max(0.0F, health - dealt.getAmount());
        if (health <= 0.0F) field_70128_L = true;
        field_70172_ad = 20;
        return true;
    }

    /** heal: the heal event, then the amount up to the maximum. */
    public void func_70691_i(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        MinecraftForge.EVENT_BUS.post(event);
        health = Math.min(maxHealth, health + event.getAmount());
    }
}
