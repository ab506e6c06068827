// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/** Posted before armour reduces a hit. */
public class LivingHurtEvent extends LivingEvent {
    private final DamageSource source;

    public LivingHurtEvent(EntityLivingBase entity, DamageSource source, float amount) {
        super(entity, amount);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }
}
