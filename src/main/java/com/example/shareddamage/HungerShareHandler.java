package com.example.shareddamage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.FoodStats;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Passes food and saturation changes on to every other player in the group (see
 * {@link ModConfig#shareHunger}). Forge 1.12.2 has no hunger event, so each
 * player's food stats are compared with what was seen at its last tick.
 */
public class HungerShareHandler {

    /**
     * Food level and saturation last seen for each player. What is written to a receiver
     * is remembered for it too, so a passed-on change is not passed on again.
     */
    private final Map<UUID, float[]> lastSeen = new HashMap<UUID, float[]>();

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // --- Cheap front-door guards ----------------------------------
        if (event.player.field_70170_p.field_72995_K) return;      // server only
        if (!(event.player instanceof EntityPlayerMP)) return;      // only players are shared
        if (event.player instanceof FakePlayer) return;             // never affect fake players

        EntityPlayerMP player = (EntityPlayerMP) event.player;
        FoodStats food = player.func_71024_bL();
        float[] before = lastSeen.put(player.func_110124_au(), new float[] {food.func_75116_a(), food.func_75115_e()});
        // The first tick that sees a player only remembers it.
        if (before == null || !ModConfig.shareHunger) return;

        int foodChange = (int) shareable(food.func_75116_a() - before[0]);
        float saturationChange = shareable(food.func_75115_e() - before[1]);
        if (foodChange == 0 && saturationChange == 0.0F) return;

        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;
        for (EntityPlayerMP other : DamageShareHandler.collectTargets(server, player)) {
            FoodStats stats = other.func_71024_bL();
            // Food stays within 0..20, and saturation within 0..the receiver's food level.
            int level = Math.max(0, Math.min(20, stats.func_75116_a() + foodChange));
            float saturation = Math.max(0.0F, Math.min(level, stats.func_75115_e() + saturationChange));
            stats.func_75114_a(level);
            stats.func_75119_b(saturation);
            lastSeen.put(other.func_110124_au(), new float[] {level, saturation});
        }
    }

    /** A loss is shared while shareHungerDrains is on, a gain while shareHungerGains is on. */
    private static float shareable(float change) {
        if (change < 0.0F) return ModConfig.shareHungerDrains ? change : 0.0F;
        return ModConfig.shareHungerGains ? change : 0.0F;
    }
}
