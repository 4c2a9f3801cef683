// Stand-in for Minecraft's Model: a tree of model parts plus how to pick its render type from a texture.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {
    protected final ModelPart root;
    private final Function<ResourceLocation, RenderType> renderType;

    protected Model(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        this.root = root;
        this.renderType = renderType;
    }

    public ModelPart root() { return root; }

    public final RenderType renderType(ResourceLocation texture) { return renderType.apply(texture); }

    public static class Simple extends Model {
        public Simple(ModelPart root, Function<ResourceLocation, RenderType> renderType) { super(root, renderType); }
    }
}
