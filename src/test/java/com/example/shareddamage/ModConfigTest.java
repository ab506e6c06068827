/*
 * Writes an edited config file for this mod. A config-changed event for another mod id must leave
 * ModConfig alone, while one for this mod's id must read the multiplier and the comma-separated
 * blacklist from the file.
 */
package com.example.shareddamage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

public class ModConfigTest extends ServerTest {

    @Test
    public void onlyThisModsConfigChangeReadsTheEditedFile() throws Exception {
        File file = new File("config", Tags.MOD_ID + ".cfg");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.asList("sharedDamageMultiplier=0.5", "damageTypeBlacklist=fall, lava"), StandardCharsets.UTF_8);
        try {
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
            assertEquals(1.0, ModConfig.sharedDamageMultiplier, 0.0);
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(Tags.MOD_ID));
            assertEquals(0.5, ModConfig.sharedDamageMultiplier, 0.0);
            assertArrayEquals(new String[] {"fall", "lava"}, ModConfig.damageTypeBlacklist);
        } finally {
            file.delete();
            // Deleting the directory succeeds only if it is empty, so a config folder that holds
            // other files is kept.
            file.getParentFile().delete();
        }
    }
}
