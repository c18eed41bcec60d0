// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Boolean entries in sections, with comments, kept in a TOML file. */
public class ForgeConfigSpec {
    private final Map<List<String>, Boolean> defaults = new LinkedHashMap<>();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private CommentedFileConfig config;

    /** Reads the file (created when missing), puts back each entry that is missing or not a boolean, and saves it. */
    public void load(Path file) {
        Config.setInsertionOrderPreserved(true);
        CommentedFileConfig loaded = CommentedFileConfig.builder(file)
                .onFileNotFound(FileNotFoundAction.CREATE_EMPTY).sync().build();
        loaded.load();
        // Only missing or non-boolean entries are reset here; Forge also removes keys outside the
        // spec.
        defaults.forEach((path, value) -> {
            if (!(loaded.get(path) instanceof Boolean)) {
                loaded.set(path, value);
            }
        });
        comments.forEach(loaded::setComment);
        loaded.save();
        config = loaded;
    }

    /** Defines the spec's sections and entries; a comment goes to the next section or entry. */
    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (comment != null) {
                spec.comments.put(List.copyOf(path), comment);
                comment = null;
            }
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            push(key);
            List<String> entry = List.copyOf(path);
            spec.defaults.put(entry, defaultValue);
            pop();
            return new BooleanValue(spec, entry);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    /** A boolean entry; its value is the loaded file's. */
    public record BooleanValue(ForgeConfigSpec spec, List<String> path) {
        public Boolean get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return spec.config.get(path);
        }
    }
}
