/*
 * Checks how a hit on one online player reaches the others, with the mod loaded once by
 * ServerTest. It covers the scaled share each receiver takes, split mode's division of the hit
 * across the group, and sharing of the final damage after armour. It also covers who is left out
 * by the blacklist, by player state, team or dimension, by the near-death guard or by the hurt
 * window. Each test joins fresh players at 20 HP and sets only the ModConfig fields it needs,
 * which ServerTest puts back afterwards.
 */
package com.example.shareddamage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;

public class DamageShareHandlerTest extends ServerTest {
    private static final DamageSource GENERIC = new DamageSource("generic");
    /**
     * Tolerance for float health such as 18.2, which 20 - 1.8 in floats does not give exactly.
     */
    private static final float DELTA = 0.001F;

    /** The mod loaded as the example loads it; with three players a re-shared share would hit the receivers twice. */
    @Test
    public void preHitGivesEachReceiverOneScaledShareThroughItsOwnArmour() {
        ModConfig.sharedDamageMultiplier = 0.5;
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        EntityPlayerMP carol = join("Carol");
        // Alice takes her full 6. Bob's share of 6 x 0.5 = 3 passes his 10 armour points as 3 x (1
        // - 10/25) = 1.8, leaving 18.2. Carol takes her 3 unreduced.
        bob.armour = 10;
        hit(alice, GENERIC, 6.0F);
        assertEquals(14.0F, alice.func_110143_aJ(), DELTA);
        assertEquals(18.2F, bob.func_110143_aJ(), DELTA);
        assertEquals(17.0F, carol.func_110143_aJ(), DELTA);
    }

    /** A mob's hit is scaled by difficulty before the hurt event; each receiver's own hit must not scale it again. */
    @Test
    public void preHitMobShareIsScaledByDifficultyOnlyOnce() {
        World world = new World(false);
        world.difficulty = EnumDifficulty.HARD;
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        alice.field_70170_p = world;
        bob.field_70170_p = world;
        DamageSource mob = new EntityDamageSource("mob", new EntityLivingBase(WORLD, "Zombie", 20.0F));
        // Alice's world is HARD, so the zombie's 4 becomes 6 before the hurt event. Bob ending at
        // 14 shows he took 6, not a second scaling to 9.
        hit(alice, mob, 4.0F);
        assertEquals(14.0F, alice.func_110143_aJ(), DELTA);
        assertEquals(14.0F, bob.func_110143_aJ(), DELTA);
        // On EASY, 4 becomes 4/2 + 1 = 3, taking both players from 14 to 11. Scaling it again
        // would have given Bob 2.5 instead.
        world.difficulty = EnumDifficulty.EASY;
        hit(alice, mob, 4.0F);
        assertEquals(11.0F, alice.func_110143_aJ(), DELTA);
        assertEquals(11.0F, bob.func_110143_aJ(), DELTA);
    }

    @Test
    public void splitGivesVictimAndReceiversTheScaledHitDividedByTheGroup() {
        ModConfig.fullDamageToEveryone = false;
        ModConfig.sharedDamageMultiplier = 0.5;
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        join("Carol");
        // In split mode, 6 x 0.5 = 3 is divided over the three online players, 1 each. Alice
        // herself takes only her 1, not the 6.
        hit(alice, GENERIC, 6.0F);
        assertEquals(19.0F, alice.func_110143_aJ(), DELTA);
        assertEquals(19.0F, bob.func_110143_aJ(), DELTA);
    }

    @Test
    public void postHitPassesOnTheVictimsFinalDamageUnreducedByReceiversArmour() {
        ModConfig.shareFinalDamage = true;
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        join("Carol");
        alice.armour = 5;
        bob.armour = 10;
        // Alice's 5 armour points cut 6 to 6 x 0.8 = 4.8, and Bob takes that same 4.8 although his
        // own armour is 10.
        hit(alice, GENERIC, 6.0F);
        assertEquals(15.2F, alice.func_110143_aJ(), DELTA);
        assertEquals(15.2F, bob.func_110143_aJ(), DELTA);
        // Split mode now divides Alice's 4.8 over three, 1.6 each, so both fall from 15.2 to 13.6.
        ModConfig.fullDamageToEveryone = false;
        hit(alice, GENERIC, 6.0F);
        assertEquals(13.6F, alice.func_110143_aJ(), DELTA);
        assertEquals(13.6F, bob.func_110143_aJ(), DELTA);
    }

    @Test
    public void blacklistedTypesInAnyLetterCaseAreNotShared() {
        // The entry is upper case and the source type lower case. Bob stays at 20 for the fall,
        // then loses the full 4 of the generic hit.
        ModConfig.damageTypeBlacklist = new String[] {"FALL"};
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        hit(alice, new DamageSource("fall"), 4.0F);
        assertEquals(20.0F, bob.func_110143_aJ(), DELTA);
        hit(alice, GENERIC, 4.0F);
        assertEquals(16.0F, bob.func_110143_aJ(), DELTA);
    }

    /** In split mode the divisor shows who was linked. */
    @Test
    public void fakeDeadCreativeAndSpectatorPlayersAreNeverLinked() {
        ModConfig.fullDamageToEveryone = false;
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        FakePlayer machine = new FakePlayer(WORLD, "Machine");
        SERVER.func_184103_al().func_181057_v().add(machine);
        join("Dead").field_70128_L = true;
        join("Down").health = 0.0F;
        EntityPlayerMP builder = join("Builder");
        builder.creative = true;
        EntityPlayerMP watcher = join("Watcher");
        watcher.spectator = true;
        // Only Alice and Bob count, so 6 split two ways is 3, leaving both at 17. Any other linked
        // player would have made the divisor larger.
        hit(alice, GENERIC, 6.0F);
        assertEquals(17.0F, alice.func_110143_aJ(), DELTA);
        assertEquals(17.0F, bob.func_110143_aJ(), DELTA);
        assertEquals(20.0F, machine.func_110143_aJ(), DELTA);
        assertEquals(20.0F, builder.func_110143_aJ(), DELTA);
        assertEquals(20.0F, watcher.func_110143_aJ(), DELTA);
    }

    @Test
    public void teamsAndDimensionsLimitTheGroupAndALoneVictimKeepsItsHit() {
        ModConfig.fullDamageToEveryone = false;
        ModConfig.useScoreboardTeams = true;
        ModConfig.sameDimensionOnly = true;
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        EntityPlayerMP carol = join("Carol");
        EntityPlayerMP dave = join("Dave");
        EntityPlayerMP erin = join("Erin");
        alice.team = new Team("red");
        bob.team = new Team("red");
        carol.team = new Team("blue");
        erin.team = new Team("red");
        erin.field_71093_bK = -1;
        // Only Bob shares Alice's red team in her dimension, so 6 splits two ways. Carol is blue,
        // Dave has no team, and Erin is red but in dimension -1.
        hit(alice, GENERIC, 6.0F);
        assertEquals(17.0F, bob.func_110143_aJ(), DELTA);
        assertEquals(20.0F, carol.func_110143_aJ(), DELTA);
        assertEquals(20.0F, dave.func_110143_aJ(), DELTA);
        assertEquals(20.0F, erin.func_110143_aJ(), DELTA);
        // Dave, with no team, has nobody to split with and keeps the whole 6. Alice is still at 17
        // from her own hit.
        hit(dave, GENERIC, 6.0F);
        assertEquals(14.0F, dave.func_110143_aJ(), DELTA);
        assertEquals(17.0F, alice.func_110143_aJ(), DELTA);
    }

    @Test
    public void preventSharedDeathLeavesReceiversAtOneHpAndSkipsThoseAlreadyThere() {
        ModConfig.preventSharedDeath = true;
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        EntityPlayerMP carol = join("Carol");
        bob.health = 4.0F;
        carol.health = 1.0F;
        // Bob's share of 6 would take him from 4 below zero, so it is held at 1 and he gets one
        // message. Carol, already at 1, takes nothing and gets no message.
        hit(alice, GENERIC, 6.0F);
        serverTicks(ModConfig.notifyCoalesceTicks);
        assertEquals(1.0F, bob.func_110143_aJ(), DELTA);
        assertEquals(1.0F, carol.func_110143_aJ(), DELTA);
        assertEquals(1, bob.messages.size());
        assertTrue(carol.messages.isEmpty());
    }

    @Test
    public void sharesLandInsideTheHurtWindowOnlyWhileFramesAreIgnored() {
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        // A hurt-resistance time of 15 is above the 10 at which attackEntityFrom refuses a hit.
        // Bob takes the 4 only because frames are ignored.
        bob.field_70172_ad = 15;
        hit(alice, GENERIC, 4.0F);
        serverTicks(ModConfig.notifyCoalesceTicks);
        assertEquals(16.0F, bob.func_110143_aJ(), DELTA);
        ModConfig.ignoreInvulnerabilityFrames = false;
        bob.field_70172_ad = 15;
        // With frames respected, the same window blocks the share: Bob stays at 16 and gets no
        // second message.
        hit(alice, GENERIC, 4.0F);
        serverTicks(ModConfig.notifyCoalesceTicks);
        assertEquals(16.0F, bob.func_110143_aJ(), DELTA);
        assertEquals(1, bob.messages.size());
    }
}
