// Stand-in for Minecraft's SignRenderer: standing and wall signs. getSignModel is the mixin target.
package net.minecraft.client.renderer.blockentity;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class SignRenderer extends AbstractSignRenderer {
    private static final Model.Simple MODEL = new Model.Simple(new ModelPart(List.of(), Map.of(
            "sign", new ModelPart(List.of(new ModelPart.Cube(-12, -14, -1, 12, -2, 1)), Map.of()),
            "stick", new ModelPart(List.of(new ModelPart.Cube(-1, -2, -1, 1, 12, 1)), Map.of()))),
            RenderType::entityCutoutNoCull);

    public SignRenderer(BlockEntityRendererProvider.Context context) { super(context); }

    @Override
    protected Model.Simple getSignModel(BlockState state, WoodType woodType) {
        // Every block state and wood type gets this one model here, whereas Minecraft chooses the
        // model by wood type and by whether the sign stands or hangs on a wall.
        return MODEL;
    }

    @Override
    protected ResourceLocation getTexture(WoodType woodType) {
        return ResourceLocation.withDefaultNamespace("textures/entity/signs/" + woodType.name() + ".png");
    }
}
