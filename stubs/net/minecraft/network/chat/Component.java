package net.minecraft.network.chat;

import java.util.Arrays;

/** Stand-in for Minecraft's Component: no language is loaded. */
public record Component(String text) {
    /**
     * The text is the key plus bracketed arguments, as in container.repair.cost[3], whereas
     * Minecraft translates the key.
     */
    public static Component m_237110_(String key, Object... args) { return new Component(key + Arrays.toString(args)); }
    public String toString() { return text; }
}
