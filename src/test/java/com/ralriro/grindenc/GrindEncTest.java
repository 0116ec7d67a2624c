/*
 * Runs the mod against the stub game classes. Each test sets config values, then opens a fresh
 * grindstone menu with an item in slot 0 and plain books in slot 1. It then checks the result
 * slot, the player's levels and what was printed. Config values and ModList are static and outlive
 * a test. JUnit builds a new instance per test, so creative and client start false every time.
 */
package com.ralriro.grindenc;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ralriro.grindenc.handler.HandlerGrindstoneMenu;
import java.io.*;
import net.minecraft.client.gui.screens.inventory.GrindstoneScreen;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModList;
import org.junit.jupiter.api.*;

import static com.ralriro.grindenc.handler.HandlerConfigCommon.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_;
import static net.minecraft.world.item.enchantment.Enchantment.Rarity.*;
import static org.junit.jupiter.api.Assertions.*;

class GrindEncTest {
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static final Item SWORD = new Item("sword", 250);
    static final Enchantment E1 = new Enchantment("e1", COMMON, false), E2 = new Enchantment("e2", UNCOMMON, false),
            E3 = new Enchantment("e3", RARE, false), CURSE = new Enchantment("curse", VERY_RARE, true);
    boolean creative, client;
    Player player;
    GrindstoneMenu menu;

    @BeforeAll
    static void start() throws Exception {
        // This marks grindenc as loaded and runs its constructor, which registers the config;
        // until then every ConfigValue.get throws in these stubs.
        ModList.get().load(GrindEnc.class);
        // Drawing and sound lines print to System.out, so from here on they collect in out for
        // take and label to read.
        System.setOut(new PrintStream(out, true));
    }

    @BeforeEach
    void defaults() {
        // Earlier tests change these shared values, and compatibility starts off because
        // taxfreelevels stays loaded once one test loads it.
        xpCostType.set(costType.DEFAULT_COST);
        allowCurses.set(false);
        damagePercentValue.set(0);
        taxFreeLevelsCompatibility.set(false);
    }

    static ItemStack item(Item item, Enchantment... enchantments) {
        ItemStack stack = new ItemStack(item);
        for (Enchantment e : enchantments) {
            int level = e == E1 ? 3 : e == E2 ? 2 : 1;
            // Enchanted books hold their enchantments under StoredEnchantments, which is the list
            // EnchantmentHelper reads for that item.
            if (item == f_42690_) EnchantedBookItem.m_41153_(stack, new EnchantmentInstance(e, level));
            else stack.enchant(e, level);
        }
        return stack;
    }

    ItemStack open(int levels, ItemStack item, int books) {
        player = new Player(new Level(client), creative, levels);
        player.f_36096_ = menu = new GrindstoneMenu(0, new Inventory(player), null);
        // Each placement runs the input container's setChanged, so the result is rebuilt after
        // slot 0 and again after slot 1.
        menu.m_38853_(0).m_5852_(item);
        menu.m_38853_(1).m_5852_(new ItemStack(f_42517_, books));
        return item;
    }

    ItemStack slot(int index) {
        return menu.m_38853_(index).m_7993_();
    }

    /** Slot 0's enchantments and RepairCost, the result, levels, books. */
    String state() {
        return m_44831_(slot(0)) + " " + slot(0).m_41784_().get("RepairCost") + " " + slot(2).m_41720_()
                + m_44831_(slot(2)) + " " + player.f_36078_ + " " + slot(1).m_41613_();
    }

    String take() {
        out.reset();
        menu.take(2, player);
        return out.toString();
    }

    String label() {
        out.reset();
        new GrindstoneScreen(menu, null, null).render(new PoseStack(), 0, 0);
        return out.toString();
    }

    @Test
    void startAppliesMixins() {
        open(0, ItemStack.f_41583_, 0);
        assertInstanceOf(HandlerGrindstoneMenu.class, menu);
    }

    @Test
    void inputSlotsTakePlainBooks() {
        open(0, ItemStack.f_41583_, 0);
        // A plain book has no enchantments and no max damage, so the stub slots' own check alone
        // would refuse it.
        assertTrue(menu.m_38853_(0).m_5857_(new ItemStack(f_42517_)) && menu.m_38853_(1).m_5857_(new ItemStack(f_42517_)));
    }

    @Test
    void previewTakeAndLabel() {
        open(10, item(SWORD, E1, E2, E3), 2).m_41784_().m_128405_("RepairCost", 5);
        assertEquals("{e1=3, e2=2, e3=1} 5 enchanted_book{e1=3} 10 2", state());
        // In the 6-pixel font the 24-character text is 144 wide, so 176 - 8 - 144 - 2 = 22 is its
        // x, and the fill ends at 176 - 8 = 168.
        assertEquals("fill 20,67 to 168,79 colour 1325400064\ntext container.repair.cost[3] at 22,69 colour 8453920\n", label());
        assertEquals("sound block.grindstone.use at BlockPos[x=0, y=64, z=0] 4.0 1.0\n", take());
        // Taking e1 cost 3 levels (10 to 7) and one book, and RepairCost went from 5 to 2.
        assertEquals("{e2=2, e3=1} 2 enchanted_book{e2=2} 7 1", state());
        take();
        // With no books left, the result is the game's plain sword.
        assertEquals("{e3=1} 1 sword{} 5 0", state());
    }

    @Test
    void noResultWhenUnpaidOrCursed() {
        open(2, item(SWORD, E1), 1);
        // Two levels can't pay a cost of 3, so there is no result and the cost shows in another
        // colour.
        assertTrue(slot(2).isEmpty() && label().contains("cost[3] at 22,69 colour 16736352"));
        open(10, item(SWORD, CURSE, E1), 1);
        assertEquals("air", slot(2).m_41720_() + label());
        allowCurses.set(true);
        open(10, item(SWORD, CURSE, E1), 1);
        assertTrue(m_44831_(slot(2)).containsKey(CURSE) && label().contains("cost[4]"));
    }

    @Test
    void enchantedBooksSplit() {
        open(10, item(f_42690_, E1, E2, E3), 5);
        take();
        assertEquals("{e2=2, e3=1} null enchanted_book{e2=2} 7 4", state());
        take();
        // A book down to one enchantment offers no result.
        assertEquals("{e3=1} null air{} 5 3", state());
        open(10, item(f_42690_, E1), 5);
        assertTrue(slot(2).isEmpty());
        open(10, item(f_42690_, E1, E2, E3), 1);
        take();
        assertEquals("{e2=2, e3=1} null book{} 7 0", state());
    }

    @Test
    void costTypes() {
        xpCostType.set(costType.NO_COST);
        open(0, item(SWORD, E1, E2), 2);
        assertEquals("", label());
        take();
        assertEquals("{e2=2} null enchanted_book{e2=2} 0 1", state());
        xpCostType.set(costType.SPECIFIC_COST);
        specificCostValue.set(5);
        open(4, item(SWORD, E3), 1);
        assertTrue(slot(2).isEmpty() && label().contains("cost[5] at 22,69 colour 16736352"));
        creative = true;
        open(0, item(SWORD, E1), 1);
        take();
        assertEquals("{} null sword{} 0 0", state());
    }

    @Test
    void takingDamagesTheItem() {
        damagePercentValue.set(10);
        open(10, item(SWORD, E1, E2), 2);
        take();
        take();
        // 10 percent of the 250 max damage is 25 per take, so two takes give 50.
        assertEquals(50, slot(0).m_41773_());
        damagePercentValue.set(100);
        open(10, item(SWORD, E1), 1);
        take();
        assertTrue(slot(0).isEmpty());
    }

    @Test
    void taxFreeLevelsTakesPoints() throws Exception {
        ModList.get().load(taxfreelevels.TaxFreeLevels.class);
        taxFreeLevelsCompatibility.set(true);
        open(10, item(SWORD, E1, E2), 2);
        take();
        // 27 matches getPointsFromLevel(3) = 9 + 18 for e1's 3-level cost, and levels stay at 10
        // because the stub Player never turns points into levels.
        assertEquals("-27 10", player.points + " " + player.f_36078_);
        taxFreeLevelsCompatibility.set(false);
        take();
        // With compatibility off, e2's 2 levels come straight off, from 10 to 8.
        assertEquals("-27 8", player.points + " " + player.f_36078_);
    }

    @Test
    void otherInputsKeepTheGamesResult() {
        ItemStack two = item(SWORD, E1);
        two.m_41764_(2);
        open(10, two, 1);
        // A two-sword stack keeps the game's plain-sword result, and nothing is charged.
        assertEquals("{e1=3} null sword{} 10 1", state());
        open(10, item(SWORD, E1), 0);
        menu.m_38853_(1).m_5852_(item(f_42517_, E1));
        assertEquals("{e1=3} null sword{} 10 1", state());
    }

    @Test
    void clientPlaysNoSoundAndLastEnchantmentLeavesThePlainItem() {
        client = true;
        open(10, item(SWORD, E1), 2).m_41784_().m_128405_("RepairCost", 1);
        assertEquals("", take());
        // Removing the last enchantment also dropped RepairCost and left no result.
        assertEquals("{} null air{} 7 1", state());
        assertTrue(slot(0).m_150930_(SWORD));
    }
}
