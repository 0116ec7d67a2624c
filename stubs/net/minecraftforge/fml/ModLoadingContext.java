package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** Stand-in for Forge's ModLoadingContext. */
public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public static ModLoadingContext get() { return INSTANCE; }
    /**
     * This marks the spec loaded at once, whereas Forge reads the config file later.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { spec.loaded = true; }
}
