// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraft.util.text;

/** A chat message; toString gives its text. */
public interface ITextComponent {
}
