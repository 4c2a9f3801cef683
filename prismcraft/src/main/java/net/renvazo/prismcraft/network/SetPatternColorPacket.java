/*
 * Carries an RGB value and a brush size from client to server, where the handler, on the game
 * thread, writes the colour as the held dye pattern's dyed-colour component and the size as an
 * integer entry in its custom data. Other custom-data keys on the stack are kept, and both values
 * are stored exactly as received.
 */
package net.renvazo.prismcraft.network;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.renvazo.prismcraft.item.ModItems;

/**
 * Client→Server packet that sets the colour and brush size of the held dye pattern.
 */
public record SetPatternColorPacket(int rgb, int brushSize) implements CustomPacketPayload {

    public static final Type<SetPatternColorPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("prismcraft", "set_pattern_color"));

    /**
     * The two ints are written and read in this order, so rgb 0x3366FF with brushSize 3 travels as
     * two 4-byte ints, colour first; swapping the pairs would swap the fields on arrival.
     */
    public static final StreamCodec<FriendlyByteBuf, SetPatternColorPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.INT,    SetPatternColorPacket::rgb,
                    ByteBufCodecs.INT,    SetPatternColorPacket::brushSize,
                    SetPatternColorPacket::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final SetPatternColorPacket msg, final IPayloadContext ctx) {
        // The work is deferred to the main thread so the item stack is not changed from the
        // network thread.
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            ItemStack held = player.getMainHandItem();
            // Only the main hand is checked; anything else held there makes the packet a silent
            // no-op.
            if (!held.is(ModItems.DYE_PATTERN.get())) return;

            // Set the dye colour component
            held.set(
                DataComponents.DYED_COLOR,
                new DyedItemColor(msg.rgb())
            );

            // Store the brush size in the item's custom data
            CustomData cd = held.getOrDefault(
                DataComponents.CUSTOM_DATA,
                CustomData.EMPTY
            );
            // Editing a copy leaves the current CustomData untouched until the new one replaces
            // it, and an existing PrismBrushSize is simply overwritten.
            CompoundTag mutableTag = cd.copyTag();
            mutableTag.putInt("PrismBrushSize", msg.brushSize());
            held.set(
                DataComponents.CUSTOM_DATA,
                CustomData.of(mutableTag)
            );
        });
    }
}
