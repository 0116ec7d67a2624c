package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.fml.common.Mod;

/** Stand-in for Forge's ModList, and its loading of mods. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> mods = new HashSet<>();
    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return mods.contains(modId); }

    /** As Forge loads a mod: notes its @Mod id, then builds the class. */
    public Object load(Class<?> mod) throws ReflectiveOperationException {
        mods.add(mod.getAnnotation(Mod.class).value());
        return mod.getConstructor().newInstance();
    }
}
