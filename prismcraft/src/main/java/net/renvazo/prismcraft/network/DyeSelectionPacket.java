/*
 * Client-to-server payload carrying a mixer position and a dye number chosen in the mixer screen.
 * The codec writes the position, then the int. The handler queues its work on the main thread,
 * asks DyeMixerBlockEntity.inReach for the mixer near the sending player, and calls selectDye. A
 * null lookup drops the packet silently.
 */
package net.renvazo.prismcraft.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.renvazo.prismcraft.blockentity.DyeMixerBlockEntity;

/**
 * Client→Server packet: a dye picked in the screen of the Dye Mixer at pos.
 */
public record DyeSelectionPacket(BlockPos pos, int dye) implements CustomPacketPayload {

    /**
     * Payload id prismcraft:dye_selection.
     */
    public static final Type<DyeSelectionPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("prismcraft", "dye_selection"));

    /**
     * Field order here is the wire order: position, then dye.
     */
    public static final StreamCodec<FriendlyByteBuf, DyeSelectionPacket> STREAM_CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC, DyeSelectionPacket::pos,
                    ByteBufCodecs.INT, DyeSelectionPacket::dye,
                    DyeSelectionPacket::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final DyeSelectionPacket packet, final IPayloadContext context) {
        // Handlers run off the main thread, so world access is queued onto it.
        context.enqueueWork(() -> {
            // Null when inReach finds no mixer for this player; then nothing happens.
            final DyeMixerBlockEntity mixer = DyeMixerBlockEntity.inReach(context.player(), packet.pos());
            if (mixer != null) mixer.selectDye(packet.dye());
        });
    }
}
