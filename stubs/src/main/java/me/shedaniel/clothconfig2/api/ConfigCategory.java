// Stand-in for Cloth Config's category.
package me.shedaniel.clothconfig2.api;

import java.util.List;

/**
 * Stores no title, unlike Cloth Config's categories.
 */
public class ConfigCategory {
    private final List<ConfigEntryBuilder.Entry<?>> entries;

    ConfigCategory(List<ConfigEntryBuilder.Entry<?>> entries) { this.entries = entries; }
    public ConfigCategory addEntry(ConfigEntryBuilder.Entry<?> entry) { entries.add(entry); return this; }
}
