/*
 * Registers the operator-only command /prism setcolor <hex>, which needs permission level 2, and
 * applies the parsed color through PrismColorHelper.applyColor. The hex text may start with a '#'.
 * If parsing fails, the command sends a failure message and returns 0. Otherwise applyColorCommand
 * reports the result and returns 1 on success or 0 on failure.
 */
package net.renvazo.prismcraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.renvazo.prismcraft.util.PrismColorHelper;

public class PrismCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("prism")
                .requires(src -> src.hasPermission(2))
                .then(Commands.literal("setcolor")
                        .then(Commands.argument("hex", StringArgumentType.string())
                                .executes(ctx -> {
                                    String hex = StringArgumentType.getString(ctx, "hex");
                                    if (hex.startsWith("#")) hex = hex.substring(1);
                                    int color;
                                    try {
                                        // Parses as base 16, e.g. "#FF8800" becomes "FF8800" and
                                        // then 16746496. Text that is not hex, or a value above
                                        // 7FFFFFFF such as FFFFFFFF, throws and is reported as
                                        // invalid.
                                        color = Integer.parseInt(hex, 16);
                                    } catch (Exception e) {
                                        ctx.getSource().sendFailure(Component.literal("Invalid HEX color."));
                                        return 0;
                                    }
                                    return applyColorCommand(ctx.getSource(), color);
                                })
                        )
                )
        );
    }

    private static int applyColorCommand(CommandSourceStack source, int color) {
        boolean success = PrismColorHelper.applyColor(source.getPlayer(), source.getLevel(), color);

        if (success) {
            // %06X pads to six uppercase hex digits, so 255 shows as #0000FF; true also sends the
            // message to other operators.
            source.sendSuccess(() -> Component.literal("Color set to #" + String.format("%06X", color)), true);
            return 1;
        } else {
            source.sendFailure(Component.literal("You must hold a Prism block or look at one."));
            return 0;
        }
    }
}
