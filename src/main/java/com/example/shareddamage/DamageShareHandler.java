package com.example.shareddamage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.scoreboard.Team;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Intercepts damage to a player and forwards it to every other player in the
 * target's group.
 *
 * Two operating modes (see {@link ModConfig#shareFinalDamage}):
 *
 *  - PRE-HIT mode (shareFinalDamage = false, default):
 *      hooks {@link LivingHurtEvent} at HIGHEST priority, before armour is applied.
 *      Each linked player is dealt the (scaled) pre-armour hit with the original
 *      source, so every player's own armour reduces it — a tanky teammate
 *      naturally takes less.
 *
 *  - POST-HIT mode (shareFinalDamage = true, "final damage" mode):
 *      hooks {@link LivingDamageEvent} at LOWEST priority. By this point the
 *      VICTIM's armour and absorption have already been applied, so
 *      {@link LivingDamageEvent#getAmount()} is the final damage. That amount is
 *      dealt to every linked player using a generic {@link DamageSource} so their
 *      armour does NOT reduce it a second time.
 *
 * Both paths respect the blacklist and guard against re-entry (a shared hit must
 * not be re-shared with the same group).
 */
public class DamageShareHandler {

    /**
     * Re-entry guard. While true we are applying damage to linked players, so any
     * damage hooks that fire during that must NOT trigger a second share.
     */
    private static boolean isDistributing = false;

    /**
     * Generic damage source for POST-HIT mode. It bypasses armour and is absolute,
     * so the already-final amount is not reduced again by the receiver's armour.
     */
    private static final DamageSource SHARED_DAMAGE = new DamageSource("shareddamage") {
        {
            // Both flags are set once in the initializer, so every post-hit share reuses one
            // source, and the amount, already past the victim's armour, is not reduced again.
            this.func_76348_h();   // bypasses armour
            this.func_151518_m();  // absolute damage
        }
    };

    // -----------------------------------------------------------------
    //  PRE-HIT mode (default) — share the incoming hit, armour applies per-player
    // -----------------------------------------------------------------

    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = false)
    public void onLivingHurt(LivingHurtEvent event) {
        // Exactly one of the two handlers acts for each hit, chosen by this flag. Without the
        // matching early return, the same hit would be shared twice.
        if (ModConfig.shareFinalDamage) return; // post-hit handled by onLivingDamage below

        // --- Cheap front-door guards ----------------------------------
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;      // server only
        // The cast below depends on this check, so hits to non-player entities are never shared.
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;      // only players are shared
        if (event.getEntityLiving() instanceof FakePlayer) return;             // never affect fake players
        if (isDistributing) return;                                            // ward against recursive loops

        EntityPlayerMP target = (EntityPlayerMP) event.getEntityLiving();

        // --- Blacklist & trivial-damage checks ------------------------
        DamageSource source = event.getSource();
        if (isBlacklisted(source)) return;
        // Zero or negative hits are left untouched, so no empty shares or notifications are sent.
        if (event.getAmount() <= 0.0F) return;

        // --- Resolve server + the shared group ------------------------
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;
        List<EntityPlayerMP> targets = collectTargets(server, target);
        if (targets.isEmpty()) return; // nobody else to share with -> behave normally

        // The victim keeps the full hit, and each linked player gets amount × multiplier. For
        // example, 6 × 0.5 = 3.
        if (ModConfig.fullDamageToEveryone) {
            // ---- Shared-fate mode -----------------------------------------------
            // The original player takes the hit normally. Every linked player is
            // dealt an extra copy of the same (scaled) hit, with THEIR OWN armour
            // applied via a vanilla attackEntityFrom.
            dealSharedDamage(target, targets, source, source, (float) (event.getAmount() * ModConfig.sharedDamageMultiplier));
        } else {
            // ---- Group-split mode: split the hit evenly across the group --------
            // The original hit is reduced to one share, and each linked player is
            // dealt the same share.
            float perTarget = (float) (event.getAmount() * ModConfig.sharedDamageMultiplier / (1 + targets.size()));
            // The divisor counts the victim, and the multiplier also scales the victim's own
            // share. Example: 6 damage, multiplier 1.0 and two linked players gives 6 / 3 = 2 for
            // the victim and 2 for each other player.
            event.setAmount(perTarget);
            // The original source is used for dealing, so each receiver's own armour applies to
            // its share.
            dealSharedDamage(target, targets, source, source, perTarget);
        }
    }

    // -----------------------------------------------------------------
    //  POST-HIT mode — share the victim's final damage
    // -----------------------------------------------------------------

    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = false)
    public void onLivingDamage(LivingDamageEvent event) {
        if (!ModConfig.shareFinalDamage) return; // pre-hit handled by onLivingHurt above

        // --- Cheap front-door guards ----------------------------------
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;
        if (event.getEntityLiving() instanceof FakePlayer) return;
        if (isDistributing) return;

        EntityPlayerMP target = (EntityPlayerMP) event.getEntityLiving();

        // --- Blacklist & trivial-damage checks ------------------------
        DamageSource source = event.getSource();
        if (isBlacklisted(source)) return;
        // At LOWEST priority this is the amount left after every higher-priority listener has run.
        float finalDamage = event.getAmount();
        if (finalDamage <= 0.0F) return;

        // --- Resolve server + the shared group ------------------------
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;
        List<EntityPlayerMP> targets = collectTargets(server, target);
        if (targets.isEmpty()) return;

        // Each share is dealt with SHARED_DAMAGE, while displaySource keeps the real source for
        // the message text.
        if (ModConfig.fullDamageToEveryone) {
            // ---- Shared-fate mode, applied to the FINAL damage ------------------
            // Every linked player is dealt the target's final damage again, but
            // with a GENERIC source so THEIR armour can't reduce it a second
            // time (the amount is already the post-armour number).
            dealSharedDamage(target, targets, SHARED_DAMAGE, source, (float) (finalDamage * ModConfig.sharedDamageMultiplier));
        } else {
            // ---- Group-split mode: split the FINAL damage evenly across the group
            float perTarget = (float) (finalDamage * ModConfig.sharedDamageMultiplier / (1 + targets.size()));
            event.setAmount(perTarget); // reduce the ORIGINAL hit to its share
            // Example: the victim lost 9 after armour and there are two linked players. All three
            // take 3, and the others get no further armour reduction.
            dealSharedDamage(target, targets, SHARED_DAMAGE, source, perTarget);
        }
    }

    // -----------------------------------------------------------------
    //  Shared helpers
    // -----------------------------------------------------------------

    /** Blacklist (shared damage types). Resolve the source's vanilla type name and match case-insensitively. */
    private boolean isBlacklisted(DamageSource source) {
        // Matching uses only the type name, so one entry covers every source with that name,
        // whatever the attacker.
        String type = source.func_76355_l(); // damage type name
        // A null name can never match, so that hit is shared.
        if (type == null) return false;
        // With an empty blacklist, every type is shared.
        for (String blocked : ModConfig.damageTypeBlacklist) {
            if (type.equalsIgnoreCase(blocked)) return true;
        }
        return false;
    }

    /** Collect every other valid, living, in-group player for sharing (empty = behave normally). */
    static List<EntityPlayerMP> collectTargets(MinecraftServer server, EntityPlayerMP target) {
        List<EntityPlayerMP> list = new ArrayList<EntityPlayerMP>();
        // This is read once and compared against each candidate only when useScoreboardTeams is
        // on.
        Team targetTeam = target.func_96124_cp();
        for (EntityPlayerMP other : server.func_184103_al().func_181057_v()) {
            // never the same player; never fake or dead players
            if (other == target) continue;
            if (other instanceof FakePlayer) continue;
            if (other.field_70128_L) continue;
            if (other.func_110143_aJ() <= 0.0F) continue;
            // skip creative and spectator players
            if (other.func_184812_l_()) continue;
            if (other.func_175149_v()) continue;
            // scoreboard-team membership (optional)
            if (ModConfig.useScoreboardTeams) {
                Team otherTeam = other.func_96124_cp();
                // With teams on, a player with no team receives no shares, and a victim with no
                // team shares with nobody.
                if (targetTeam == null || otherTeam == null) continue;
                // Teams are compared with equals on the returned value, not by reference.
                if (!targetTeam.func_96661_b().equals(otherTeam.func_96661_b())) continue;
            }
            // same-dimension restriction (optional)
            if (ModConfig.sameDimensionOnly && other.field_71093_bK != target.field_71093_bK) continue;
            list.add(other);
        }
        return list;
    }

    /**
     * Deal {@code amount} of damage (with {@code dealSource}) to every linked player.
     *
     * {@code displaySource} is the ORIGINAL hit's source, used only for the notification
     * text (attacker name / mob) — it is independent of {@code dealSource}, so a generic
     * {@code SHARED_DAMAGE} can be dealt while the message still names the real attacker.
     *
     *  - Per-target amount = min(amount, health - 1) when preventSharedDeath is on,
     *    so the shared hit can never directly kill another player.
     *  - When ignoreInvulnerabilityFrames is on, the target's i-frame timer is zeroed
     *    first so the share always lands.
     *  - attackEntityFrom returns false if the hit was rejected; such targets are
     *    skipped.
     *  - Every success is reported to {@link ShareNotifier} with the HP actually lost,
     *    or the dealt amount when no HP was lost.
     *
     * Runs inside the {@code isDistributing} guard so the targets' own damage events
     * do not try to re-share.
     */
    private void dealSharedDamage(EntityPlayerMP victim, List<EntityPlayerMP> targets, DamageSource dealSource, DamageSource displaySource, float amount) {
        // A 0.0 multiplier makes the amount 0. Then nothing is dealt and the guard is never set.
        if (amount <= 0.0F) return;
        // Each damage call below fires the hurt or damage event again. Those handlers return early
        // while this flag is true, which stops a share from fanning out again.
        isDistributing = true;
        // The finally block clears the guard even if a damage call throws. Otherwise sharing would
        // stay off while this class stays loaded.
        try {
            for (EntityPlayerMP other : targets) {
                float dealt = amount;

                // prevent the shared hit from killing the linked player
                if (ModConfig.preventSharedDeath) {
                    // Example: a player at 5 HP gets a cap of 4, so a 6-point share becomes 4 and
                    // leaves them at 1 or more.
                    float cap = other.func_110143_aJ() - 1.0F;
                    // At 1 HP or less the cap is zero or negative, so the player is skipped with
                    // no damage and no notification.
                    if (cap <= 0.0F) continue; // too low to take any shared damage without dying
                    if (dealt > cap) dealt = cap;
                }

                // optionally let the share land even if the victim is in an i-frame window
                if (ModConfig.ignoreInvulnerabilityFrames) {
                    // The timer is zeroed right before each call, so an earlier hit in the same
                    // window cannot make this share be rejected.
                    other.field_70172_ad = 0;
                }

                // a mob's hit is already difficulty-scaled, and the receiver's own attackEntityFrom
                // scales it again, so pass the amount that scales back to the one worked out above
                float raw = dealt;
                if (dealSource.func_76350_n()) {
                    EnumDifficulty difficulty = other.field_70170_p.func_175659_aa();
                    if (difficulty == EnumDifficulty.HARD) raw = dealt / 1.5F;
                    if (difficulty == EnumDifficulty.EASY && dealt >= 2.0F) raw = (dealt - 1.0F) * 2.0F;
                }

                // measure the actual HP loss
                float hpBefore = other.func_110143_aJ();
                boolean applied = other.func_70097_a(dealSource, raw);
                float actual = hpBefore - other.func_110143_aJ();
                if (applied) {
                    // fall back to the dealt amount when no HP moved (e.g. absorbed)
                    float reported = actual > 0.0F ? actual : dealt;
                    // The origin is the victim's name, while displaySource supplies only the cause
                    // text.
                    ShareNotifier.record(other, victim.func_70005_c_(), reported, displaySource);
                }
            }
        } finally {
            isDistributing = false;
        }
    }
}
