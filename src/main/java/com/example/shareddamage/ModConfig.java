/*
 * Settings live as public static fields that Forge's config system binds to a file named after the
 * mod id, with each field's comment written beside it. DamageShareHandler and ShareNotifier read
 * the fields directly on every event or tick, so a changed value applies from the next hit or
 * notification. The nested handler re-syncs the fields when a config change event for this mod
 * arrives.
 */
package com.example.shareddamage;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Plain public-static Forge config for SharedDamage. Forge (via {@link Config})
 * writes the field comments into the .cfg file and binds the values back to these
 * fields. Party/team membership is modelled via the scoreboard team.
 */
@Config(modid = Tags.MOD_ID, name = Tags.MOD_ID)
public class ModConfig {

    // ------------------------------------------------------------------
    //  Core sharing
    // ------------------------------------------------------------------

    @Config.Comment({
        "TRUE  = every linked player takes the FULL damage of each hit (classic 'shared fate').",
        "FALSE = the hit is split evenly across the whole group, so the group collectively",
        "        takes roughly one hit's worth of damage (a 'tank together' mode)."
    })
    public static boolean fullDamageToEveryone = true;

    /**
     * Read in DamageShareHandler.collectTargets: when true, two players match only if both have a
     * team and their teams' func_96661_b values are equal, so a victim with no team shares with
     * nobody and takes the hit normally.
     */
    @Config.Comment({
        "TRUE  = only players on the SAME scoreboard team share damage.",
        "        Form parties with the vanilla /team commands (see the README).",
        "FALSE = ALL online players share damage with each other."
    })
    public static boolean useScoreboardTeams = false;

    /**
     * Compared via each player's field_71093_bK in collectTargets; if no other player is left in
     * the group, the hit is not shared at all.
     */
    @Config.Comment("Only share damage with players who are in the same dimension as the one who got hit.")
    public static boolean sameDimensionOnly = false;

    /**
     * Caps each linked player's share at their health minus 1 and skips anyone at 1 HP or less;
     * for example, a player at 4 HP facing a 6-point share takes 3. The cap is applied before
     * difficulty rescaling.
     */
    @Config.Comment({
        "TRUE  = shared damage will never directly KILL another player; it leaves them at 1 HP.",
        "        The player who took the ORIGINAL hit can still die normally.",
        "Note: with First Aid installed this is an approximation based on total health."
    })
    public static boolean preventSharedDeath = false;

    /**
     * In split mode the multiplier is applied before dividing by the group size, and the victim's
     * own hit is set to that share too: a 6-point hit with two linked players and 1.0 gives 6 / 3
     * = 2 to each of the three.
     */
    @Config.Comment("Multiplier applied to damage before it is passed on to other players. 1.0 = same, 0.5 = half.")
    @Config.RangeDouble(min = 0.0, max = 10.0)
    public static double sharedDamageMultiplier = 1.0;

    // ------------------------------------------------------------------
    //  Behaviour / compatibility notes
    // ------------------------------------------------------------------

    @Config.Comment({
        "Damage types that will NOT be shared. Leave empty to share everything.",
        "Common values: fall, drown, starve, inWall, cactus, lava, hotFloor,",
        "lightningBolt, fallingBlock, fireworks, outOfWorld."
    })
    public static String[] damageTypeBlacklist = new String[0];

    /**
     * When true, each linked player's field_70172_ad timer is set to 0 just before their share is
     * applied, so an i-frame window does not block it.
     */
    @Config.Comment({
        "TRUE = shared hits ignore the target's invulnerability (i-frame) window so they always land.",
        "Recommended ON, otherwise rapid multi-hits can be silently dropped on the linked players."
    })
    public static boolean ignoreInvulnerabilityFrames = true;

    // ------------------------------------------------------------------
    //  Damage-calculation method
    // ------------------------------------------------------------------

    @Config.Comment({
        "How shared damage is calculated:",
        "FALSE (pre-hit) = receivers tank the original attack with THEIR OWN armor. A tanky teammate takes less.",
        "TRUE  (post-hit) = receivers lose the exact final HP the victim lost, ignoring their own armor/absorption.",
        "Note: post-hit uses a generic damage source, so death messages and kill credit are not attributed to the original attacker."
    })
    public static boolean shareFinalDamage = false;

    // ------------------------------------------------------------------
    //  Healing & hunger sharing
    // ------------------------------------------------------------------

    @Config.Comment("Share healing between linked players (natural regen + healing potions/items). First Aid bandage healing is NOT shared.")
    public static boolean shareHealing = true;

    @Config.Comment("Multiplier applied to shared healing. 1.0 = same amount the original player healed.")
    @Config.RangeDouble(min = 0.0, max = 10.0)
    public static double healingMultiplier = 1.0;

    @Config.Comment("Share hunger/saturation changes between linked players.")
    public static boolean shareHunger = true;

    @Config.Comment("Share hunger DRAINS (food/saturation lost from sprinting, jumping, etc.).")
    public static boolean shareHungerDrains = true;

    @Config.Comment("Share hunger GAINS (food/saturation gained from eating).")
    public static boolean shareHungerGains = true;

    // ------------------------------------------------------------------
    //  Notifications
    // ------------------------------------------------------------------

    @Config.Comment({
        "Where to tell a player they took shared damage:",
        "off       = no message",
        "chat      = chat log (scrolls, never fades, can get busy)",
        "actionbar = the line above the hotbar (fades ~2s)"
    })
    public static String notifyMode = "actionbar";

    /**
     * build appends only the cause recorded with the latest hit: the attacker's name when the
     * source has one, else the damage type name.
     */
    @Config.Comment("Append what caused the original hit (mob/source name) to the message.")
    public static boolean notifyShowSource = false;

    /**
     * Counted from the player's last flush: with the default 8, a flush at tick 100 followed by
     * hits at 102 and 105 gives one combined message at tick 108.
     */
    @Config.Comment({
        "Minimum ticks between notification updates while shared damage keeps arriving.",
        "Rapid hits are added up and shown as one running total. 20 ticks = 1 second."
    })
    @Config.RangeInt(min = 1, max = 100)
    public static int notifyCoalesceTicks = 8;

    /**
     * Counted from the latest hit, not the latest flush; once reached, the player's buffer is
     * removed, so the next hit starts a new total with a hit count of one.
     */
    @Config.Comment({
        "After this many ticks with no new shared damage, the running total resets",
        "so the next burst starts from zero. 20 ticks = 1 second."
    })
    @Config.RangeInt(min = 5, max = 200)
    public static int notifyResetTicks = 40;

    // ------------------------------------------------------------------
    //  Forge config hot-reload plumbing (keeps these static fields in sync)
    // ------------------------------------------------------------------

    @Mod.EventBusSubscriber(modid = Tags.MOD_ID)
    private static class ConfigSyncHandler {
        @SubscribeEvent
        public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            // Only this mod's own change events trigger a sync; ConfigManager.sync then copies the
            // edited values back into these static fields.
            if (Tags.MOD_ID.equals(event.getModID())) {
                ConfigManager.sync(Tags.MOD_ID, Config.Type.INSTANCE);
            }
        }
    }
}
