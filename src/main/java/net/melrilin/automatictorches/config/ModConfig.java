/*
 * Holds the mod's settings as public fields that Gson turns into pretty-printed JSON in the
 * loader's config folder, in a file named after the mod id. load gives the parsed object, or a
 * fresh one with the defaults below when the file is missing, empty, unreadable or not valid JSON.
 * save makes the folder if needed and overwrites the file. Read and write failures are logged
 * rather than thrown.
 */
package net.melrilin.automatictorches.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;
import net.melrilin.automatictorches.AutomaticTorches;

/**
 * The mod's settings, kept as JSON in the loader's config folder. A missing or bad file gives the
 * defaults.
 */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public boolean enabled = true;
    public int lightThreshold = 7;
    public int placementRange = 2;
    public PlacementMode placementMode = PlacementMode.ALWAYS;
    public int placementDelay = 40;

    public static ModConfig load() {
        Path file = getConfigFile();
        if (Files.exists(file)) {
            try {
                // Gson fills the object made by the no-argument constructor, so a key missing from
                // the file keeps its default; an empty file gives null, which is handled below.
                ModConfig config = GSON.fromJson(Files.readString(file), ModConfig.class);
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                AutomaticTorches.LOGGER.error("Could not read " + file, e);
            }
        }
        return new ModConfig();
    }

    public void save() {
        Path file = getConfigFile();
        try {
            // Creates the folder on first save, since writeString fails when it is missing.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(this));
        } catch (IOException e) {
            AutomaticTorches.LOGGER.error("Could not save " + file, e);
        }
    }

    private static Path getConfigFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(AutomaticTorches.MOD_ID + ".json");
    }

    public enum PlacementMode {
        ALWAYS("Always"),
        NIGHT_ONLY("Night Only"),
        CAVE_ONLY("Cave Only");

        private final String displayName;

        PlacementMode(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }
    }
}
