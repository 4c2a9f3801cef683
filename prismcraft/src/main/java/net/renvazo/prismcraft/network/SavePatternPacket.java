package net.renvazo.prismcraft.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.renvazo.prismcraft.blockentity.DyeMixerBlockEntity;
import net.renvazo.prismcraft.item.DyePatternItem;

/**
 * Client→Server packet carrying only a BlockPos. The server:
 * 1. Looks up the block entity at that position.
 * 2. If it is a DyeMixerBlockEntity, calls savePattern() on it.
 * 3. Otherwise, if the player holds a DyePatternItem, lets the item handle the position.
 */
public record SavePatternPacket(BlockPos pos) implements CustomPacketPayload {

    public static final Type<SavePatternPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("prismcraft", "save_pattern"));

    public static final StreamCodec<FriendlyByteBuf, SavePatternPacket> STREAM_CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC, SavePatternPacket::pos,
                    SavePatternPacket::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final SavePatternPacket packet, final IPayloadContext context) {
        context.enqueueWork(() -> {
            final Player player = context.player();
            if (!(player instanceof ServerPlayer sp)) return;

            final BlockPos pos = packet.pos();
            if (!sp.level().isLoaded(pos)) return;
            BlockEntity be = sp.level().getBlockEntity(pos);

            if (be instanceof DyeMixerBlockEntity mixer) {
                if (!sp.canInteractWithBlock(pos, 1.0)) return;
                // Case 1: Triggered for a Dye Mixer block
                mixer.savePattern();
            } else {
                // Case 2: Triggered from a handheld Dye Pattern
                ItemStack stack = sp.getMainHandItem();
                if (stack.getItem() instanceof DyePatternItem patternItem) {
                    patternItem.handlePickColor(sp.level(), sp, stack, pos);
                }
            }
        });
    }
}
