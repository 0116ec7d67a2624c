package net.minecraft.nbt;

import java.util.HashMap;

/** Stand-in for Minecraft's CompoundTag. */
public class CompoundTag extends HashMap<String, Object> {
    public int m_128451_(String key) { return get(key) instanceof Integer value ? value : 0; }
    public void m_128405_(String key, int value) { put(key, value); }
    /**
     * The type argument is ignored here, whereas Minecraft returns an empty list when the element
     * type differs.
     */
    public ListTag m_128437_(String key, int type) { return get(key) instanceof ListTag list ? list : new ListTag(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        forEach((key, value) -> copy.put(key, value instanceof ListTag list ? list.clone() : value));
        return copy;
    }
}
