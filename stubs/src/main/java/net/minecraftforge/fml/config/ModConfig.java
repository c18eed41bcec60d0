// Stand-in for Forge's ModConfig.
package net.minecraftforge.fml.config;

import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

/** A config a mod registered, and the name of its file. */
public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {
    /** Where the config lives; a SERVER config is in the world's serverconfig folder. */
    public enum Type {
        /**
         * Forge also has COMMON, CLIENT.
         */
        SERVER
    }

    public String getModId() {
        return modId;
    }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }
}
