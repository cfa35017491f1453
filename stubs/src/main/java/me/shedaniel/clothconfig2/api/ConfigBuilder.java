// Stand-in for Cloth Config's screen builder and its screen.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final List<ConfigEntryBuilder.Entry<?>> entries = new ArrayList<>();
    private Component title;
    private Runnable savingRunnable = () -> { };

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    /**
     * The parent is dropped here; in Cloth Config it is the screen returned to when this one
     * closes.
     */
    public ConfigBuilder setParentScreen(Screen parent) { return this; }
    public ConfigBuilder setTitle(Component title) { this.title = title; return this; }
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }
    // One list: every category adds to it.
    public ConfigCategory getOrCreateCategory(Component name) { return new ConfigCategory(entries); }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    public ConfigScreen build() { return new ConfigScreen(); }

    public class ConfigScreen extends Screen {
        public final List<ConfigEntryBuilder.Entry<?>> entries = ConfigBuilder.this.entries;

        private ConfigScreen() { super(title); }

        public void save() {
            entries.forEach(ConfigEntryBuilder.Entry::save);
            savingRunnable.run();
        }
    }
}
