// Stand-in for Minecraft's HangingSignRenderer: hanging signs. getSignModel is the mixin target.
package net.minecraft.client.renderer.blockentity;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class HangingSignRenderer extends AbstractSignRenderer {
    private static final Model.Simple MODEL = new Model.Simple(new ModelPart(List.of(), Map.of(
            "board", new ModelPart(List.of(new ModelPart.Cube(-7, 0, -1, 7, 10, 1)), Map.of()),
            "chains", new ModelPart(List.of(new ModelPart.Cube(-5, -6, 0, 5, 0, 0)), Map.of()))),
            RenderType::entityCutoutNoCull);

    public HangingSignRenderer(BlockEntityRendererProvider.Context context) { super(context); }

    @Override
    protected Model.Simple getSignModel(BlockState state, WoodType woodType) {
        // Every block state and wood type gets this one model here, whereas Minecraft's renderer
        // picks the hanging sign model from the wood type and the block state.
        return MODEL;
    }

    @Override
    protected ResourceLocation getTexture(WoodType woodType) {
        return ResourceLocation.withDefaultNamespace("textures/entity/signs/hanging/" + woodType.name() + ".png");
    }
}
