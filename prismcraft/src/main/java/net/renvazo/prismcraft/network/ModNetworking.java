/*
 * Registers the four client-to-server payloads when NeoForge fires RegisterPayloadHandlersEvent,
 * which it finds through the subscriber annotation. Each entry ties a payload's TYPE and
 * STREAM_CODEC to its static handle method.
 */
package net.renvazo.prismcraft.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "prismcraft")
public class ModNetworking {

    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // "1" is the payload set version; NeoForge's negotiation only matches this set when both
        // sides use the same version string.
        PayloadRegistrar registrar = event.registrar("1");
        // playToServer means these payloads are only accepted when they travel from the client to
        // the server.
        registrar.playToServer(DyeSelectionPacket.TYPE,
                DyeSelectionPacket.STREAM_CODEC,
                (packet, context) -> DyeSelectionPacket.handle(packet, context));
        registrar.playToServer(SavePatternPacket.TYPE,
                SavePatternPacket.STREAM_CODEC,
                (packet, context) -> SavePatternPacket.handle(packet, context));
        registrar.playToServer(UndoDyePacket.TYPE,
                UndoDyePacket.STREAM_CODEC,
                (packet, context) -> UndoDyePacket.handle(packet, context));
        registrar.playToServer(SetPatternColorPacket.TYPE,
                SetPatternColorPacket.STREAM_CODEC,
                (packet, context) -> SetPatternColorPacket.handle(packet, context));
    }
}
