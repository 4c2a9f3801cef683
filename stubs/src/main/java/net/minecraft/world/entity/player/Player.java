// Stand-in for Minecraft's Player: inventory, game mode, received messages and sounds, and the look ray.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final String name;
    public AbstractContainerMenu containerMenu;
    private boolean creative;
    /** Messages shown to this player: chat lines and action bar lines. */
    public final List<Message> messages = new ArrayList<>();
    /** Sounds this player played. */
    public final List<SoundEvent> sounds = new ArrayList<>();

    public record Message(Component text, boolean actionBar) {}

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public Component getName() { return Component.literal(name); }

    public Inventory getInventory() { return inventory; }

    @Override public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : inventory.getItem(Inventory.SLOT_OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.SLOT_OFFHAND, stack);
    }

    public boolean isCreative() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    /**
     * Fixed at 1.62 here whatever the pose, while in Minecraft crouching or swimming lowers the
     * eyes.
     */
    @Override public float getEyeHeight() { return 1.62f; }

    /**
     * A fixed 4.5 here, where Minecraft reads the player's block interaction range attribute.
     */
    public double blockInteractionRange() { return 4.5; }

    /** True when the block's box is within reach of the eyes, plus the given margin. */
    public boolean canInteractWithBlock(BlockPos pos, double margin) {
        Vec3 eye = getEyePosition();
        double nx = Math.max(pos.getX(), Math.min(pos.getX() + 1, eye.x));
        double ny = Math.max(pos.getY(), Math.min(pos.getY() + 1, eye.y));
        double nz = Math.max(pos.getZ(), Math.min(pos.getZ() + 1, eye.z));
        return eye.distanceTo(new Vec3(nx, ny, nz)) < blockInteractionRange() + margin;
    }

    public void displayClientMessage(Component text, boolean actionBar) { messages.add(new Message(text, actionBar)); }

    public void sendSystemMessage(Component text) { messages.add(new Message(text, false)); }

    /**
     * Only records the sound, where Minecraft plays it in the level.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { sounds.add(sound); }

    /** Walks the block grid along the look vector and reports the first non-air block and the face entered. */
    public HitResult pick(double distance, float partialTick, boolean fluids) {
        Vec3 from = getEyePosition();
        Vec3 dir = getViewVector(partialTick);
        int x = (int) Math.floor(from.x), y = (int) Math.floor(from.y), z = (int) Math.floor(from.z);
        int sx = (int) Math.signum(dir.x), sy = (int) Math.signum(dir.y), sz = (int) Math.signum(dir.z);
        double tx = boundary(from.x, dir.x, x), ty = boundary(from.y, dir.y, y), tz = boundary(from.z, dir.z, z);
        double dx = sx == 0 ? Double.MAX_VALUE : Math.abs(1 / dir.x);
        double dy = sy == 0 ? Double.MAX_VALUE : Math.abs(1 / dir.y);
        double dz = sz == 0 ? Double.MAX_VALUE : Math.abs(1 / dir.z);
        Direction face = Direction.UP;
        double t = 0;
        while (t <= distance) {
            BlockPos pos = new BlockPos(x, y, z);
            if (!level().getBlockState(pos).isAir()) return new BlockHitResult(from.add(dir.scale(t)), face, pos, false);
            if (tx <= ty && tx <= tz) {
                t = tx; tx += dx; x += sx; face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (ty <= tz) {
                t = ty; ty += dy; y += sy; face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tz; tz += dz; z += sz; face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
        }
        Vec3 end = from.add(dir.scale(distance));
        return BlockHitResult.miss(end, face, BlockPos.containing(end.x, end.y, end.z));
    }

    private static double boundary(double start, double d, int cell) {
        if (d > 0) return (cell + 1 - start) / d;
        if (d < 0) return (start - cell) / -d;
        return Double.MAX_VALUE;
    }
}
