/*
 * These are hooks the grindstone menu class implements once it is transformed, so callers can cast
 * a menu to this type, and each hook reads the given input stack.
 */
package com.ralriro.grindenc.handler;

import net.minecraft.world.item.ItemStack;

/** The grindstone menu's rules, added by MixGrindstoneMenu. */
public interface HandlerGrindstoneMenu {

    ItemStack this$transferEnchantmentToBook(ItemStack source, int row);

    boolean this$mayPickUp(ItemStack source);

    boolean this$hasCurse(ItemStack source, int row);

    int this$getXpCost(ItemStack source, int row);
}
