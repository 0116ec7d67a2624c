package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Font: each character is 6 pixels wide. */
public class Font {
    /**
     * This measures the raw key-and-arguments text, whereas Minecraft sums real glyph widths.
     */
    public int m_92852_(Component text) { return text.toString().length() * 6; }
}
