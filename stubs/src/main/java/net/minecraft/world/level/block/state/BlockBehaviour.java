// Stand-in for Minecraft's BlockBehaviour: the overridable behaviour of a block and its build properties.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected abstract MapCodec<? extends Block> codec();

    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Minecraft's default outline shape is a full block whether or not the block has
        // collision; this stub shrinks it for blocks without collision.
        return properties.hasCollision ? Shapes.block() : Shapes.box(0.25, 0, 0.25, 0.75, 0.75, 0.75);
    }

    /** Drops the block's own item, as a plain "drop self" loot table does. */
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        ItemStack self = new ItemStack(((Block) this).asItem());
        return self.is(Items.AIR) ? List.of() : List.of(self);
    }

    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

    public InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                       InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        boolean hasCollision = true;

        public static Properties of() { return new Properties(); }

        public Properties noCollision() {
            hasCollision = false;
            return this;
        }
    }
}
