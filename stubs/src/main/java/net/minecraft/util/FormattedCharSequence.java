// Stand-in for Minecraft's FormattedCharSequence: a run of styled text produced by line wrapping.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public interface FormattedCharSequence {
    String text();

    Style style();

    static FormattedCharSequence forward(String text, Style style) {
        return new FormattedCharSequence() {
            @Override public String text() { return text; }

            @Override public Style style() { return style; }

            @Override public String toString() { return text; }
        };
    }

    static String toPlain(FormattedCharSequence seq) { return seq.text(); }
}
