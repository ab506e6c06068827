package com.example.shareddamage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Rate-limits "You took <hearts> shared" notifications.
 *
 * Rapid shared hits are COALESCED: every received shared hit is added to a
 * per-player running total, and a single message is flushed at most once every
 * {@code notifyCoalesceTicks}. The running total resets once nothing new has
 * arrived for {@code notifyResetTicks}.
 *
 * The amounts are recorded by {@link DamageShareHandler} for each shared hit that
 * {@code attackEntityFrom} accepted.
 */
public class ShareNotifier {

    /**
     * This counts END-phase server ticks only, and all timing in this class uses it.
     */
    private static int tick = 0;
    /**
     * Entries are keyed by player UUID and are removed only by the reset check in onServerTick.
     */
    private static final Map<UUID, Buffer> buffers = new HashMap<UUID, Buffer>();

    private static class Buffer {
        float total;           // accumulated damage since last reset
        int count;             // number of shared hits folded in
        String origin;         // name of the player whose hit was shared
        String cause;          // latest cause description (shown with notifyShowSource)
        int lastHitTick;       // server tick of the most recent hit (drives reset)
        /**
         * A new buffer starts at 0, so the first hit of a burst is flushed on the next tick once
         * tick reaches notifyCoalesceTicks.
         */
        int lastFlushTick = 0; // server tick of the most recent flush (drives coalescing)
        boolean dirty;         // total changed since last flush
    }

    /**
     * Fold one received shared hit into the player's running total. Called from
     * {@link DamageShareHandler} for each accepted shared hit.
     */
    public static void record(EntityPlayerMP recipient, String originName, float amount, DamageSource cause) {
        if (amount <= 0.0F) return;
        // Nothing is buffered while notifications are off.
        if ("off".equalsIgnoreCase(ModConfig.notifyMode)) return;

        SharedDamageMod.logger.info("[ShareNotifier] record: {} took {} (mode={})",
            recipient.func_70005_c_(), amount, ModConfig.notifyMode);

        Buffer b = buffers.get(recipient.func_110124_au());
        if (b == null) { b = new Buffer(); buffers.put(recipient.func_110124_au(), b); }
        b.total += amount;
        b.count++;
        // Origin and cause keep only the latest hit's values.
        b.origin = originName;
        b.cause = describeSource(cause);
        b.lastHitTick = tick;
        b.dirty = true;
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // The counter is incremented before the checks, so it advances even when no buffers exist.
        tick++;
        if (buffers.isEmpty()) return;

        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;

        boolean chat = "chat".equalsIgnoreCase(ModConfig.notifyMode);
        Iterator<Map.Entry<UUID, Buffer>> it = buffers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Buffer> e = it.next();
            Buffer b = e.getValue();

            // Flush an updated total at most once per coalesce window.
            if (b.dirty && (tick - b.lastFlushTick) >= ModConfig.notifyCoalesceTicks) {
                // The player is looked up on each flush. A player who is gone gets no message, but
                // the flush is still marked done.
                EntityPlayerMP recipient = server.func_184103_al().func_177451_a(e.getKey());
                if (recipient != null) {
                    SharedDamageMod.logger.info("[ShareNotifier] flush -> {} actionBar={}",
                        recipient.func_70005_c_(), !chat);
                    recipient.func_146105_b(build(b), !chat);
                }
                b.lastFlushTick = tick;
                b.dirty = false;
            }

            // Reset the running total once the player has gone quiet.
            if ((tick - b.lastHitTick) >= ModConfig.notifyResetTicks) {
                // Removing through the iterator keeps this loop valid while it modifies the map.
                it.remove();
            }
        }
    }

    private static TextComponentString build(Buffer b) {
        StringBuilder sb = new StringBuilder();
        sb.append(TextFormatting.WHITE).append("You took ")
          .append(formatHearts(b.total)).append(' ')
          .append(TextFormatting.RED).append('\u2665').append(' ')
          .append(TextFormatting.GRAY).append("shared");
        // When there are several hits, the count is shown instead of the origin name.
        if (b.count > 1) sb.append(" \u00d7").append(b.count); // \u00d7 = ×
        else if (b.origin != null) sb.append(" from ").append(b.origin);
        if (ModConfig.notifyShowSource && b.cause != null) {
            sb.append(" (").append(b.cause).append(')');
        }
        return new TextComponentString(sb.toString());
    }

    /** Human-readable cause: the attacker's name when known, else the damage type. */
    private static String describeSource(DamageSource cause) {
        if (cause == null) return null;
        if (cause.func_76346_g() != null) return cause.func_76346_g().func_70005_c_();
        return cause.func_76355_l();
    }

    /** Half-hearts -> a compact heart amount: 10 -> "5", 5 -> "2.5", 3 -> "1.5". */
    private static String formatHearts(float hp) {
        // HP is rounded to whole points first, so 3.4 becomes 3, which shows as "1.5".
        float hearts = Math.round(hp) / 2.0F;
        // Example: 0.3 HP rounds to 0 and is shown as 0.5.
        if (hearts <= 0.0F && hp > 0.0F) hearts = 0.5F; // never show 0 for a real (sub-heart) hit
        if (hearts == Math.rint(hearts)) return Integer.toString((int) hearts);
        // %.1f uses the default locale, so the decimal separator can differ between servers.
        return String.format("%.1f", hearts);
    }
}
