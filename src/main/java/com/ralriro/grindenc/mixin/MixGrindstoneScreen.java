/*
 * Draws an experience-cost label on the grindstone screen after the vanilla labels, for the same
 * input case the menu mixin handles. The cost comes from the menu's getXpCost for row 0, and the
 * colour depends on mayPickUp. Nothing is drawn under NO_COST or when the cost is 0.
 */
package com.ralriro.grindenc.mixin;

import com.ralriro.grindenc.handler.HandlerConfigCommon;
import com.ralriro.grindenc.handler.HandlerGrindstoneMenu;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.GrindstoneScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(GrindstoneScreen.class)
public abstract class MixGrindstoneScreen extends AbstractContainerScreen<GrindstoneMenu> {

    public MixGrindstoneScreen(GrindstoneMenu grindstoneMenu, Inventory inventory, Component component) {
        super(grindstoneMenu, inventory, component);
    }

    @Override
    protected void m_7027_(@NotNull PoseStack poseStack, int mouseX, int mouseY) {
        super.m_7027_(poseStack, mouseX, mouseY);

        if (!HandlerConfigCommon.xpCostType.get().equals(HandlerConfigCommon.costType.NO_COST)) {
            ItemStack itemStack = this.f_97732_.m_38853_(0).m_7993_();
            ItemStack itemStack2 = this.f_97732_.m_38853_(1).m_7993_();
            int cost = ((HandlerGrindstoneMenu)f_97732_).this$getXpCost(itemStack, 0);

            // Requiring a positive cost also hides the label for flagged rows and
            // single-enchantment books, since getXpCost returns 0 for both.
            if (cost > 0 && itemStack2.m_150930_(Items.f_42517_) && !itemStack2.m_41793_() && itemStack.m_41613_() == 1) {

                // This colour is used when mayPickUp passes; it is replaced below when the player
                // cannot take the result.
                int color = 8453920;
                Component text;

                // A first input whose item matches that of ItemStack.f_41583_ gets no label.
                if (itemStack.m_150930_(ItemStack.f_41583_.m_41720_())) {
                    text = null;
                } else {
                    text = Component.m_237110_("container.repair.cost", cost);
                    if (!((HandlerGrindstoneMenu)f_97732_).this$mayPickUp(itemStack)) {
                        color = 16736352;
                    }
                }

                if (text != null) {
                    // Right-aligns the label 8 pixels from the edge. With a width of 176 and text
                    // 60 wide, x is 106 and the backdrop spans 104 to 168.
                    int x = this.f_97726_ - 8 - this.f_96547_.m_92852_(text) - 2;

                    // The backdrop runs from two pixels left of the text to the right margin and
                    // from y 67 to 79, so the text at y 69 sits inside it.
                    m_93172_(poseStack, x - 2, 67, this.f_97726_ - 8, 79, 1325400064);
                    m_93243_(poseStack, this.f_96547_, text, x, 69, color);
                }
            }
        }
    }
}
