/*
 * Drives the hunger sharing by posting END-phase player ticks. A food change on Alice must move
 * Bob and Carol by the same amount, once, and losses must stay put while shareHungerDrains is off.
 */
package com.example.shareddamage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class HungerShareHandlerTest extends ServerTest {

    private static void playerTicks(EntityPlayerMP... players) {
        for (EntityPlayerMP player : players) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    private static int food(EntityPlayerMP player) {
        return player.func_71024_bL().func_75116_a();
    }

    @Test
    public void foodChangesMoveTheGroupOnceAndLossesStayWhileDrainsAreNotShared() {
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        EntityPlayerMP carol = join("Carol");
        // The first tick of each player only records its food, so a change made before it would
        // pass nothing on.
        playerTicks(alice, bob, carol);
        alice.func_71024_bL().func_75114_a(17);
        // Every player ticks twice; the second round shows that no change is passed back or passed
        // on again.
        playerTicks(alice, bob, carol, alice, bob, carol);
        assertEquals(17, food(bob));
        assertEquals(17, food(carol));
        assertEquals(17, food(alice));
        alice.func_71024_bL().func_75114_a(19);
        playerTicks(alice, bob, carol, alice, bob, carol);
        assertEquals(19, food(carol));
        assertEquals(19, food(alice));
        ModConfig.shareHungerDrains = false;
        alice.func_71024_bL().func_75114_a(15);
        playerTicks(alice, bob, carol);
        assertEquals(19, food(bob));
        // Bob stayed at 19 through the unshared drain. The gain from 15 to 16 is shared, taking
        // him to 19 + 1 = 20.
        alice.func_71024_bL().func_75114_a(16);
        playerTicks(alice, bob, carol);
        assertEquals(20, food(bob));
    }
}
