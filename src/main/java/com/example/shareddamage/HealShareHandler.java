package com.example.shareddamage;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Passes healing on to every other player in the healed player's group (see
 * {@link ModConfig#shareHealing}), scaled by {@link ModConfig#healingMultiplier}.
 * The group is the one {@link DamageShareHandler} shares damage with.
 */
public class HealShareHandler {

    /** Re-entry guard: a shared heal fires the heal event again and must not be shared again. */
    private static boolean isDistributing = false;

    @SubscribeEvent
    public void onLivingHeal(LivingHealEvent event) {
        if (!ModConfig.shareHealing) return;

        // --- Cheap front-door guards ----------------------------------
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;      // server only
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;      // only players are shared
        if (event.getEntityLiving() instanceof FakePlayer) return;             // never affect fake players
        if (isDistributing) return;                                            // ward against recursive loops

        // A 0.0 multiplier or an empty heal passes nothing on.
        float amount = (float) (event.getAmount() * ModConfig.healingMultiplier);
        if (amount <= 0.0F) return;

        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;
        isDistributing = true;
        try {
            for (EntityPlayerMP other : DamageShareHandler.collectTargets(server, (EntityPlayerMP) event.getEntityLiving())) {
                other.func_70691_i(amount);
            }
        } finally {
            isDistributing = false;
        }
    }
}
