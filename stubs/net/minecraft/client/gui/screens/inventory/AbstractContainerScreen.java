package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Stand-in for Minecraft's AbstractContainerScreen: drawing is printed. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T f_97732_;
    protected int f_97726_ = 176;
    protected Font f_96547_ = new Font();
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { f_97732_ = menu; }
    /**
     * Only m_7027_ runs here; Minecraft's render also draws the background, slots and tooltip, and
     * takes a partial tick.
     */
    public void render(PoseStack pose, int mouseX, int mouseY) { m_7027_(pose, mouseX, mouseY); }
    protected void m_7027_(PoseStack pose, int mouseX, int mouseY) { }
    public static void m_93172_(PoseStack pose, int x1, int y1, int x2, int y2, int colour) { System.out.printf("fill %d,%d to %d,%d colour %d%n", x1, y1, x2, y2, colour); }
    public static void m_93243_(PoseStack pose, Font font, Component text, int x, int y, int colour) { System.out.printf("text %s at %d,%d colour %d%n", text, x, y, colour); }
}
