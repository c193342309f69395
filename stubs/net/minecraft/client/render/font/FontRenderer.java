/*
 * Stand-in for the host game's font renderer: a fixed width per character, and the strings it was
 * asked to draw kept instead of drawn.
 */
package net.minecraft.client.render.font;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public static final int CHARACTER_WIDTH = 6;
    public final List<DrawnString> drawnStrings = new ArrayList<>();

    public record DrawnString(String text, int x, int y, int colour) {
    }

    public int getStringWidth(String text) {
        return text.length() * CHARACTER_WIDTH;
    }

    public void drawStringWithShadow(String text, int x, int y, int colour) {
        this.drawnStrings.add(new DrawnString(text, x, y, colour));
    }
}
