package net.renvazo.prismcraft.blockentity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlockEntity;

/**
 * A block entity holding one RGB colour, white until set, saved under "Color". Pots and the
 * barrel extend this rather than PrismColoredBlockEntity, so code that looks for
 * PrismColoredBlockEntity (the honey tint) finds plain prism blocks only. The static helpers
 * serve the sign entities too. Clients get the saved data when the chunk or a block update is sent.
 */
public abstract class AbstractColoredBlockEntity extends BlockEntity implements IPrismColoredBlockEntity {
    public static final String COLOR_KEY = "Color";

    private int color = IPrismColoredBlock.DEFAULT_COLOR;

    protected AbstractColoredBlockEntity(final BlockEntityType<?> type, final BlockPos pos, final BlockState state) {
        super(type, pos, state);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void setColor(final int color) {
        this.color = color;
        sendUpdate(this);
    }

    @Override
    protected void saveAdditional(final ValueOutput output) {
        super.saveAdditional(output);
        saveColor(output, color);
    }

    @Override
    protected void loadAdditional(final ValueInput input) {
        super.loadAdditional(input);
        color = loadColor(input);
    }

    @Override
    public CompoundTag getUpdateTag(final HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    public static void saveColor(final ValueOutput output, final int color) {
        output.putInt(COLOR_KEY, color);
    }

    /**
     * Reads "Color" as an int (as saved, or as a falling block carries it) or as a "#RRGGBB"
     * string (as /setblock data gives it). Absent or unreadable gives white.
     */
    public static int loadColor(final ValueInput input) {
        final Optional<Integer> value = input.getInt(COLOR_KEY);
        if (value.isPresent()) return value.get() & 0xFFFFFF;
        return input.getString(COLOR_KEY).map(AbstractColoredBlockEntity::parseHex)
                .orElse(IPrismColoredBlock.DEFAULT_COLOR);
    }

    private static int parseHex(final String text) {
        final String hex = text.startsWith("#") ? text.substring(1) : text;
        return hex.matches("[0-9A-Fa-f]{6}") ? Integer.parseInt(hex, 16) : IPrismColoredBlock.DEFAULT_COLOR;
    }

    /**
     * Marks the entity for saving and, once it is in a level, sends the unchanged state to
     * clients so they redraw with the new data.
     */
    public static void sendUpdate(final BlockEntity entity) {
        entity.setChanged();
        if (entity.getLevel() != null) {
            final BlockState state = entity.getBlockState();
            entity.getLevel().sendBlockUpdated(entity.getBlockPos(), state, state, Block.UPDATE_ALL);
        }
    }
}
