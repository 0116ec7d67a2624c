package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

/** Stand-in for Minecraft's EnchantedBookItem. */
public class EnchantedBookItem {
    /**
     * This always appends, whereas Minecraft raises an existing entry's level instead.
     */
    public static void m_41153_(ItemStack stack, EnchantmentInstance instance) { stack.add("StoredEnchantments", instance); }
}
