// Stand-in for Minecraft's BlockRenderDispatcher: built-in models. A potted plant is a pot, dirt and two
// crossed plant quads (tinted for ferns); any other block is a cube on its own texture.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockModelPart;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private static final Set<String> TINTED_PLANTS = Set.of("fern", "short_grass");
    private final Map<BlockState, BlockStateModel> models = new HashMap<>();

    public BlockStateModel getBlockModel(BlockState state) { return models.computeIfAbsent(state, BlockRenderDispatcher::bake); }

    /**
     * Unlike Minecraft, which reads models from resource-pack files, each model is built here from
     * the block's id alone, so the state's properties never change it.
     */
    private static BlockStateModel bake(BlockState state) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        Map<Direction, List<BakedQuad>> culled = new EnumMap<>(Direction.class);
        List<BakedQuad> unculled = new ArrayList<>();
        if (id.getPath().startsWith("potted_")) {
            String plant = id.getPath().substring("potted_".length());
            TextureAtlasSprite pot = sprite(ResourceLocation.withDefaultNamespace("block/flower_pot"));
            for (Direction d : Direction.values()) {
                BakedQuad q = face(d, 5 / 16f, 0, 5 / 16f, 11 / 16f, 6 / 16f, 11 / 16f, pot, -1);
                if (d == Direction.DOWN) culled.put(d, List.of(q));
                else if (d != Direction.UP) unculled.add(q);
            }
            unculled.add(face(Direction.UP, 6 / 16f, 0, 6 / 16f, 10 / 16f, 4 / 16f, 10 / 16f,
                    sprite(ResourceLocation.withDefaultNamespace("block/dirt")), -1));
            TextureAtlasSprite leaf = sprite(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + plant));
            int tint = TINTED_PLANTS.contains(plant) ? 0 : -1;
            float a = 0.15f, b = 0.85f, y0 = 4 / 16f, y1 = 1;
            unculled.add(new BakedQuad(new float[] {a, y1, a, a, y0, a, b, y0, b, b, y1, b}, tint, Direction.NORTH, leaf));
            unculled.add(new BakedQuad(new float[] {a, y1, b, a, y0, b, b, y0, a, b, y1, a}, tint, Direction.EAST, leaf));
        } else {
            TextureAtlasSprite own = sprite(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath()));
            for (Direction d : Direction.values()) culled.put(d, List.of(face(d, 0, 0, 0, 1, 1, 1, own, -1)));
        }
        BlockModelPart part = side -> side == null ? unculled : culled.getOrDefault(side, List.of());
        return (level, pos, st, random, parts) -> parts.add(part);
    }

    private static TextureAtlasSprite sprite(ResourceLocation name) { return new TextureAtlasSprite(new SpriteContents(name)); }

    /** The quad on side d of the box (x0,y0,z0)-(x1,y1,z1). */
    private static BakedQuad face(Direction d, float x0, float y0, float z0, float x1, float y1, float z1, TextureAtlasSprite sprite, int tint) {
        float[] p = switch (d) {
            case DOWN -> new float[] {x0, y0, z1, x0, y0, z0, x1, y0, z0, x1, y0, z1};
            case UP -> new float[] {x0, y1, z0, x0, y1, z1, x1, y1, z1, x1, y1, z0};
            case NORTH -> new float[] {x1, y1, z0, x1, y0, z0, x0, y0, z0, x0, y1, z0};
            case SOUTH -> new float[] {x0, y1, z1, x0, y0, z1, x1, y0, z1, x1, y1, z1};
            case WEST -> new float[] {x0, y1, z0, x0, y0, z0, x0, y0, z1, x0, y1, z1};
            case EAST -> new float[] {x1, y1, z1, x1, y0, z1, x1, y0, z0, x1, y1, z0};
        };
        return new BakedQuad(p, tint, d, sprite);
    }
}
