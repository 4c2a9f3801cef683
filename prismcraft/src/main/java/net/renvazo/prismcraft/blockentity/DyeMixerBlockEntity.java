/*
 * Runs the Dye Mixer's 11-slot inventory and its mixing process. Each selectDye call appends one
 * hex digit to steps and, the first time a dye colour is used since the last reset, consumes one
 * matching dye from slots 0-8 and sets that colour's bit in paid. The stack in INPUT is then
 * re-dyed to the average of all steps. undo(false) drops the last step, undo(true) clears steps
 * and paid, and savePattern copies the input's colour onto the pattern only after such a reset.
 * Items, steps and paid are saved together and sent whole to clients.
 */
package net.renvazo.prismcraft.blockentity;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.renvazo.prismcraft.menu.DyeMixerMenu;
import net.renvazo.prismcraft.util.PrismColorHelper;

/**
 * The Dye Mixer: dyes in slots 0-8, prism blocks to dye in 9, a Dye Pattern in 10, and the dye
 * steps of the current process, whose colour is the average of the steps' dyes.
 */
public class DyeMixerBlockEntity extends BlockEntity implements Container, MenuProvider {
    /**
     * Dyes occupy slots 0-8, so INPUT also serves as the exclusive end of the dye search in
     * selectDye.
     */
    public static final int INPUT = 9;
    public static final int PATTERN = 10;

    private final NonNullList<ItemStack> items = NonNullList.withSize(11, ItemStack.EMPTY);
    // One hex digit (dye id) per step, and a bit per dye paid for since the last reset.
    private String steps = "";
    /**
     * Bit n is set once a dye of ordinal n has been consumed; any nonzero value means a process is
     * running, which sameProcess and savePattern test.
     */
    private int paid;

    public DyeMixerBlockEntity(final BlockPos pos, final BlockState state) {
        super(ModBlockEntities.DYE_MIXER.get(), pos, state);
    }

    // The mixer at pos, if loaded and within the sender's reach, as SavePatternPacket checks.
    public static DyeMixerBlockEntity inReach(Player player, BlockPos pos) {
        // Returns null when the player is not a server player, the chunk is not loaded, the block
        // is outside reach with a 1.0 margin, or the entity there is not a mixer.
        return player instanceof ServerPlayer sp && sp.level().isLoaded(pos) && sp.canInteractWithBlock(pos, 1.0)
                && sp.level().getBlockEntity(pos) instanceof DyeMixerBlockEntity mixer ? mixer : null;
    }

    public int getMixedColor() {
        // No steps means the mix is white.
        if (steps.isEmpty()) return 0xFFFFFF;
        int r = 0, g = 0, b = 0, n = steps.length();
        for (char step : steps.toCharArray()) {
            // Each step digit is a DyeColor ordinal 0-15, turned back into that dye's texture
            // colour.
            int rgb = DyeColor.values()[Character.digit(step, 16)].getTextureDiffuseColor();
            r += rgb >> 16 & 0xFF;
            g += rgb >> 8 & 0xFF;
            b += rgb & 0xFF;
        }
        // Each channel is averaged with integer division, so it truncates: two steps with red
        // channels 255 and 0 give 255 / 2 = 127.
        return r / n << 16 | g / n << 8 | b / n;
    }

    // Adds a step; a dye is taken the first time its colour is used since the last reset.
    public void selectDye(int dye) {
        // Ids outside 0-15, or an input that no longer shows this process's colour, are ignored,
        // so nothing is consumed until a reset.
        if (dye < 0 || dye > 15 || !sameProcess()) return;
        if ((paid >> dye & 1) == 0) {
            int slot = 0;
            while (slot < INPUT && !(items.get(slot).getItem() instanceof DyeItem d && d.getDyeColor().ordinal() == dye)) slot++;
            // No matching dye in slots 0-8 means no step is added and nothing changes.
            if (slot == INPUT) return;
            items.get(slot).shrink(1);
            // Repeats of a paid colour cost nothing until a reset clears paid: red, blue, red
            // consumes one red dye and one blue dye.
            paid |= 1 << dye;
        }
        // forDigit writes 10-15 as lowercase a-f, which Character.digit reads back in
        // getMixedColor.
        steps += Character.forDigit(dye, 16);
        dyeInput();
    }

    // UNDO removes the last step; RESET (all) clears the steps for a new process.
    public void undo(boolean all) {
        // A reset leaves the input's current colour in place and clears only the process; that
        // zero paid is what lets savePattern run afterwards.
        if (all) {
            steps = "";
            paid = 0;
            AbstractColoredBlockEntity.sendUpdate(this);
        } else if (!steps.isEmpty() && sameProcess()) {
            steps = steps.substring(0, steps.length() - 1);
            dyeInput();
        }
    }

    // The dyed item's colour onto the Dye Pattern, once the mixer is reset.
    public void savePattern() {
        DyedItemColor dyed = items.get(INPUT).get(DataComponents.DYED_COLOR);
        // Saving needs paid == 0 (a reset mixer), a dyed input and an item in the pattern slot;
        // otherwise nothing changes.
        if (paid != 0 || dyed == null || items.get(PATTERN).isEmpty()) return;
        PrismColorHelper.setPatternColor(items.get(PATTERN), dyed.rgb());
        AbstractColoredBlockEntity.sendUpdate(this);
    }

    private DyedItemColor stepColor() {
        // Null when there are no steps, so an empty process compares equal to an input with no
        // dyed colour.
        return steps.isEmpty() ? null : new DyedItemColor(getMixedColor());
    }

    // Blocks not showing this process's colour start a new one: reset first.
    private boolean sameProcess() {
        ItemStack input = items.get(INPUT);
        // True when no dye has been paid for yet, the slot is empty, or the input's colour equals
        // the current mix; putting in a block dyed elsewhere after paying makes this false until
        // undo(true).
        return paid == 0 || input.isEmpty() || Objects.equals(input.get(DataComponents.DYED_COLOR), stepColor());
    }

    private void dyeInput() {
        // The mix is written onto the whole stack in INPUT, every item in it, and then synced.
        items.get(INPUT).set(DataComponents.DYED_COLOR, stepColor());
        AbstractColoredBlockEntity.sendUpdate(this);
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        // setChanged is called only when something was actually taken out.
        ItemStack part = ContainerHelper.removeItem(items, slot, count);
        if (!part.isEmpty()) setChanged();
        return part;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        // Only the slots are cleared; steps and paid keep their values.
        items.clear();
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.prismcraft.dye_mixer");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        return new DyeMixerMenu(id, inventory, this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full saved data, steps and paid included, is sent to clients.
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        ContainerHelper.saveAllItems(output, items);
        output.putString("Steps", steps);
        output.putInt("Paid", paid);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        // Clearing first means slots missing from the saved list load as empty rather than keeping
        // their old stacks.
        items.clear();
        ContainerHelper.loadAllItems(input, items);
        // Missing keys load as an empty, reset process.
        steps = input.getStringOr("Steps", "");
        paid = input.getIntOr("Paid", 0);
    }
}
