package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Container and SimpleContainer. */
public class Container {
    private final ItemStack[] items;
    public Container(int size) { items = new ItemStack[size]; Arrays.fill(items, ItemStack.f_41583_); }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; setChanged(); }
    /**
     * This does nothing here, whereas Minecraft's SimpleContainer notifies its listeners.
     */
    public void setChanged() { }
}
