// Stand-in for Minecraft's Component: chat text, literal or translated through the language table.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.util.FormattedCharSequence;

public interface Component extends FormattedText {
    Style getStyle();

    String getContentString();

    List<Component> getSiblings();

    static MutableComponent literal(String text) { return new MutableComponent(text, Style.EMPTY); }

    /**
     * The args are dropped and the key is looked up at once; Minecraft keeps the args for %s
     * substitution.
     */
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(net.minecraft.locale.Language.getInstance().getOrDefault(key), Style.EMPTY);
    }

    static MutableComponent empty() { return literal(""); }

    default MutableComponent copy() {
        MutableComponent c = new MutableComponent(getContentString(), getStyle());
        getSiblings().forEach(c::append);
        return c;
    }

    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(getContentString());
        for (Component s : getSiblings()) sb.append(s.getString());
        return sb.toString();
    }

    default FormattedCharSequence getVisualOrderText() { return FormattedCharSequence.forward(getString(), getStyle()); }
}
