// Stand-in for Minecraft Forge 1.12.2: only the members Shared Damage and its example use.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ConfigManager {
    private static final Map<String, Class<?>> CONFIGS = new HashMap<String, Class<?>>();

    /** The host hands over each @Config class it finds while loading the mods. */
    public static void register(Class<?> configClass) {
        CONFIGS.put(configClass.getAnnotation(Config.class).modid(), configClass);
    }

    /** Reads config/<modid>.cfg, plain name=value lines, into the static fields of that mod's @Config class. */
    public static void sync(String modid, Config.Type type) {
        Class<?> configClass = CONFIGS.get(modid);
        File file = new File("config", modid + ".cfg");
        if (configClass == null || !file.isFile()) return;
        Properties values = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            values.load(in);
            for (Field field : configClass.getFields()) {
                String value = values.getProperty(field.getName());
                if (value != null) field.set(null, parse(field.getType(), value.trim()));
            }
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** A String[] is written as a comma-separated list. */
    private static Object parse(Class<?> type, String value) {
        if (type == boolean.class) return Boolean.parseBoolean(value);
        if (type == int.class) return Integer.parseInt(value);
        if (type == double.class) return Double.parseDouble(value);
        if (type == String[].class) return value.isEmpty() ? new String[0] : value.split("\\s*,\\s*");
        return value;
    }
}
