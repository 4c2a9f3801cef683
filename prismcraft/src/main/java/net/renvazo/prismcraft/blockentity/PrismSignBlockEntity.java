/*
 * Adds a colour to the vanilla sign entity. It repeats AbstractColoredBlockEntity's field,
 * accessors and save/load steps and calls that class's static helpers, because it extends
 * SignBlockEntity instead.
 */
package net.renvazo.prismcraft.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlockEntity;

/**
 * Standing or wall sign text plus the sign's RGB colour, saved under "Color".
 */
public class PrismSignBlockEntity extends SignBlockEntity implements IPrismColoredBlockEntity {
    private int color = IPrismColoredBlock.DEFAULT_COLOR;

    public PrismSignBlockEntity(final BlockPos pos, final BlockState state) {
        super(ModBlockEntities.PRISM_SIGN_ENTITY.get(), pos, state);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void setColor(final int color) {
        this.color = color;
        // Marks the sign for saving and, once it is in a level, resends it to clients.
        AbstractColoredBlockEntity.sendUpdate(this);
    }

    @Override
    protected void saveAdditional(final ValueOutput output) {
        super.saveAdditional(output);
        // The colour is stored next to the sign's text data, after super writes it.
        AbstractColoredBlockEntity.saveColor(output, color);
    }

    @Override
    protected void loadAdditional(final ValueInput input) {
        super.loadAdditional(input);
        // A missing or unreadable colour loads as white.
        color = AbstractColoredBlockEntity.loadColor(input);
    }
}
