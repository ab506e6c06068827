// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraftforge.common.util;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/** A player that a machine or another mod acts through. */
public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(World world, String name) {
        super(world, name);
    }
}
