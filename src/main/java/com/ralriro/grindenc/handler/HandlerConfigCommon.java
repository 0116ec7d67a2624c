/*
 * Defines the mod's common config on one Forge builder: the XP cost mode, a fixed cost of at least
 * 1, whether cursed items may be used, a damage percent from 0 to 100, and Tax Free Levels
 * compatibility, on by default.
 */
package com.ralriro.grindenc.handler;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class HandlerConfigCommon {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ConfigValue<costType> xpCostType = BUILDER.defineEnum("xpCostType", costType.DEFAULT_COST);
    public static final ConfigValue<Integer> specificCostValue = BUILDER.defineInRange("specificCostValue", 1, 1, Integer.MAX_VALUE);
    public static final ConfigValue<Boolean> allowCurses = BUILDER.define("allowCurses", false);
    public static final ConfigValue<Integer> damagePercentValue = BUILDER.defineInRange("damagePercentValue", 0, 0, 100);
    public static final ConfigValue<Boolean> taxFreeLevelsCompatibility = BUILDER.define("taxFreeLevelsCompatibility", true);

    /**
     * Static fields initialise in order, so SPEC must stay after every define call.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    public enum costType {
        DEFAULT_COST, SPECIFIC_COST, NO_COST
    }
}
