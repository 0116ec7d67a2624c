package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's AbstractContainerMenu. */
public abstract class AbstractContainerMenu {
    private final List<Slot> slots = new ArrayList<>();
    /**
     * Type and id are ignored here, whereas Minecraft's menu stores both.
     */
    protected AbstractContainerMenu(MenuType<?> type, int containerId) { }
    protected void addSlot(Slot slot) { slots.add(slot); }
    public Slot m_38853_(int index) { return slots.get(index); }

    /** Takes a slot's item as the game does. */
    public ItemStack take(int index, Player player) {
        Slot slot = slots.get(index);
        ItemStack taken = slot.m_7993_();
        slot.m_5852_(ItemStack.f_41583_);
        slot.onTake(player, taken);
        return taken;
    }
}
