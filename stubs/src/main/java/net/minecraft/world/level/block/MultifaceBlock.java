// Stand-in for Minecraft's MultifaceBlock: a thin block on one or more faces of its cell, a boolean property per
// face. Placed against a block, it takes the face touching that block; the same item used on the cell adds the
// face the player looks toward.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class MultifaceBlock extends Block {
    private static final Map<Direction, BooleanProperty> FACES = new EnumMap<>(Direction.class);

    static {
        for (Direction face : Direction.values()) FACES.put(face, BooleanProperty.create(face.getSerializedName()));
    }

    public MultifaceBlock(Properties properties) { super(properties); }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        FACES.values().forEach(builder::add);
    }

    public static Set<Direction> availableFaces(BlockState state) {
        Set<Direction> faces = EnumSet.noneOf(Direction.class);
        FACES.forEach((face, property) -> { if (state.getValue(property)) faces.add(face); });
        return faces;
    }

    @Override public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState here = context.getLevel().getBlockState(context.getClickedPos());
        return (here.is(this) ? here : defaultBlockState()).setValue(FACES.get(context.getClickedFace().getOpposite()), true);
    }

    @Override public boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        return context.getItemInHand().is(asItem()) && !state.getValue(FACES.get(context.getClickedFace().getOpposite()));
    }
}
