/*
 * Registers client renderers for the mod's block entities: its own renderers for the flower pot
 * and the dye mixer, and the stock sign and hanging sign renderers for the mod's sign entities.
 */
package net.renvazo.prismcraft.client;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.renvazo.prismcraft.blockentity.ModBlockEntities;
import net.renvazo.prismcraft.blockentity.renderer.DyeMixerRenderer;
import net.renvazo.prismcraft.blockentity.renderer.PrismFlowerPotRenderer;

@EventBusSubscriber(modid = "prismcraft", value = Dist.CLIENT)
public class ClientHandler {

    @SubscribeEvent
    public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each call binds a block entity type to a renderer factory, which the game calls with a
        // context when renderers are built.
        event.registerBlockEntityRenderer(
                ModBlockEntities.PRISM_FLOWER_POT_ENTITY.get(),
                PrismFlowerPotRenderer::new);

        event.registerBlockEntityRenderer(
                ModBlockEntities.PRISM_SIGN_ENTITY.get(),
                SignRenderer::new);

        event.registerBlockEntityRenderer(
                ModBlockEntities.PRISM_HANGING_SIGN_ENTITY.get(),
                HangingSignRenderer::new);

        BlockEntityRenderers.register(ModBlockEntities.PRISM_SIGN_ENTITY.get(), SignRenderer::new);
        BlockEntityRenderers.register(ModBlockEntities.PRISM_HANGING_SIGN_ENTITY.get(), HangingSignRenderer::new);

        // The dye mixer is bound only through the static BlockEntityRenderers registry, not
        // through the event.
        BlockEntityRenderers.register(ModBlockEntities.DYE_MIXER.get(), DyeMixerRenderer::new);
    }
}
