package net.minecraft.world.item.enchantment;

/** Stand-in for Minecraft's Enchantment. */
public record Enchantment(String name, Rarity rarity, boolean curse) {
    public boolean m_6589_() { return curse; }
    public Rarity m_44699_() { return rarity; }
    public String toString() { return name; }

    /**
     * Unlike Minecraft's Rarity, these constants carry no weights.
     */
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
