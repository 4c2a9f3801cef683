// Stand-in for Minecraft's ClientPacketListener: sends payloads to the stand-in server, through their stream codec.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketListener {
    private final ServerPlayer serverPlayer;

    public ClientPacketListener(ServerPlayer serverPlayer) { this.serverPlayer = serverPlayer; }

    public void send(CustomPacketPayload payload) { PayloadRegistrar.deliverToServer(payload, serverPlayer); }

    public void sendChat(String message) { standin.host.Game.current().chat(message); }

    /**
     * Unlike Minecraft, which sends a command packet, this sends a slash-prefixed chat line.
     */
    public void sendCommand(String command) { standin.host.Game.current().chat("/" + command); }
}
