/*
 * Checks that a heal on one player is passed to the others once, multiplied by healingMultiplier,
 * and not at all once shareHealing is off.
 */
package com.example.shareddamage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;

public class HealShareHandlerTest extends ServerTest {

    /** A heal shared again would heal a receiver twice (here without end). */
    @Test
    public void aHealIsPassedOnScaledOnceAndOnlyWhileSharingIsOn() {
        ModConfig.healingMultiplier = 2.0;
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        EntityPlayerMP carol = join("Carol");
        alice.health = bob.health = carol.health = 5.0F;
        // Alice gains her own 4 to reach 9, while Bob and Carol each gain 4 x 2 = 8, going from 5
        // to 13.
        alice.func_70691_i(4.0F);
        assertEquals(9.0F, alice.func_110143_aJ(), 0.001F);
        assertEquals(13.0F, bob.func_110143_aJ(), 0.001F);
        assertEquals(13.0F, carol.func_110143_aJ(), 0.001F);
        ModConfig.shareHealing = false;
        alice.func_70691_i(4.0F);
        assertEquals(13.0F, alice.func_110143_aJ(), 0.001F);
        assertEquals(13.0F, bob.func_110143_aJ(), 0.001F);
    }
}
