package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's GrindstoneMenu, with $1 to $4 as in the game. */
public class GrindstoneMenu extends AbstractContainerMenu {
    private final Container f_39559_ = new Container(1);
    final Container f_39560_ = new Container(2) {
        public void setChanged() { createResult(); }
    };

    public GrindstoneMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(null, containerId);
        addSlot(new Slot(f_39560_, 0, 49, 19) {
            public boolean m_5857_(ItemStack stack) { return stack.m_41793_() || stack.m_41776_() > 0; }
        });
        addSlot(new Slot(f_39560_, 1, 49, 40) {
            public boolean m_5857_(ItemStack stack) { return stack.m_41793_() || stack.m_41776_() > 0; }
        });
        addSlot(new Slot(f_39559_, 0, 129, 34) {
            public void onTake(Player player, ItemStack stack) {
                // This only clears the inputs, whereas Minecraft's also awards experience and
                // plays the grindstone event.
                f_39560_.m_6836_(0, ItemStack.f_41583_);
                f_39560_.m_6836_(1, ItemStack.f_41583_);
            }
        });
    }

    /** Puts slot 0's item without enchantments in the result. */
    private void createResult() {
        // Slot 1 is ignored here, whereas Minecraft's version also combines it and keeps curses.
        ItemStack stack = f_39560_.m_8020_(0).m_41777_();
        stack.m_41785_().clear();
        f_39559_.m_6836_(0, stack);
    }
}
