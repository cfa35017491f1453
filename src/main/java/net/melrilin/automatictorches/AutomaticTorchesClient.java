/*
 * Client entry point that loads the config once and gives that same object to the keybind and
 * torch-placement handlers. Both handlers are then driven from the end-of-tick event. The keybind
 * handler runs first in that callback, so a toggle is seen by the placement handler on the same
 * tick. The static getters return null until onInitializeClient has run.
 */
package net.melrilin.automatictorches;

import net.melrilin.automatictorches.config.ModConfig;
import net.melrilin.automatictorches.handler.KeybindHandler;
import net.melrilin.automatictorches.handler.TorchPlacementHandler;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class AutomaticTorchesClient implements ClientModInitializer {
    private static ModConfig config;
    private static TorchPlacementHandler placementHandler;

    @Override
    public void onInitializeClient() {
        AutomaticTorches.LOGGER.info("Initializing Automatic Torches Client");

        // Load configuration
        config = ModConfig.load();

        // Initialize handlers
        placementHandler = new TorchPlacementHandler(config);
        KeybindHandler keybindHandler = new KeybindHandler(config);

        // Register client tick event
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            keybindHandler.onClientTick(client);
            placementHandler.onClientTick(client);
        });

        AutomaticTorches.LOGGER.info("Automatic Torches Client initialized successfully");
    }

    public static ModConfig getConfig() {
        return config;
    }

    public static TorchPlacementHandler getPlacementHandler() {
        return placementHandler;
    }
}
