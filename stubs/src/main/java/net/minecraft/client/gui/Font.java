// Stand-in for Minecraft's Font: every glyph 6 px wide, lines 9 px high; real word wrapping.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int GLYPH_WIDTH = 6;
    public final int lineHeight = 9;

    public int width(String text) {
        String s = strip(text);
        return s.codePointCount(0, s.length()) * GLYPH_WIDTH;
    }

    public int width(FormattedText text) { return width(text.getString()); }

    public int width(FormattedCharSequence text) { return width(FormattedCharSequence.toPlain(text)); }

    /** Wraps at the last space that fits (the space is dropped), else mid-word; '\n' always breaks. */
    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        String s = strip(text.getString());
        Style style = text instanceof Component c ? c.getStyle() : Style.EMPTY;
        List<FormattedCharSequence> lines = new ArrayList<>();
        int start = 0, lastSpace = -1, width = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\n') {
                lines.add(FormattedCharSequence.forward(s.substring(start, i), style));
                start = i + 1;
                lastSpace = -1;
                width = 0;
                continue;
            }
            if (c == ' ') lastSpace = i;
            width += GLYPH_WIDTH;
            if (width > maxWidth && i > start) {
                if (lastSpace > start) {
                    lines.add(FormattedCharSequence.forward(s.substring(start, lastSpace), style));
                    start = lastSpace + 1;
                } else {
                    lines.add(FormattedCharSequence.forward(s.substring(start, i), style));
                    start = i;
                }
                lastSpace = -1;
                width = (i + 1 - start) * GLYPH_WIDTH;
            }
        }
        lines.add(FormattedCharSequence.forward(s.substring(start), style));
        return lines;
    }

    /** Removes legacy formatting codes ("§l", "§c"...), which take no width and are not shown. */
    public static String strip(String text) { return text.replaceAll("§.?", ""); }
}
