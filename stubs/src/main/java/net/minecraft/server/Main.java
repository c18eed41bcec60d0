// Stand-in for Minecraft's dedicated server Main: only the host's part for one mod and Iron's spell config.
package net.minecraft.server;

import io.redspace.ironsspellbooks.api.config.SpellConfigManager;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/** Constructs a mod, loads its server config from a world folder and reloads it on request. */
public class Main {
    private final ModLoadingContext mod;
    private final ModConfig config;
    private final Path file;

    /** Constructs the mod as Forge does; its server config is {@code <worldDir>/serverconfig/<modid>-server.toml}. */
    public Main(Class<?> modClass, Path worldDir) throws ReflectiveOperationException, IOException {
        mod = ModLoadingContext.construct(modClass);
        config = mod.configs.get(0);
        file = Files.createDirectories(worldDir.resolve("serverconfig")).resolve(config.getFileName());
    }

    /** Reads the config file, posts Loading (the first time) or Reloading, and builds Iron's spell config. */
    public void load(boolean first) {
        config.spec().load(file);
        mod.modBus.post(first ? new ModConfigEvent.Loading(config) : new ModConfigEvent.Reloading(config));
        SpellConfigManager.INSTANCE.build();
    }

    public void unload() {
        mod.modBus.post(new ModConfigEvent.Unloading(config));
    }

    /** Arguments: the {@code @Mod} class and the world folder. Each line of input reloads; the end of input unloads. */
    public static void main(String[] args) throws Exception {
        Main server = new Main(Class.forName(args[0]), Path.of(args[1]));
        server.load(true);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Forge reloads when the file changes; here each input line reloads.
        while (in.readLine() != null) {
            server.load(false);
            print();
        }
        server.unload();
        print();
    }

    private static void print() {
        SpellRegistry.REGISTRY.values().forEach(System.out::println);
        MobEffectRegistry.EFFECTS.forEach((id, effect) -> System.out.println(id + effect));
        System.out.println();
    }
}
