// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.world;

public class World {
    /** isRemote: true on the client. */
    public final boolean field_72995_K;
    public EnumDifficulty difficulty = EnumDifficulty.NORMAL;

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    /** getDifficulty */
    public EnumDifficulty func_175659_aa() {
        return difficulty;
    }
}
