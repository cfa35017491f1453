// Stand-in for Cloth Config's entry builder; each entry is built in place.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

@SuppressWarnings("rawtypes")
public class ConfigEntryBuilder {
    /**
     * The bounds are ignored here, unlike Cloth Config's slider.
     */
    public Entry<Integer> startIntSlider(Component label, int value, int min, int max) { return new Entry<>(label, value); }
    public <T extends Enum<?>> Entry<T> startEnumSelector(Component label, Class<T> type, T value) { return new Entry<>(label, value); }

    public static class Entry<T> {
        private final Component label;
        private T value;
        private Consumer<T> saveConsumer = v -> { };
        private Function<Enum, Component> nameProvider;

        private Entry(Component label, T value) {
            this.label = label;
            this.value = value;
        }

        /**
         * The default and tooltip are dropped here; Cloth Config uses them for its reset button
         * and hover text.
         */
        public Entry<T> setDefaultValue(T defaultValue) { return this; }
        public Entry<T> setTooltip(Component tooltip) { return this; }
        public Entry<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
        public Entry<T> setEnumNameProvider(Function<Enum, Component> nameProvider) { this.nameProvider = nameProvider; return this; }
        public Entry<T> build() { return this; }

        public Component getLabel() { return label; }
        public T getValue() { return value; }
        public void setValue(T value) { this.value = value; }
        public String getDisplayedValue() { return nameProvider == null ? "" + value : nameProvider.apply((Enum) value).getString(); }
        void save() { saveConsumer.accept(value); }
    }
}
