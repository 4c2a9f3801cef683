/*
 * Swaps out the body model that SignRenderer uses for the prism sign blocks. An injection at the
 * start of getSignModel returns one shared, static empty model for these blocks and skips the
 * normal lookup. Every other block goes on to the vanilla code unchanged.
 */
package net.renvazo.prismcraft.mixin;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.renvazo.prismcraft.block.PrismSignBlock;
import net.renvazo.prismcraft.block.PrismWallSignBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SignRenderer.class)
public abstract class SignRendererMixin {

    // Model with no parts, so prism signs are drawn without the vanilla sign body.
    @Unique
    private static final Model.Simple PRISM_EMPTY_MODEL = new Model.Simple(
            new ModelPart(List.of(), Map.of()),
            RenderType::entityCutoutNoCull);

    /**
     * Injecting at HEAD with cancellable set lets setReturnValue end the method before the vanilla
     * model lookup runs.
     */
    @Inject(method = "getSignModel", at = @At("HEAD"), cancellable = true)
    private void prismcraft$skipPrismSignBody(BlockState blockState, WoodType woodType,
                                              CallbackInfoReturnable<Model.Simple> cir) {
        // Both the standing and the wall variant must be checked, and the wood type is ignored for
        // them.
        if (blockState.getBlock() instanceof PrismSignBlock || blockState.getBlock() instanceof PrismWallSignBlock) {
            // This sets the result and cancels the call, so the same empty model instance is
            // reused for every prism sign.
            cir.setReturnValue(PRISM_EMPTY_MODEL);
        }
    }
}
