package net.minecraft.world.item;

/** Stand-in for Minecraft's Item. */
public record Item(String name, int maxDamage) {
    public String toString() { return name; }
}
