package net.minecraftforge.common;

/** Stand-in for Forge's ForgeConfigSpec. */
public class ForgeConfigSpec {
    public boolean loaded;

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        public ConfigValue<Boolean> define(String path, boolean value) { return spec.new ConfigValue<>(value); }
        /**
         * Path and bounds are ignored here, whereas Forge files the value under the path and
         * validates its range.
         */
        public ConfigValue<Integer> defineInRange(String path, int value, int min, int max) { return spec.new ConfigValue<>(value); }
        public <V extends Enum<V>> ConfigValue<V> defineEnum(String path, V value) { return spec.new ConfigValue<>(value); }
        public ForgeConfigSpec build() { return spec; }
    }

    public class ConfigValue<T> {
        private T value;
        ConfigValue(T value) { this.value = value; }
        public void set(T value) { this.value = value; }

        public T get() {
            if (!loaded) throw new IllegalStateException("config not loaded");
            return value;
        }
    }
}
