// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.util.text;

public enum TextFormatting {
    WHITE('f'), RED('c'), GRAY('7');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    /** The section sign and the colour's code, as the client reads it. */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
