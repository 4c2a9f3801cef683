// Stand-in for NeoForge's client start-up events, and the client input events the host posts.
package standin.host;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;

final class ClientSetup {
    private static int renderers;
    private static int colorHandlers;

    private ClientSetup() {}

    static void post(IEventBus modBus) {
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        BlockColors colors = Minecraft.createForHost(new java.io.File("."), null, null).getBlockColors();
        modBus.post(new RegisterColorHandlersEvent.Block(colors));
        modBus.post(new RegisterMenuScreensEvent());
        renderers = net.minecraft.client.renderer.blockentity.BlockEntityRenderers.count();
        colorHandlers = colors.count();
        // Vanilla's own sign renderer, left out of the mod's count above.
        net.minecraft.client.renderer.blockentity.BlockEntityRenderers.register(
                net.minecraft.world.level.block.entity.SignBlockEntity.TYPE, net.minecraft.client.renderer.blockentity.SignRenderer::new);
    }

    static int rendererCount() { return renderers; }

    static int colorHandlerCount() { return colorHandlers; }

    /** Posts the pick-block key event; true when a listener cancelled the vanilla pick. */
    static boolean pickBlockCancelled() {
        return NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(
                InputEvent.InteractionKeyMappingTriggered.Kind.PICK_BLOCK, InteractionHand.MAIN_HAND)).isCanceled();
    }
}
