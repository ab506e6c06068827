// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/** Posted after armour, with the amount the entity is about to lose. */
public class LivingDamageEvent extends LivingEvent {
    private final DamageSource source;

    public LivingDamageEvent(EntityLivingBase entity, DamageSource source, float amount) {
        super(entity, amount);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }
}
