// Stand-in for NeoForge's PayloadRegistrar: keeps each payload's codec and handler; a payload sent to the server
// is encoded, decoded and handed to its handler with the server player as sender.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public record Entry<T extends CustomPacketPayload>(StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}

    /** Every payload registered to be played to the server, by id. */
    public static final Map<ResourceLocation, Entry<?>> TO_SERVER = new LinkedHashMap<>();

    /**
     * The version string is ignored in this stub, unlike NeoForge, which keeps it to check that a
     * connecting client has a matching network version.
     */
    public PayloadRegistrar(String version) {}

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type.id(), new Entry<>(codec, handler));
        return this;
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void deliverToServer(T payload, ServerPlayer sender) {
        Entry<T> entry = (Entry<T>) TO_SERVER.get(payload.type().id());
        if (entry == null) throw new IllegalStateException("Payload not registered to the server: " + payload.type().id());
        FriendlyByteBuf out = new FriendlyByteBuf();
        entry.codec().encode(out, payload);
        T received = entry.codec().decode(new FriendlyByteBuf(out.toByteArray()));
        entry.handler().handle(received, new IPayloadContext() {
            @Override public Player player() { return sender; }

            @Override public CompletableFuture<Void> enqueueWork(Runnable task) {
                CompletableFuture<Void> done = new CompletableFuture<>();
                sender.getServer().execute(() -> {
                    task.run();
                    done.complete(null);
                });
                return done;
            }
        });
    }
}
