/*
 * Supplies Mod Menu with a factory that builds the mod's config screen from the given parent
 * screen and the client config.
 */
package net.melrilin.automatictorches.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.melrilin.automatictorches.AutomaticTorchesClient;
import net.melrilin.automatictorches.config.ModConfigScreen;

public class ModMenuIntegration implements ModMenuApi {
    
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The config is read each time the factory runs, not once when the factory is created.
        return parent -> ModConfigScreen.createConfigScreen(parent, 
            AutomaticTorchesClient.getConfig());
    }
}
