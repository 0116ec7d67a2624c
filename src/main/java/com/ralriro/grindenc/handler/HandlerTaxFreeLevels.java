/*
 * Helpers for Tax Free Levels compatibility: whether that mod's id is loaded, and the experience
 * points that make up a level count.
 */
package com.ralriro.grindenc.handler;

import net.minecraftforge.fml.ModList;

public class HandlerTaxFreeLevels {

    public static boolean isModLoaded() {
        return ModList.get().isLoaded("taxfreelevels");
    }

    /** The points that make up this many levels from level 0. */
    public static int getPointsFromLevel(int level) {
        if (level <= 16) {
            return level * level + 6 * level;
        } else if (level <= 31) {
            // Example: level 30 gives 2250 - 1215 + 360 = 1395 points.
            return (int) (2.5 * level * level - 40.5 * level + 360);
        }
        return (int) (4.5 * level * level - 162.5 * level + 2220);
    }
}
