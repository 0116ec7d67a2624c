package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's Level: a sound played is printed. */
public class Level {
    public final boolean f_46443_;
    public Level(boolean clientSide) { f_46443_ = clientSide; }
    /**
     * This prints on either side, whereas Minecraft's ClientLevel and ServerLevel handle the sound
     * differently.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { System.out.println("sound " + sound.name() + " at " + pos + " " + volume + " " + pitch); }
}
