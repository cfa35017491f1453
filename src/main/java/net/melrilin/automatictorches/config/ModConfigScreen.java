/*
 * Builds a Cloth Config settings screen that edits four fields of a ModConfig in place. Each entry
 * starts from the config's current value. Its save consumer writes the chosen value back into that
 * same object, and the saving runnable persists it through config.save. Sliders bound the values:
 * light threshold 0 to 15, range 1 to 3, and delay 20 to 100 ticks. The mode selector lists every
 * PlacementMode, labelled by getDisplayName. The parent argument is the screen the builder returns
 * to when the settings screen closes.
 */
package net.melrilin.automatictorches.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModConfigScreen {
    public static Screen createConfigScreen(Screen parent, ModConfig config) {
        ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(Component.translatable("config.automatic-torches.title"));

        // The method reference is bound to the same instance the save consumers mutate, so the
        // edited values are the ones written out.
        builder.setSavingRunnable(config::save);

        ConfigCategory general = builder.getOrCreateCategory(Component.translatable("config.automatic-torches.category.general"));

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // Light threshold
        general.addEntry(entryBuilder
            .startIntSlider(Component.translatable("config.automatic-torches.lightThreshold"), config.lightThreshold, 0, 15)
            .setDefaultValue(7)
            .setTooltip(Component.translatable("config.automatic-torches.lightThreshold.tooltip"))
            .setSaveConsumer(newValue -> config.lightThreshold = newValue)
            .build());

        // Placement range
        general.addEntry(entryBuilder
            .startIntSlider(Component.translatable("config.automatic-torches.placementRange"), config.placementRange, 1, 3)
            .setDefaultValue(2)
            .setTooltip(Component.translatable("config.automatic-torches.placementRange.tooltip"))
            .setSaveConsumer(newValue -> config.placementRange = newValue)
            .build());

        // Placement mode
        general.addEntry(entryBuilder
            .startEnumSelector(Component.translatable("config.automatic-torches.placementMode"), ModConfig.PlacementMode.class, config.placementMode)
            .setDefaultValue(ModConfig.PlacementMode.ALWAYS)
            .setTooltip(Component.translatable("config.automatic-torches.placementMode.tooltip"))
            .setEnumNameProvider(value -> Component.literal(((ModConfig.PlacementMode) value).getDisplayName()))
            .setSaveConsumer(newValue -> config.placementMode = newValue)
            .build());

        // Placement delay
        general.addEntry(entryBuilder
            .startIntSlider(Component.translatable("config.automatic-torches.placementDelay"), config.placementDelay, 20, 100)
            .setDefaultValue(40)
            .setTooltip(Component.translatable("config.automatic-torches.placementDelay.tooltip"))
            .setSaveConsumer(newValue -> config.placementDelay = newValue)
            .build());

        // Nothing more is read from config here; the fields change only when the user saves the
        // screen.
        return builder.build();
    }
}
