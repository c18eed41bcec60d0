// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/** The mod being constructed: its id, its event bus and the configs it registers. */
public class ModLoadingContext {
    private static ModLoadingContext current;
    public final String modId;
    public final IEventBus modBus = new EventBus();
    public final List<ModConfig> configs = new ArrayList<>();

    private ModLoadingContext(String modId) {
        this.modId = modId;
    }

    /**
     * Null until construct runs, unlike Forge, whose get never gives null.
     */
    public static ModLoadingContext get() {
        return current;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, modId));
    }

    /** Constructs the {@code @Mod} class as Forge does, with its context active, and returns that context. */
    public static ModLoadingContext construct(Class<?> modClass) throws ReflectiveOperationException {
        current = new ModLoadingContext(modClass.getAnnotation(Mod.class).value());
        modClass.getConstructor().newInstance();
        return current;
    }
}
