/*
 * Forge builds this class when loading the grindenc mod, and its constructor registers
 * HandlerConfigCommon's spec as the COMMON config.
 */
package com.ralriro.grindenc;

import com.ralriro.grindenc.handler.HandlerConfigCommon;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("grindenc")
public class GrindEnc {

    public GrindEnc() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, HandlerConfigCommon.SPEC);
    }
}
