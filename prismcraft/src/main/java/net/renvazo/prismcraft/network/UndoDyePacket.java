/*
 * Client-to-server payload asking the mixer at a position to undo its last dye step, or all of
 * them. The codec writes the position, then one boolean. The handler queues on the main thread,
 * finds the mixer through inReach for the sending player, and passes the flag to undo. A null
 * lookup drops the packet.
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
 * Client→Server packet: undo the last dye step of the Dye Mixer at pos, or every step when all
 * is set (RESET).
 */
public record UndoDyePacket(BlockPos pos, boolean all) implements CustomPacketPayload {

    /**
     * Payload id prismcraft:undo_dye.
     */
    public static final Type<UndoDyePacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("prismcraft", "undo_dye"));

    /**
     * Wire order is position, then the all flag.
     */
    public static final StreamCodec<FriendlyByteBuf, UndoDyePacket> STREAM_CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC, UndoDyePacket::pos,
                    ByteBufCodecs.BOOL, UndoDyePacket::all,
                    UndoDyePacket::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final UndoDyePacket packet, final IPayloadContext context) {
        // Queued because block entity access must happen on the main thread.
        context.enqueueWork(() -> {
            final DyeMixerBlockEntity mixer = DyeMixerBlockEntity.inReach(context.player(), packet.pos());
            // false undoes one step, true undoes every step.
            if (mixer != null) mixer.undo(packet.all());
        });
    }
}
