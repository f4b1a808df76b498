/*
 * Ties one file, config/<name>.<format in lower case>, to the options declared on it, and keeps
 * every registry ever built in a static list so one call can reload them all in creation order. A
 * reload parses the file, gives each entry the file's value or, if that is absent or rejected, its
 * default, writes defaults back into the parsed tree, adds comments where the format supports
 * them, then rewrites the whole file. Options must be defined before the reload to be read.
 */
package com.velvoria.coolerconfig.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.hocon.HoconFormat;
import com.electronwill.nightconfig.json.JsonFormat;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.velvoria.coolerconfig.Constants;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** One config file and the options declared on it. */
public final class ConfigRegistry {

    /**
     * Registries are added on construction and never removed, so each one is reloaded for the life
     * of the class.
     */
    private static final List<ConfigRegistry> REGISTRIES = new ArrayList<>();

    private final ConfigFormat format;
    private final Path file;
    private final List<ConfigEntry<?>> entries = new ArrayList<>();

    /** Declares the file {@code config/<name>.<format>}. */
    public ConfigRegistry(String name, ConfigFormat format) {
        this.format = format;
        // Name "example" with TOML gives config/example.toml, relative to the working directory.
        this.file = Path.of("config", name + "." + format.name().toLowerCase());
        REGISTRIES.add(this);
    }

    /** Declares an option; a null validator accepts anything. */
    public <T> ConfigEntry<T> define(String path, T defaultValue, String comment, Predicate<Object> validator) {
        var entry = new ConfigEntry<>(path, defaultValue, comment, validator);
        // Entries are read at each reload in the order they were defined.
        entries.add(entry);
        return entry;
    }

    /** Loads every file, writing missing or rejected values back as defaults. */
    public static void reloadForClient() {
        REGISTRIES.forEach(ConfigRegistry::reload);
    }

    private void reload() {
        var fileFormat = switch (format) {
            case TOML -> TomlFormat.instance();
            case HOCON -> HoconFormat.instance();
            case JSON -> JsonFormat.fancyInstance();
        };
        // With READ_NOTHING a missing file parses as an empty config, so every entry takes its
        // default and the file is created on write.
        var config = fileFormat.createParser().parse(file, FileNotFoundAction.READ_NOTHING);
        for (ConfigEntry<?> entry : entries) {
            Object raw = config.get(entry.getPath());
            // A null validator passes here; with v < 9, speed = 50 is rejected and the default 5
            // is used and stored.
            if (raw == null || !entry.validate(raw)) {
                Constants.LOG.warn("{}: {} missing or invalid, default used", file, entry.getPath());
                raw = entry.getDefaultValue();
                // The writers take no enum.
                config.set(entry.getPath(), raw instanceof Enum<?> e ? e.name() : raw);
            }
            // The raw value can be a string for an enum option, or a number type other than the
            // default's, and is handed to set as it is.
            entry.set(raw);
            // JSON configs skip this step, since only formats that parse to a CommentedConfig keep
            // comments.
            if (config instanceof CommentedConfig commented) {
                commented.setComment(entry.getPath(), entry.getComment());
            }
        }
        // Keys in the file that no entry declares stay in the parsed config and are written back.
        fileFormat.createWriter().write(config, file, WritingMode.REPLACE);
    }
}
