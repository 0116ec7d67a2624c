/*
 * Moves enchantments one at a time from a grindstone input onto a new Items.f_42690_ stack. This
 * applies when the second input is an Items.f_42517_ stack whose m_41793_ is false and the first
 * input's m_41613_ is 1; other inputs keep vanilla behaviour. The menu mixin records the opening
 * player, builds the preview result in createResult, and exposes the cost, curse and transfer
 * helpers through HandlerGrindstoneMenu. The nested slot mixins let two slots take any stack. For
 * the result slot they replace the take logic, which charges experience per HandlerConfigCommon,
 * strips the moved enchantment and consumes one of the second input. Every helper addresses
 * enchantments by row, an index into the key order of EnchantmentHelper.m_44831_.
 */
package com.ralriro.grindenc.mixin;

import com.ralriro.grindenc.handler.HandlerGrindstoneMenu;
import com.ralriro.grindenc.handler.HandlerTaxFreeLevels;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import static com.ralriro.grindenc.handler.HandlerConfigCommon.*;

@Mixin(GrindstoneMenu.class)
public abstract class MixGrindstoneMenu extends AbstractContainerMenu implements HandlerGrindstoneMenu {

    @Shadow
    @Final
    Container f_39560_;             //repairSlots

    @Shadow
    @Final
    private Container f_39559_; //resultSlots

    /**
     * Read by every cost check in the menu for its f_36078_ value and m_7500_ flag; it stays null
     * until the constructor injection below has run.
     */
    @Unique
    private Player this$player;

    protected MixGrindstoneMenu(@Nullable MenuType<?> type, int syncId) {
        super(type, syncId);
    }

    /**
     * Injected at RETURN so the field is set only after the vanilla constructor has finished.
     */
    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/inventory/ContainerLevelAccess;)V", at = @At("RETURN"))
    private void onReturnConstructor(int syncId, Inventory playerInventory, ContainerLevelAccess access, CallbackInfo info) {
        this.this$player = playerInventory.f_35978_;
    }

    /**
     * Cancels the vanilla computation only for the special input case, so every other combination
     * still gets the vanilla result.
     */
    @Inject(method = "createResult", at = @At(value = "HEAD"), cancellable = true)
    private void createResult(CallbackInfo info) {
        ItemStack itemStack = this.f_39560_.m_8020_(0);
        ItemStack itemStack2 = this.f_39560_.m_8020_(1);
        if (itemStack2.m_150930_(Items.f_42517_) && !itemStack2.m_41793_() && itemStack.m_41613_() == 1) {
            info.cancel();
            if (this.this$mayPickUp(itemStack)) {
                // The preview always shows row 0; onTake later sets the row that will be offered
                // next.
                this.f_39559_.m_6836_(0, this.this$transferEnchantmentToBook(itemStack, 0));
            } else {
                this.f_39559_.m_6836_(0, ItemStack.f_41583_);
            }
        }
    }

    @Override
    public ItemStack this$transferEnchantmentToBook(ItemStack source, int row) {
        ItemStack stack = new ItemStack(Items.f_42690_);
        Map<Enchantment, Integer> enchantmentMap = EnchantmentHelper.m_44831_(source);
        // Rows rely on the map keeping the same iteration order between calls, because each helper
        // rebuilds this list independently.
        Enchantment enchantment = enchantmentMap.keySet().stream().toList().get(row);
        int level = enchantmentMap.get(enchantment);

        if (!this$hasCurse(source, row)) {
            EnchantedBookItem.m_41153_(stack, new EnchantmentInstance(enchantment, level));
        } else {
            stack = ItemStack.f_41583_;
        }

        return stack;
    }

    @Override
    public boolean this$mayPickUp(ItemStack source) {
        if (source.m_41793_() || source.m_150930_(Items.f_42690_) && EnchantmentHelper.m_44831_(source).size() > 1) {
            if (this$player.m_7500_() || xpCostType.get().equals(costType.NO_COST)) {
                return true;
            }
            if (this$getXpCost(source, 0) > 0) {
                return this$player.f_36078_ >= this$getXpCost(source, 0);
            }
        }

        return false;
    }

    @Override
    public boolean this$hasCurse(ItemStack source, int row) {
        if (allowCurses.get()) {
            return false;
        } else if (EnchantmentHelper.m_44831_(source).size() > row) {
            return EnchantmentHelper.m_44831_(source).keySet().stream().toList().get(row).m_6589_();
        }
        return false;
    }

    @Override
    public int this$getXpCost(ItemStack source, int row) {
        Map<Enchantment, Integer> enchantmentMap = EnchantmentHelper.m_44831_(source);
        if (enchantmentMap.isEmpty()) return 0;

        if (source.m_150930_(Items.f_42690_) && enchantmentMap.size() < 2) return 0;
        if (this$hasCurse(source, row)) return 0;

        if (xpCostType.get().equals(costType.SPECIFIC_COST))
            return specificCostValue.get();

        Enchantment enchantment = enchantmentMap.keySet().stream().toList().get(row);
        int level = enchantmentMap.get(enchantment);
        int costPerLevel = switch (enchantment.m_44699_()) {
            case COMMON -> 1;
            case UNCOMMON -> 2;
            case RARE -> 4;
            case VERY_RARE -> 8;
        };
        // The halving maps 1, 2, 4, 8 to 1, 1, 2, 4, so COMMON and UNCOMMON cost the same. For
        // example, VERY_RARE at level 3 costs 4 × 3 = 12.
        costPerLevel = Math.max(1, costPerLevel / 2);
        return costPerLevel * level;
    }

    /**
     * Targets the anonymous slot class GrindstoneMenu$2; its m_5857_ override returns true for
     * every stack, so no stack is refused there.
     */
    @Mixin(targets = "net/minecraft/world/inventory/GrindstoneMenu$2")
    public static abstract class Mix2 extends Slot {
        public Mix2(Container inv, int index, int x, int y) {
            super(inv, index, x, y);
        }

        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            return true;
        }
    }

    /**
     * Same override as Mix2, applied to GrindstoneMenu$3.
     */
    @Mixin(targets = "net/minecraft/world/inventory/GrindstoneMenu$3")
    public static abstract class Mix3 extends Slot {
        public Mix3(Container inv, int index, int x, int y) {
            super(inv, index, x, y);
        }

        public boolean m_5857_(@NotNull ItemStack stack) {
            return true;
        }
    }

    @Mixin(targets = "net/minecraft/world/inventory/GrindstoneMenu$4")
    public static abstract class Mix4 extends Slot {
        public Mix4(Container inv, int index, int x, int y) {
            super(inv, index, x, y);
        }

        @Inject(method = "onTake", at = @At(value = "HEAD"), cancellable = true)
        public void onTake(Player player, ItemStack stack, CallbackInfo info) {
            ItemStack itemStack = player.f_36096_.m_38853_(0).m_7993_();
            ItemStack itemStack2 = player.f_36096_.m_38853_(1).m_7993_();
            Slot result = player.f_36096_.m_38853_(2);
            // Computed before anything is altered, so the amount charged is the cost of the
            // enchantment just taken rather than the next one.
            int xpCost = ((HandlerGrindstoneMenu) player.f_36096_).this$getXpCost(itemStack, 0);

            if (itemStack2.m_150930_(Items.f_42517_) && !itemStack2.m_41793_() && itemStack.m_41613_() == 1) {
                info.cancel();
                if (this.this$mayPickUp(player, itemStack)) {
                    this.this$onTakeSoundEffect(player.f_19853_, player.m_20183_());
                    // Halves RepairCost, rounding down: 5 becomes 5 - 3 = 2, and 2 becomes 1. A
                    // value of 1 or less removes the tag.
                    int repairCost = itemStack.m_41784_().m_128451_("RepairCost");
                    if (repairCost > 1) {
                        itemStack.m_41784_().m_128405_("RepairCost", repairCost - (repairCost + 1) / 2);
                    } else {
                        itemStack.m_41749_("RepairCost");
                    }

                    if (itemStack2.m_41613_() > 0) {
                        // With more than one entry in the Enchantments list, the result is
                        // refilled with row 1, because row 0 is about to be removed. For example,
                        // f_36078_ 10, row-1 cost 4 and row-0 cost 2 gives 10 - 4 = 6 ≥ 2, so the
                        // preview is kept. This assumes NBT list index 0 matches map row 0.
                        if (itemStack.m_41793_() && itemStack.m_41784_().m_128437_("Enchantments", 10).size() > 1) {
                            result.m_5852_(((HandlerGrindstoneMenu) player.f_36096_).this$transferEnchantmentToBook(itemStack, 1));
                            if (!player.m_7500_() && !xpCostType.get().equals(costType.NO_COST) && player.f_36078_ - ((HandlerGrindstoneMenu) player.f_36096_).this$getXpCost(itemStack, 1) < ((HandlerGrindstoneMenu) player.f_36096_).this$getXpCost(itemStack, 0)) {
                                result.m_5852_(ItemStack.f_41583_);
                            }
                            itemStack.m_41784_().m_128437_("Enchantments", 10).remove(0);
                        } else if (itemStack.m_41793_()) {
                            // The last enchantment is being taken, so the first input becomes a
                            // copy with m_41785_ emptied.
                            player.f_36096_.m_38853_(0).m_5852_(this.this$blankItem(itemStack));
                        }

                        if (itemStack.m_150930_(Items.f_42690_) && itemStack.m_41784_().m_128437_("StoredEnchantments", 10).size() > 1) {
                            result.m_5852_(((HandlerGrindstoneMenu) player.f_36096_).this$transferEnchantmentToBook(itemStack, 1));
                            // A book left with exactly two entries will hold one after this
                            // removal, and mayPickUp rejects a single-entry Items.f_42690_ stack,
                            // so no further preview is offered.
                            if (!player.m_7500_() && !xpCostType.get().equals(costType.NO_COST) && player.f_36078_ - ((HandlerGrindstoneMenu) player.f_36096_).this$getXpCost(itemStack, 1) < ((HandlerGrindstoneMenu) player.f_36096_).this$getXpCost(itemStack, 0) || itemStack.m_41784_().m_128437_("StoredEnchantments", 10).size() == 2) {
                                result.m_5852_(ItemStack.f_41583_);
                            }
                            itemStack.m_41784_().m_128437_("StoredEnchantments", 10).remove(0);
                        }

                        itemStack2.m_41764_(itemStack2.m_41613_() - 1);

                        // Once the second input runs out, the result becomes a blank copy of the
                        // first input or a new Items.f_42517_ stack, overwriting any preview set
                        // above.
                        if (itemStack2.m_41613_() == 0) {
                            if (itemStack.m_41793_())
                                result.m_5852_(this.this$blankItem(itemStack));
                            if (itemStack.m_150930_(Items.f_42690_))
                                result.m_5852_(new ItemStack(Items.f_42517_));
                        }
                    } else {
                        player.f_36096_.m_38853_(1).m_5852_(ItemStack.f_41583_);
                    }

                    //Damage Support
                    itemStack = player.f_36096_.m_38853_(0).m_7993_();
                    // Slot 0 is re-read because it may have been swapped for a blank copy above.
                    // For example, m_41776_ 250 at 20 percent adds 50 to m_41773_; the int cast
                    // drops any fraction.
                    if (damagePercentValue.get() > 0) {
                        double damage = (double) itemStack.m_41776_() / 100 * damagePercentValue.get();
                        itemStack.m_41721_((int) (itemStack.m_41773_() + damage));

                        // At 100 percent, or when the new value exceeds m_41776_, the first input
                        // is removed outright.
                        if (itemStack.m_41773_() > itemStack.m_41776_() || damagePercentValue.get() == 100) {
                            player.f_36096_.m_38853_(0).m_5852_(ItemStack.f_41583_);
                        }
                    }

                    //XP Cost Type
                    if (!xpCostType.get().equals(costType.NO_COST) && !player.m_7500_()) {
                        // With the compatibility handler active, the level cost is turned into
                        // points via getPointsFromLevel and taken with m_6756_; otherwise m_6749_
                        // receives the negated cost.
                        if (HandlerTaxFreeLevels.isModLoaded() && taxFreeLevelsCompatibility.get()) {
                            player.m_6756_(-HandlerTaxFreeLevels.getPointsFromLevel(xpCost));
                        } else {
                            player.m_6749_(-xpCost);
                        }
                    }

                } else {
                    // The vanilla take is still cancelled; the result is simply emptied.
                    result.m_5852_(ItemStack.f_41583_);
                }
            }
        }

        @Unique
        public boolean this$mayPickUp(Player player, ItemStack source) {
            if (source.m_41793_() || source.m_150930_(Items.f_42690_) && EnchantmentHelper.m_44831_(source).size() > 1) {
                if (player.m_7500_() || xpCostType.get().equals(costType.NO_COST)) {
                    return true;
                }
                if (((HandlerGrindstoneMenu) player.f_36096_).this$getXpCost(source, 0) > 0) {
                    return player.f_36078_ >= ((HandlerGrindstoneMenu) player.f_36096_).this$getXpCost(source, 0);
                }
            }

            return false;
        }

        @Unique
        private ItemStack this$blankItem(ItemStack source) {
            ItemStack stack = source.m_41777_();
            stack.m_41785_().clear();
            return stack;
        }

        @Unique
        private void this$onTakeSoundEffect(Level level, BlockPos pos) {
            // Plays only where f_46443_ is false, with null as the player argument, at volume 4
            // and pitch 1.
            if (!level.f_46443_) {
                level.m_5594_(null, pos, SoundEvents.f_11998_, SoundSource.BLOCKS, 4.0F, 1.0F);
            }
        }
    }
}
