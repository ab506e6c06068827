// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

/** In this stand-in it also holds the amount of the hurt, damage or heal that its subclasses tell of. */
public class LivingEvent extends Event {
    private final EntityLivingBase entity;
    private float amount;

    public LivingEvent(EntityLivingBase entity, float amount) {
        this.entity = entity;
        this.amount = amount;
    }

    public EntityLivingBase getEntityLiving() {
        return entity;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
