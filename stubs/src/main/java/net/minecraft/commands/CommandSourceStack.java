// Stand-in for Minecraft's CommandSourceStack: who runs a command, with their permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }

    public boolean hasPermission(int level) { return player.getPermissionLevel() >= level; }

    public ServerPlayer getPlayer() { return player; }

    public ServerLevel getLevel() { return player.level(); }

    /**
     * broadcastToAdmins is ignored here; in Minecraft it can also send the message to other
     * operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { player.sendSystemMessage(message.get()); }

    public void sendFailure(Component message) { player.sendSystemMessage(message.copy().withStyle(ChatFormatting.RED)); }
}
