package com.example.host;

import java.lang.reflect.Method;
import java.util.List;

import com.example.shareddamage.ModConfig;
import com.example.shareddamage.SharedDamageMod;
import com.example.shareddamage.Tags;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * The host's part, outside the mod's jar: loads Shared Damage as Forge 1.12.2
 * would into the stand-in server of stubs/, then lets a zombie hit one of three
 * players and prints what every player was left with.
 */
public class ExampleServer {

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start();
        World world = new World(false);
        List<EntityPlayerMP> players = server.func_184103_al().func_181057_v();
        for (String name : new String[] {"Alice", "Bob", "Carol"}) {
            players.add(new EntityPlayerMP(world, name));
        }
        players.get(0).func_70097_a(new EntityDamageSource("mob", new Entity(world, "Zombie")), 6.0F);
        // Enough server ticks for the notifications to be flushed.
        for (int i = 0; i < ModConfig.notifyCoalesceTicks; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
        for (EntityPlayerMP player : players) {
            System.out.println(player.func_70005_c_() + ": " + player.func_110143_aJ() + " HP");
            for (String message : player.messages) System.out.println("  " + message);
        }
    }

    /** Starts a server with nobody online and loads the mod into it, as Forge does. */
    public static MinecraftServer start() throws Exception {
        MinecraftServer server = new MinecraftServer();
        FMLCommonHandler.instance().server = server;
        // Forge finds the @Config class and the event bus subscribers by scanning the mod's jar.
        ConfigManager.register(ModConfig.class);
        for (Class<?> type : ModConfig.class.getDeclaredClasses()) {
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
        }
        ConfigManager.sync(Tags.MOD_ID, Config.Type.INSTANCE);
        SharedDamageMod mod = new SharedDamageMod();
        fire(mod, new FMLPreInitializationEvent(Tags.MOD_ID));
        fire(mod, new FMLInitializationEvent());
        return server;
    }

    /** Calls each of the mod's @Mod.EventHandler methods that takes this loading-stage event. */
    private static void fire(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }
}
