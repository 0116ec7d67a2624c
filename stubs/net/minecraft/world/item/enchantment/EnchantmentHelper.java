package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.item.*;

/** Stand-in for Minecraft's EnchantmentHelper. */
public class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (Object entry : stack.m_41784_().m_128437_(stack.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments", 10)) {
            // Minecraft parses compound tags holding an id and a level here, while this stub just
            // casts each entry to EnchantmentInstance.
            map.put(((EnchantmentInstance) entry).enchantment(), ((EnchantmentInstance) entry).level());
        }
        return map;
    }
}
