package example;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.inventory.GrindstoneScreen;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;

/** Stand-in for the game's part: loads the mod as Forge does and takes a grindstone's results. */
public class Example {
    public static void main(String[] args) throws Exception {
        net.minecraftforge.fml.ModList.get().load(com.ralriro.grindenc.GrindEnc.class);
        var player = new Player(new Level(false), false, 10);
        var menu = new net.minecraft.world.inventory.GrindstoneMenu(1, new Inventory(player), null);
        player.f_36096_ = menu;
        var sword = new ItemStack(new Item("sword", 250));
        for (var rarity : Enchantment.Rarity.values()) sword.enchant(new Enchantment(rarity.name(), rarity, false), 1);
        menu.m_38853_(0).m_5852_(sword);
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42517_, 4));
        do {
            var result = menu.m_38853_(2).m_7993_();
            System.out.println("result " + result.m_41720_() + EnchantmentHelper.m_44831_(result) + ", item " + EnchantmentHelper.m_44831_(menu.m_38853_(0).m_7993_())
                    + ", levels " + player.f_36078_ + ", books " + menu.m_38853_(1).m_7993_().m_41613_());
            new GrindstoneScreen(menu, null, null).render(new PoseStack(), 0, 0);
        } while (!menu.m_38853_(1).m_7993_().isEmpty() && !menu.take(2, player).isEmpty());
    }
}
