// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    /** Every status message this player was sent, each behind "[chat] " or "[action bar] ". */
    public final List<String> messages = new ArrayList<String>();

    public EntityPlayerMP(World world, String name) {
        super(world, name);
    }

    /** sendStatusMessage */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        messages.add((actionBar ? "[action bar] " : "[chat] ") + message);
    }
}
