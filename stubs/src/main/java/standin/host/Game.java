// Stand-in host: one world with one player, and the player's actions turned into the calls the game would make.
package standin.host;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.WorldStorage;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class Game {
    private static Game current;
    public final ModLoader loader;
    public final Path gameDir;
    public final MinecraftServer server;
    public final ServerLevel serverLevel;
    public final ClientLevel clientLevel;
    public final ServerPlayer serverPlayer;
    public final LocalPlayer player;
    public final Minecraft mc;

    private Game(Path gameDir, String playerName) {
        this.loader = ModLoader.load();
        this.gameDir = gameDir;
        Path worldFolder = gameDir.resolve("saves").resolve("world");
        WorldStorage storage = new WorldStorage();
        server = new MinecraftServer(worldFolder, storage);
        serverLevel = server.overworld();
        WorldSave.load(serverLevel, worldFolder);
        VanillaCommands.register(server.getCommands().getDispatcher());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        Recipes.load(server.getRecipeManager());

        serverPlayer = new ServerPlayer(server, serverLevel, playerName);
        serverPlayer.setUUID(UUID.nameUUIDFromBytes(playerName.getBytes()));
        clientLevel = new ClientLevel(storage);
        player = new LocalPlayer(clientLevel, playerName, new ClientPacketListener(serverPlayer));
        player.setUUID(serverPlayer.getUUID());
        mc = Minecraft.createForHost(gameDir.toFile(), clientLevel, player);
        current = this;
        teleport(new Vec3(0.5, 64, 0.5), new Vec3(0.5, 65.62, 10.5));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
        // The player starts on an empty slot, past login gifts.
        Inventory inv = serverPlayer.getInventory();
        while (!inv.getSelectedItem().isEmpty()) inv.setSelectedSlot(inv.getSelectedSlot() + 1);
        afterAction();
    }

    /** Loads the mod (once per JVM) and starts a world under the game directory, reading what was saved there. */
    public static Game start(Path gameDir) { return new Game(gameDir, "Player"); }

    public static Game start(Path gameDir, String playerName) { return new Game(gameDir, playerName); }

    public static Game current() { return current; }

    /** Saves the world and its data, then starts it again from the folder. */
    public Game restart() {
        save();
        return new Game(gameDir, serverPlayer.getName().getString());
    }

    public void save() {
        WorldSave.save(serverLevel, server.getWorldFolder());
        server.saveAll();
    }

    /** Runs the server tasks queued by the action and sends the server's inventory to the client, as a tick would. */
    public void afterAction() {
        server.runAllTasks();
        Inventory from = serverPlayer.getInventory(), to = player.getInventory();
        for (int i = 0; i < from.getContainerSize(); i++) to.setItem(i, from.getItem(i).copy());
        to.setSelectedSlot(from.getSelectedSlot());
        player.setCreative(serverPlayer.isCreative());
        // The open menu's slots, as the game's menu sync sends them.
        AbstractContainerMenu serverMenu = serverPlayer.containerMenu, clientMenu = player.containerMenu;
        if (serverMenu != null && clientMenu != null && serverMenu.getType() == clientMenu.getType())
            for (int i = 0; i < serverMenu.slots.size(); i++) clientMenu.getSlot(i).set(serverMenu.getSlot(i).getItem().copy());
        mc.hitResult = player.pick(player.blockInteractionRange(), 0, false);
    }

    // ---- actions ----

    /** A chat line: commands start with '/'. */
    public void chat(String line) {
        if (line.startsWith("/")) server.getCommands().performPrefixedCommand(new CommandSourceStack(serverPlayer), line);
        else serverPlayer.sendSystemMessage(net.minecraft.network.chat.Component.literal("<" + serverPlayer.getName().getString() + "> " + line));
        afterAction();
    }

    /** Moves both views of the player to a position, looking at a point. */
    public void teleport(Vec3 feet, Vec3 lookAt) {
        for (Player p : List.of(serverPlayer, player)) {
            p.setPos(feet.x, feet.y, feet.z);
            p.lookAt(lookAt);
        }
        mc.hitResult = player.pick(player.blockInteractionRange(), 0, false);
    }

    /** Looks at the centre of a block face from one block in front of it. */
    public void lookAtFace(BlockPos pos, Direction face) {
        Vec3 target = new Vec3(pos.getX() + 0.5 + face.getStepX() * 0.5, pos.getY() + 0.5 + face.getStepY() * 0.5, pos.getZ() + 0.5 + face.getStepZ() * 0.5);
        Vec3 eye = target.add(face.getStepX() * 1.5, face.getStepY() * 1.5, face.getStepZ() * 1.5);
        if (face.getAxis() != Direction.Axis.Y) eye = eye.add(0, 0.001, 0);
        else eye = eye.add(0.001, 0, 0);
        teleport(eye.add(0, -player.getEyeHeight(), 0), target);
    }

    public void give(ItemStack stack) {
        receive(serverPlayer, stack);
        afterAction();
    }

    /** A stack given to a player goes to the main hand if it is empty, else into the inventory. */
    static void receive(Player player, ItemStack stack) {
        if (player.getMainHandItem().isEmpty()) player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        else player.getInventory().add(stack);
    }

    public void setCreative(boolean creative) {
        serverPlayer.setCreative(creative);
        afterAction();
    }

    /** Right click: on the targeted block first (server side), then the held item's use, client side then server side. */
    public InteractionResult use(InteractionHand hand) {
        InteractionResult result = InteractionResult.PASS;
        if (mc.hitResult instanceof BlockHitResult hit && hit.getType() == HitResult.Type.BLOCK) {
            ItemStack stack = serverPlayer.getItemInHand(hand);
            BlockState state = serverLevel.getBlockState(hit.getBlockPos());
            result = state.getBlock().useItemOn(stack, state, serverLevel, hit.getBlockPos(), serverPlayer, hand, hit);
            if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND)
                result = state.getBlock().useWithoutItem(state, serverLevel, hit.getBlockPos(), serverPlayer, hit);
            if (!result.consumesAction() && result != InteractionResult.FAIL && !stack.isEmpty())
                result = stack.getItem().useOn(new UseOnContext(serverLevel, serverPlayer, hand, hit));
        }
        if (!result.consumesAction() && result != InteractionResult.FAIL) {
            ItemStack clientStack = player.getItemInHand(hand);
            if (!clientStack.isEmpty()) clientStack.getItem().use(clientLevel, player, hand);
            ItemStack serverStack = serverPlayer.getItemInHand(hand);
            if (!serverStack.isEmpty()) result = serverStack.getItem().use(serverLevel, serverPlayer, hand);
        }
        afterAction();
        return result;
    }

    public InteractionResult use() { return use(InteractionHand.MAIN_HAND); }

    /** Breaks the targeted or given block with the held tool and returns what it drops. */
    public List<ItemStack> breakBlock(BlockPos pos) {
        // A door breaks from its lower half, which drops it; the upper half goes with it.
        if (serverLevel.getBlockState(pos).getBlock() instanceof DoorBlock
                && serverLevel.getBlockState(pos).getValue(DoorBlock.HALF) == DoubleBlockHalf.UPPER) pos = pos.below();
        BlockState state = serverLevel.getBlockState(pos);
        BlockEntity be = serverLevel.getBlockEntity(pos);
        LootParams.Builder builder = new LootParams.Builder(serverLevel)
                .withParameter(LootContextParams.BLOCK_STATE, state)
                .withParameter(LootContextParams.ORIGIN, new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5))
                .withParameter(LootContextParams.THIS_ENTITY, (Entity) serverPlayer);
        ItemStack tool = serverPlayer.getMainHandItem();
        if (!tool.isEmpty()) builder.withParameter(LootContextParams.TOOL, tool);
        if (be != null) builder.withParameter(LootContextParams.BLOCK_ENTITY, be);
        List<ItemStack> drops = new ArrayList<>(state.getBlock().getDrops(state, builder));
        serverLevel.removeBlock(pos, false);
        if (state.getBlock() instanceof DoorBlock) serverLevel.removeBlock(pos.above(), false);
        afterAction();
        return drops;
    }

    /** The pick-block key: the client event first; vanilla pick only when nobody cancelled it. */
    public ItemStack pickBlock() {
        if (ClientSetup.pickBlockCancelled()) {
            afterAction();
            return ItemStack.EMPTY;
        }
        ItemStack picked = ItemStack.EMPTY;
        if (mc.hitResult instanceof BlockHitResult hit && hit.getType() == HitResult.Type.BLOCK) {
            BlockState state = serverLevel.getBlockState(hit.getBlockPos());
            picked = state.getBlock().getCloneItemStack(serverLevel, hit.getBlockPos(), state, true, serverPlayer);
            if (!picked.isEmpty()) receive(serverPlayer, picked.copy());
        }
        afterAction();
        return picked;
    }

    /** Uses an axe on a block: NeoForge's tool modification event decides the stripped state. */
    public void strip(BlockPos pos) {
        BlockState state = serverLevel.getBlockState(pos);
        BlockEvent.BlockToolModificationEvent event = NeoForge.EVENT_BUS.post(new BlockEvent.BlockToolModificationEvent(
                serverLevel, pos, state, serverPlayer, serverPlayer.getMainHandItem(), ItemAbilities.AXE_STRIP));
        if (!event.isCanceled() && event.getFinalState() != null && event.getFinalState() != state)
            serverLevel.setBlock(pos, event.getFinalState(), Block.UPDATE_ALL);
        afterAction();
    }

    /** Advances the world: scheduled block ticks, entities, the player tick event, then the server tasks. */
    public void tick(int ticks) {
        WorldStorage storage = serverLevel.storage();
        for (int t = 0; t < ticks; t++) {
            storage.gameTime++;
            for (WorldStorage.ScheduledTick due : new ArrayList<>(storage.scheduledTicks)) {
                if (due.due() > storage.gameTime) continue;
                storage.scheduledTicks.remove(due);
                BlockState state = serverLevel.getBlockState(due.pos());
                if (state.getBlock() == due.block()) state.getBlock().tick(state, serverLevel, due.pos(), serverLevel.random);
            }
            for (Entity e : new ArrayList<>(storage.entities)) {
                e.tick();
                if (e.isRemoved()) storage.entities.remove(e);
            }
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(serverPlayer));
            afterAction();
        }
    }

    /** The messages the player received since the last call, as plain text. */
    public List<String> takeMessages() {
        List<String> out = new ArrayList<>();
        for (Player.Message m : serverPlayer.messages) out.add(m.text().getString());
        serverPlayer.messages.clear();
        return out;
    }
}
