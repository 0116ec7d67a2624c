package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.world.item.enchantment.*;

/** Stand-in for Minecraft's ItemStack. */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(new Item("air", 0), 0);
    private final Item item;
    private int count;
    private final CompoundTag tag;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, new CompoundTag()); }
    private ItemStack(Item item, int count, CompoundTag tag) { this.item = item; this.count = count; this.tag = tag; }
    public boolean isEmpty() { return count <= 0; }
    public boolean m_150930_(Item item) { return !isEmpty() && this.item == item; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public void m_41764_(int count) { this.count = count; }
    public boolean m_41793_() { return !m_41785_().isEmpty(); }
    public ListTag m_41785_() { return tag.m_128437_("Enchantments", 10); }
    public CompoundTag m_41784_() { return tag; }
    public void m_41749_(String key) { tag.remove(key); }
    public ItemStack m_41777_() { return isEmpty() ? f_41583_ : new ItemStack(item, count, tag.copy()); }
    public int m_41776_() { return item.maxDamage(); }
    public int m_41773_() { return tag.m_128451_("Damage"); }
    /**
     * There is no lower bound here, whereas Minecraft stores at least 0.
     */
    public void m_41721_(int damage) { tag.m_128405_("Damage", damage); }
    /**
     * This appends the enchantment record itself, whereas Minecraft appends a tag holding its id
     * and level.
     */
    public void enchant(Enchantment enchantment, int level) { add("Enchantments", new EnchantmentInstance(enchantment, level)); }
    void add(String key, EnchantmentInstance enchantment) { ((ListTag) tag.computeIfAbsent(key, k -> new ListTag())).add(enchantment); }
}
