/*
 * Lets a client ask the server to save the pattern of a Dye Mixer block entity at a given
 * position. The payload holds just that position, and the codec is built from BlockPos's own
 * codec. The handler runs only for a server player, after the position is loaded and within reach,
 * and only calls savePattern when the block entity found there is a DyeMixerBlockEntity.
 */
package net.renvazo.prismcraft.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.renvazo.prismcraft.blockentity.DyeMixerBlockEntity;

/**
 * Client → Server: asks the Dye Mixer at {@link #pos} to save its current pattern.
 */
public record SavePatternPacket(BlockPos pos) implements CustomPacketPayload {

    /**
     * The id prismcraft:save_pattern is what ties this payload to its registration in
     * ModNetworking, so it must be unique.
     */
    public static final Type<SavePatternPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("prismcraft", "save_pattern"));

    /**
     * The position is the only field, so the wire form is exactly one encoded BlockPos.
     */
    public static final StreamCodec<FriendlyByteBuf, SavePatternPacket> STREAM_CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC, SavePatternPacket::pos,
                    SavePatternPacket::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SavePatternPacket packet, IPayloadContext context) {
        // Queueing the work runs the level and block entity access on the main thread, not in the
        // network callback.
        context.enqueueWork(() -> {
            Player player = context.player();
            if (!(player instanceof ServerPlayer sp)) return;
            BlockPos pos = packet.pos();
            // Because the client picks the position, this stops a packet from making the server
            // load or generate a chunk.
            if (!sp.level().isLoaded(pos)) return;
            // Refuses positions beyond the player's block reach plus the 4.0 margin, so a mixer
            // can't be saved from far away.
            if (!sp.canInteractWithBlock(pos, 4.0D)) return;
            BlockEntity be = sp.level().getBlockEntity(pos);
            // If any other block entity, or none, is at the position, the packet does nothing.
            if (be instanceof DyeMixerBlockEntity mixer) {
                mixer.savePattern();
            }
        });
    }
}
