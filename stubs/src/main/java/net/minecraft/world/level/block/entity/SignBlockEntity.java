// Stand-in for Minecraft's SignBlockEntity: the front and back text of a sign, sending clients what it saves.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    public static final BlockEntityType<SignBlockEntity> TYPE = new BlockEntityType<>(SignBlockEntity::new);
    private SignText frontText = new SignText();
    private SignText backText = new SignText();

    public SignBlockEntity(BlockPos pos, BlockState state) { this(TYPE, pos, state); }

    public SignBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public SignText getFrontText() { return frontText; }

    public SignText getBackText() { return backText; }

    public boolean setText(SignText text, boolean front) {
        if (front) frontText = text;
        else backText = text;
        // Minecraft also notifies clients and returns false for unchanged text; here the result is
        // always true.
        setChanged();
        return true;
    }

    /**
     * Text is never saved here, so this tag is empty.
     */
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return saveWithoutMetadata(registries); }

    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
}
