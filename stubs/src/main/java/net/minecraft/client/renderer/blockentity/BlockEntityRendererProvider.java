// Stand-in for Minecraft's BlockEntityRendererProvider: makes a renderer from the renderer context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
    BlockEntityRenderer<T, S> create(Context context);

    /**
     * Unlike Minecraft's context, this one holds only the font and item model resolver.
     */
    class Context {
        private final Font font;
        private final ItemModelResolver itemModelResolver;

        public Context(Font font, ItemModelResolver itemModelResolver) {
            this.font = font;
            this.itemModelResolver = itemModelResolver;
        }

        public Font getFont() { return font; }

        public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
    }
}
