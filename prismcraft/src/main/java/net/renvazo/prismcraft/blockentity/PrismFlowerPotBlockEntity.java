package net.renvazo.prismcraft.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

/**
 * The colour of a placed prism flower pot and the plant in it (null when empty). The plant is
 * saved under "Flower" as its item id.
 */
public class PrismFlowerPotBlockEntity extends AbstractColoredBlockEntity {
    public static final String FLOWER_KEY = "Flower";

    private @Nullable Item flower;

    public PrismFlowerPotBlockEntity(final BlockPos pos, final BlockState state) {
        super(ModBlockEntities.PRISM_FLOWER_POT_ENTITY.get(), pos, state);
    }

    public @Nullable Item getFlower() {
        return flower;
    }

    public void setFlower(final @Nullable Item flower) {
        this.flower = flower;
        sendUpdate(this);
    }

    @Override
    protected void saveAdditional(final ValueOutput output) {
        super.saveAdditional(output);
        if (flower != null) {
            output.putString(FLOWER_KEY, BuiltInRegistries.ITEM.getKey(flower).toString());
        }
    }

    @Override
    protected void loadAdditional(final ValueInput input) {
        super.loadAdditional(input);
        // An unknown id leaves the pot empty.
        flower = input.getString(FLOWER_KEY)
                .map(ResourceLocation::tryParse)
                .flatMap(BuiltInRegistries.ITEM::getOptional)
                .filter(item -> item != Items.AIR)
                .orElse(null);
    }
}
