// Stand-in for Minecraft's ChatScreen: the chat line, prefilled with the initial text; Enter sends it
// (as a command when it starts with "/") and closes.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {
    private final String initial;
    protected EditBox input;

    public ChatScreen(String initial, boolean isDraft) {
        super(Component.translatable("chat_screen.title"));
        this.initial = initial;
    }

    @Override
    protected void init() {
        input = new EditBox(font, 4, height - 12, width - 4, 12, Component.translatable("chat.editBox"));
        input.setMaxLength(256);
        input.setValue(initial);
        addRenderableWidget(input);
        setFocused(input);
    }

    /** Host helper: the text currently in the chat line. */
    public String getInputValue() { return input == null ? initial : input.getValue(); }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (event.key() != 257 && event.key() != 335) return super.keyPressed(event);
        handleChatInput(input.getValue());
        minecraft.setScreen(null);
        return true;
    }

    public void handleChatInput(String text) {
        text = text.trim();
        if (text.isEmpty() || minecraft.player == null) return;
        if (text.startsWith("/")) minecraft.player.connection.sendCommand(text.substring(1));
        else minecraft.player.connection.sendChat(text);
    }
}
