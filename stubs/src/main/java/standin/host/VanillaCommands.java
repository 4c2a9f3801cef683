// Stand-in for the three vanilla commands a player needs to set up a run: /give, /setblock and /tp.
package standin.host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public final class VanillaCommands {
    private VanillaCommands() {}

    /** x y z, each a number or ~ / ~n relative to the player. */
    public record Coordinates(double[] values, boolean[] relative) {
        /**
         * Only absolute and ~ relative values are handled, with no ^ local coordinates as vanilla
         * allows.
         */
        Vec3 resolve(Vec3 origin) {
            double[] o = {origin.x, origin.y, origin.z};
            double[] r = new double[3];
            for (int i = 0; i < 3; i++) r[i] = relative[i] ? o[i] + values[i] : values[i];
            return new Vec3(r[0], r[1], r[2]);
        }
    }

    public record BlockInput(Block block, CompoundTag data) {}

    static final ArgumentType<Coordinates> COORDINATES = reader -> {
        double[] values = new double[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) reader.skipWhitespace();
            if (reader.canRead() && reader.peek() == '~') {
                reader.skip();
                relative[i] = true;
                values[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0;
            } else {
                values[i] = reader.readDouble();
            }
        }
        return new Coordinates(values, relative);
    };

    static final ArgumentType<String> SELF = reader -> {
        if (!reader.getRemaining().startsWith("@s")) throw new SimpleCommandExceptionType("Expected @s").createWithContext(reader);
        reader.setCursor(reader.getCursor() + 2);
        return "@s";
    };

    static final ArgumentType<Item> ITEM = reader -> entry(reader, BuiltInRegistries.ITEM, "Unknown item");

    /**
     * No [property=value] block-state part is parsed, so the block is always placed in its default
     * state.
     */
    static final ArgumentType<BlockInput> BLOCK = reader -> {
        Block block = entry(reader, BuiltInRegistries.BLOCK, "Unknown block type");
        CompoundTag data = reader.canRead() && reader.peek() == '{' ? TagParser.parseCompoundAsArgument(reader) : null;
        return new BlockInput(block, data);
    };

    /** Reads an id and answers the registry's entry for it; an unknown id fails at its start. */
    private static <T> T entry(StringReader reader, Registry<T> registry, String unknownMessage) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && (StringReader.isAllowedInUnquotedString(reader.peek()) || reader.peek() == ':' || reader.peek() == '/')) reader.skip();
        ResourceLocation id = ResourceLocation.tryParse(reader.getString().substring(start, reader.getCursor()));
        if (id == null || !registry.containsKey(id)) {
            reader.setCursor(start);
            throw new SimpleCommandExceptionType(unknownMessage).createWithContext(reader);
        }
        return registry.getValue(id);
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // There is no count argument, so the player always gets exactly one item.
        dispatcher.register(Commands.literal("give").requires(s -> s.hasPermission(2))
                .then(Commands.argument("target", SELF).then(Commands.argument("item", ITEM).executes(ctx -> {
                    ServerPlayer player = ctx.getSource().getPlayer();
                    Item item = ctx.getArgument("item", Item.class);
                    Game.receive(player, new ItemStack(item));
                    ctx.getSource().sendSuccess(() -> Component.literal("Gave 1 [" + item + "] to " + player.getName().getString()), true);
                    return 1;
                }))));
        // There is no destroy, keep or replace mode argument as vanilla has.
        dispatcher.register(Commands.literal("setblock").requires(s -> s.hasPermission(2))
                .then(Commands.argument("pos", COORDINATES).then(Commands.argument("block", BLOCK).executes(ctx -> {
                    ServerPlayer player = ctx.getSource().getPlayer();
                    Vec3 at = ctx.getArgument("pos", Coordinates.class).resolve(player.position());
                    BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
                    BlockInput input = ctx.getArgument("block", BlockInput.class);
                    ctx.getSource().getLevel().placeWithData(pos, input.block().defaultBlockState(), input.data());
                    ctx.getSource().sendSuccess(() -> Component.literal("Changed the block at " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()), true);
                    return 1;
                }))));
        // Only the "facing" form is registered, so /tp with just a location or a destination
        // entity fails to parse.
        dispatcher.register(Commands.literal("tp").requires(s -> s.hasPermission(2))
                .then(Commands.argument("target", SELF).then(Commands.argument("location", COORDINATES)
                        .then(Commands.literal("facing").then(Commands.argument("facing", COORDINATES).executes(ctx -> {
                            ServerPlayer player = ctx.getSource().getPlayer();
                            Vec3 to = ctx.getArgument("location", Coordinates.class).resolve(player.position());
                            Vec3 look = ctx.getArgument("facing", Coordinates.class).resolve(player.position());
                            Game.current().teleport(to, look);
                            ctx.getSource().sendSuccess(() -> Component.literal("Teleported " + player.getName().getString()), true);
                            return 1;
                        }))))));
    }

}
