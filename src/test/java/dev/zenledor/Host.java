package dev.zenledor;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import net.minecraft.server.Main;

/** The stand-in server with {@link ZenleDor} constructed once, on a fresh world folder. */
final class Host {
    static final Path FILE;
    static final Main SERVER;

    static {
        try {
            // A new temp folder each run makes the config file get written from scratch.
            Path world = Files.createTempDirectory("world");
            SERVER = new Main(ZenleDor.class, world);
            FILE = world.resolve("serverconfig/irons_unnerf-server.toml");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        SERVER.load(true);
    }

    private Host() {
    }

    /** The value with the toggle written off into the config file and reloaded; the toggle is on again afterwards. */
    static <T> T off(String path, Supplier<T> value) {
        // Rereads from disk so that only this path is changed and the rest is saved as it stands.
        CommentedFileConfig file = file();
        file.set(path, false);
        file.save();
        SERVER.load(false);
        try {
            return value.get();
        } finally {
            file.set(path, true);
            file.save();
            SERVER.load(false);
        }
    }

    /** The config file as it is now. */
    static CommentedFileConfig file() {
        // Synchronous writing makes save() finish before the server reloads the file.
        CommentedFileConfig file = CommentedFileConfig.builder(FILE).sync().build();
        file.load();
        return file;
    }

    static AbstractSpell spell(String name) {
        return SpellRegistry.getSpell(IronsSpellbooks.id(name));
    }
}
