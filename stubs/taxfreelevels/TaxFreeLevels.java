package taxfreelevels;

import net.minecraftforge.fml.common.Mod;

/** Stand-in for the Tax Free Levels mod: its id alone. */
@Mod("taxfreelevels")
public class TaxFreeLevels {
}
