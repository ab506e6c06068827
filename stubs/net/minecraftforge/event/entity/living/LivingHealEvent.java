// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

/** Posted before an entity heals by the amount. */
public class LivingHealEvent extends LivingEvent {
    public LivingHealEvent(EntityLivingBase entity, float amount) {
        super(entity, amount);
    }
}
