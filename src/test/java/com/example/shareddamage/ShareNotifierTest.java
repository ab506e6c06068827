/*
 * Checks the status messages Bob gets when a share from Alice reaches him: where each notifyMode
 * sends them, how hits within the coalescing window add up, how the source is named, and how HP
 * shows as hearts. Messages are read only after notifyCoalesceTicks server ticks, once a flush is
 * due.
 */
package com.example.shareddamage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;

public class ShareNotifierTest extends ServerTest {
    private static final DamageSource GENERIC = new DamageSource("generic");

    /** Alice is hit with Bob online; Bob's messages once a flush is due. */
    private static List<String> bobsMessages(DamageSource source, float amount) {
        // Cleared here as well as before each test, because some tests call this more than once.
        SERVER.func_184103_al().func_181057_v().clear();
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        hit(alice, source, amount);
        serverTicks(ModConfig.notifyCoalesceTicks);
        return bob.messages;
    }

    @Test
    public void eachModeSendsToItsPlace() {
        // A 6 HP hit shows up as a 3-heart share in the action bar.
        assertEquals(Arrays.asList("[action bar] \u00a7fYou took 3 \u00a7c\u2665 \u00a77shared from Alice"), bobsMessages(GENERIC, 6.0F));
        ModConfig.notifyMode = "chat";
        assertTrue(bobsMessages(GENERIC, 6.0F).get(0).startsWith("[chat] "));
        ModConfig.notifyMode = "off";
        assertTrue(bobsMessages(GENERIC, 6.0F).isEmpty());
    }

    @Test
    public void hitsInsideTheWindowAddUpUntilThePlayerGoesQuiet() {
        serverTicks(ModConfig.notifyCoalesceTicks); // past the first window of the server
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        hit(alice, GENERIC, 6.0F);
        serverTicks(1);
        hit(alice, GENERIC, 6.0F);
        // One tick short of a full window after the first hit, only the first hit's message has
        // arrived. One more tick sends both hits summed as 6 hearts with x2, and a hit after
        // notifyResetTicks of quiet is again reported alone.
        serverTicks(ModConfig.notifyCoalesceTicks - 1);
        assertEquals(1, bob.messages.size());
        serverTicks(1);
        serverTicks(ModConfig.notifyResetTicks);
        hit(alice, GENERIC, 6.0F);
        serverTicks(1);
        assertEquals(Arrays.asList(
            "[action bar] \u00a7fYou took 3 \u00a7c\u2665 \u00a77shared from Alice",
            "[action bar] \u00a7fYou took 6 \u00a7c\u2665 \u00a77shared \u00d72",
            "[action bar] \u00a7fYou took 3 \u00a7c\u2665 \u00a77shared from Alice"), bob.messages);
    }

    @Test
    public void showSourceNamesTheAttackerOrElseTheDamageType() {
        ModConfig.notifyShowSource = true;
        assertTrue(bobsMessages(new EntityDamageSource("mob", new Entity(WORLD, "Zombie")), 2.0F).get(0).endsWith("from Alice (Zombie)"));
        assertTrue(bobsMessages(new DamageSource("cactus"), 2.0F).get(0).endsWith("from Alice (cactus)"));
    }

    @Test
    public void heartsAreHalfTheHpAndASubHeartHitShowsHalfAHeart() {
        float[] hp = {10.0F, 5.0F, 3.0F, 0.3F};
        String[] hearts = {"5", "2.5", "1.5", "0.5"};
        for (int i = 0; i < hp.length; i++) {
            // 0.3 HP is 0.15 hearts, but it is shown as 0.5.
            assertTrue(bobsMessages(GENERIC, hp[i]).get(0).contains("You took " + hearts[i] + " "));
        }
    }
}
