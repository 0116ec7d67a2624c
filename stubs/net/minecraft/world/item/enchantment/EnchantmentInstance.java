package net.minecraft.world.item.enchantment;

/** Stand-in for Minecraft's EnchantmentInstance. */
public record EnchantmentInstance(Enchantment enchantment, int level) {
}
