package com.example.shareddamage;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;

import com.example.host.ExampleServer;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * The mod loaded once, as the example loads it; every test starts with nobody
 * online and gets ModConfig's fields back as they were.
 */
public abstract class ServerTest {
    static final MinecraftServer SERVER = start();
    static final World WORLD = new World(false);
    private final Map<Field, Object> savedConfig = new HashMap<Field, Object>();

    private static MinecraftServer start() {
        try {
            return ExampleServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void saveConfig() throws Exception {
        SERVER.func_184103_al().func_181057_v().clear();
        for (Field field : ModConfig.class.getFields()) savedConfig.put(field, field.get(null));
    }

    @After
    public void restoreConfig() throws Exception {
        for (Map.Entry<Field, Object> saved : savedConfig.entrySet()) saved.getKey().set(null, saved.getValue());
    }

    static EntityPlayerMP join(String name) {
        EntityPlayerMP player = new EntityPlayerMP(WORLD, name);
        SERVER.func_184103_al().func_181057_v().add(player);
        return player;
    }

    /** A hit as the server deals it, once the victim's last hurt-resistance window is over. */
    static boolean hit(EntityPlayerMP victim, DamageSource source, float amount) {
        victim.field_70172_ad = 0;
        return victim.func_70097_a(source, amount);
    }

    static void serverTicks(int count) {
        for (int i = 0; i < count; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
