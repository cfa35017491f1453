// Stand-in for the game's key binding.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private final int key;
    private boolean down;

    /**
     * The name, type and category are dropped here; the game's KeyMapping keeps them.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) { this.key = key; }
    public int getKey() { return key; }
    public boolean isDown() { return down; }
    public void setDown(boolean down) { this.down = down; }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
