package com.example.shareddamage;

import org.apache.logging.log4j.Logger;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The class Forge loads. It keeps the mod's logger and registers the handlers on
 * the Forge event bus. {@link ModConfig}'s sync handler is registered by Forge
 * itself through its {@link Mod.EventBusSubscriber}.
 */
@Mod(modid = Tags.MOD_ID, name = Tags.MOD_NAME, version = Tags.VERSION)
public class SharedDamageMod {

    /** Set in pre-init, before any handler is registered, so every handler can log through it. */
    public static Logger logger;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new DamageShareHandler());
        MinecraftForge.EVENT_BUS.register(new ShareNotifier());
        MinecraftForge.EVENT_BUS.register(new HealShareHandler());
        MinecraftForge.EVENT_BUS.register(new HungerShareHandler());
    }
}
