/*
 * Swaps in an empty model for Prism hanging signs when the renderer looks up a sign model,
 * cancelling the lookup for those blocks only; other signs fall through to the normal path.
 */
package net.renvazo.prismcraft.mixin;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.renvazo.prismcraft.block.PrismHangingSignBlock;
import net.renvazo.prismcraft.block.PrismWallHangingSignBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * For Prism (standing/wall) hanging sign blocks, {@link HangingSignRenderer#getSignModel} returns
 * an empty model so the vanilla hanging-sign board is not drawn.
 */
@Mixin(HangingSignRenderer.class)
public abstract class HangingSignRendererMixin {

    /**
     * Built once and shared by every call; the root part has no cubes and no children, so there is
     * nothing to draw.
     */
    @Unique
    private static final Model.Simple PRISM_EMPTY_MODEL = new Model.Simple(
            new ModelPart(List.of(), Map.of()),
            RenderType::entityCutoutNoCull);

    @Inject(method = "getSignModel", at = @At("HEAD"), cancellable = true)
    private void prismcraft$skipPrismHangingSignBody(BlockState blockState, WoodType woodType, CallbackInfoReturnable<Model.Simple> cir) {
        // Both the standing and the wall block class are checked; a block of any other class keeps
        // the vanilla model.
        if (blockState.getBlock() instanceof PrismHangingSignBlock || blockState.getBlock() instanceof PrismWallHangingSignBlock) {
            cir.setReturnValue(PRISM_EMPTY_MODEL);
        }
    }
}
