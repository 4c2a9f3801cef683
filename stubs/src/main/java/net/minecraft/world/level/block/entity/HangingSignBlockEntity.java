// Stand-in for Minecraft's HangingSignBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class HangingSignBlockEntity extends SignBlockEntity {
    public static final BlockEntityType<HangingSignBlockEntity> TYPE = new BlockEntityType<>(HangingSignBlockEntity::new);

    public HangingSignBlockEntity(BlockPos pos, BlockState state) { this(TYPE, pos, state); }

    public HangingSignBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
