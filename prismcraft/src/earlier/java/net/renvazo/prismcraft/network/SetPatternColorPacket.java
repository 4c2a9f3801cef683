/*
 * Lets a client set the dyed color of the Dye Pattern item in its main hand. The payload holds one
 * int, sent by the INT codec. On the server the held stack gets a DyedItemColor component built
 * from that int, but only when the item is a DYE_PATTERN. In every other case nothing changes.
 */
package net.renvazo.prismcraft.network;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.renvazo.prismcraft.item.ModItems;

/**
 * Client → Server: set the RGB color of the Dye Pattern the player is
 * currently holding in the main hand.
 */
public record SetPatternColorPacket(int rgb) implements CustomPacketPayload {

    public static final Type<SetPatternColorPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("prismcraft", "set_pattern_color"));

    /**
     * The full 32-bit value is sent and is never range-checked, so any int, including values above
     * 0xFFFFFF, is stored as given.
     */
    public static final StreamCodec<FriendlyByteBuf, SetPatternColorPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.INT, SetPatternColorPacket::rgb,
                    SetPatternColorPacket::new
            );

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(SetPatternColorPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            if (!(player instanceof ServerPlayer sp)) return;

            // Only the main hand is checked; a pattern held in the off hand is left alone.
            ItemStack held = sp.getMainHandItem();
            if (held.is(ModItems.DYE_PATTERN.get())) {
                // Writing to the held stack changes the player's actual item, and any earlier dyed
                // color is replaced.
                held.set(DataComponents.DYED_COLOR,
                        new DyedItemColor(packet.rgb()));
            }
        });
    }
}
