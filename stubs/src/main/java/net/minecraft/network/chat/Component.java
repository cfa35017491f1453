// Stand-in for the game's text; a key is looked up in the language that the host loaded.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String text, boolean translatable) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key) { return new Component(key, true); }
    public static Component literal(String text) { return new Component(text, false); }
    public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }
}
