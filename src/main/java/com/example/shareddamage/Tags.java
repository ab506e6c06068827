/*
 * Constants for the mod's id, name and version; ModConfig uses MOD_ID for its config file and
 * change events.
 */
package com.example.shareddamage;

/**
 * Build-time constants.
 */
public class Tags {
    /** Mod identifier. Lowercase. */
    public static final String MOD_ID = "shareddamage";
    public static final String MOD_NAME = "Shared Damage";
    public static final String VERSION = "1.3.2";

    private Tags() {}
}
