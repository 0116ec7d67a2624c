package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.GrindstoneMenu;

/** Stand-in for Minecraft's GrindstoneScreen. */
public class GrindstoneScreen extends AbstractContainerScreen<GrindstoneMenu> {
    /**
     * This screen draws no background of its own, unlike Minecraft's.
     */
    public GrindstoneScreen(GrindstoneMenu menu, Inventory inventory, Component title) { super(menu, inventory, title); }
}
