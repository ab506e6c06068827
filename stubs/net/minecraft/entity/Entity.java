// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.scoreboard.Team;
import net.minecraft.world.World;

public class Entity {
    /** world */
    public World field_70170_p;
    /** isDead */
    public boolean field_70128_L;
    /** dimension */
    public int field_71093_bK;
    /** hurtResistantTime */
    public int field_70172_ad;
    public Team team;
    private final String name;
    private final UUID uuid = UUID.randomUUID();

    public Entity(World world, String name) {
        this.field_70170_p = world;
        this.name = name;
    }

    /** getName */
    public String func_70005_c_() {
        return name;
    }

    /** getUniqueID */
    public UUID func_110124_au() {
        return uuid;
    }

    /** getTeam */
    public Team func_96124_cp() {
        return team;
    }
}
