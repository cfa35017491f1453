// Stand-in for the Fabric loader: the mod on the classpath, the game's folder the working directory.
package net.fabricmc.loader.api;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class FabricLoader {
    /**
     * A new loader on each call, where Fabric's getInstance returns one shared loader.
     */
    public static FabricLoader getInstance() { return new FabricLoader(); }
    public Path getConfigDir() { return Path.of("config"); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (JsonElement name : readResource("/fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
        }
        return entrypoints;
    }

    public static JsonObject readResource(String name) {
        return JsonParser.parseReader(new InputStreamReader(FabricLoader.class.getResourceAsStream(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
