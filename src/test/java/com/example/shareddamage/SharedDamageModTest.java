package com.example.shareddamage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;

public class SharedDamageModTest extends ServerTest {

    @Test
    public void loadedModSharesAHit() {
        EntityPlayerMP alice = join("Alice");
        EntityPlayerMP bob = join("Bob");
        hit(alice, new DamageSource("generic"), 6.0F);
        assertEquals(14.0F, alice.func_110143_aJ(), 0.001F);
        assertEquals(14.0F, bob.func_110143_aJ(), 0.001F);
    }
}
