/*
 * Registers a toggle key mapping when it is constructed and is polled once per client tick. Each
 * new press flips config.enabled, saves the config and posts a colored chat line to the player.
 * The wasPressed flag turns the held-key state into a single rising edge, so holding the key down
 * toggles only once.
 */
package net.melrilin.automatictorches.handler;

import com.mojang.blaze3d.platform.InputConstants;

import net.melrilin.automatictorches.config.ModConfig;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class KeybindHandler {
    private final KeyMapping toggleKeybind;
    private final ModConfig config;
    /**
     * True while the key was seen down on the previous poll; it is cleared on the first poll where
     * the key is up.
     */
    private boolean wasPressed = false;

    public KeybindHandler(ModConfig config) {
        this.config = config;

        // Register the toggle keybind (default: T)
        this.toggleKeybind = new KeyMapping(
            "key.automatic-torches.toggle",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_T,
            KeyMapping.Category.register(Identifier.fromNamespaceAndPath("automatic-torches", "category"))
        );

        KeyMappingHelper.registerKeyMapping(toggleKeybind);
    }

    public void onClientTick(Minecraft client) {
        // Handle keybind input
        if (toggleKeybind.isDown()) {
            if (!wasPressed) {
                // Key was just pressed
                wasPressed = true;
                toggleMod(client);
            }
        } else {
            // Key was released
            wasPressed = false;
        }
    }

    private void toggleMod(Minecraft client) {
        // Flips the shared config in place, so the placement handler reads the new value on its
        // next check. Saving writes the change out immediately.
        config.enabled = !config.enabled;
        config.save();

        // Show feedback message
        if (client.player != null) {
            if (config.enabled) {
                client.player.sendSystemMessage(Component.literal("§a[Automatic Torches] §fEnabled"));
            } else {
                client.player.sendSystemMessage(Component.literal("§c[Automatic Torches] §fDisabled"));
            }
        }
    }
}
