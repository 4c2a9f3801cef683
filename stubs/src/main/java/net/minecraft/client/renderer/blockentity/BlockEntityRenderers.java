// Stand-in for Minecraft's BlockEntityRenderers: the renderer provider registered for each block-entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new LinkedHashMap<>();

    private BlockEntityRenderers() {}

    public static <T extends BlockEntity, S extends BlockEntityRenderState> void register(
            BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Host helper: how many block entity types have a renderer. */
    public static int count() { return PROVIDERS.size(); }

    /** Host helper: the provider registered for a type, or null. */
    public static BlockEntityRendererProvider<?, ?> get(BlockEntityType<?> type) { return PROVIDERS.get(type); }
}
