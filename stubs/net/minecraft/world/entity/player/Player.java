package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Player. */
public class Player {
    public int f_36078_, points;
    public AbstractContainerMenu f_36096_;
    public final Level f_19853_;
    private final boolean creative;
    public Player(Level level, boolean creative, int levels) { f_19853_ = level; this.creative = creative; f_36078_ = levels; }
    public boolean m_7500_() { return creative; }
    public BlockPos m_20183_() { return new BlockPos(0, 64, 0); }
    /**
     * Points only add up here, whereas Minecraft also turns them into levels.
     */
    public void m_6756_(int points) { this.points += points; }
    public void m_6749_(int levels) { f_36078_ += levels; }
}
