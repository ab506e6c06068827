// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.scoreboard;

public class Team {
    private final String name;

    public Team(String name) {
        this.name = name;
    }

    /** getName */
    public String func_96661_b() {
        return name;
    }
}
