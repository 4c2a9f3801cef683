// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses space-separated input
// through it (reading argument values as it goes) and runs the command the input ends on.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN_COMMAND =
            new SimpleCommandExceptionType("Unknown or incomplete command");
    private static final SimpleCommandExceptionType INCORRECT_ARGUMENT =
            new SimpleCommandExceptionType("Incorrect argument for command");
    private static final SimpleCommandExceptionType EXPECTED_SEPARATOR =
            new SimpleCommandExceptionType("Expected whitespace to end one argument, but found trailing data");

    private final CommandNode<S> root = new CommandNode<>(null, s -> true) {
        public String getName() {
            return "";
        }

        public void parse(StringReader reader, Map<String, Object> arguments) {
        }
    };

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() {
        return root;
    }

    /**
     * Redirects, forks and result consumers are not handled in this stub, unlike Brigadier: the
     * command of the last matched node runs once with the given source.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> parse = walk(root, new StringReader(input), source, new LinkedHashMap<>());
        StringReader at = new StringReader(input);
        at.setCursor(parse.cursor);
        if (parse.cursor < input.length()) {
            if (parse.error != null) throw parse.error;
            throw (parse.node == root ? UNKNOWN_COMMAND : INCORRECT_ARGUMENT).createWithContext(at);
        }
        if (parse.node.getCommand() == null) throw UNKNOWN_COMMAND.createWithContext(at);
        return parse.node.getCommand().run(new CommandContext<>(source, parse.arguments));
    }

    /** How far the input got: the last node matched, its arguments, the cursor, and the failure there. */
    private record Parse<S>(CommandNode<S> node, Map<String, Object> arguments, int cursor,
                            CommandSyntaxException error) {
        boolean betterThan(Parse<S> other) {
            if (cursor != other.cursor) return cursor > other.cursor;
            return node.getCommand() != null && other.node.getCommand() == null;
        }
    }

    private Parse<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
        int start = reader.getCursor();
        Parse<S> best = new Parse<>(node, arguments, start, null);
        if (!reader.canRead()) return best;
        List<CommandSyntaxException> errors = new ArrayList<>();
        for (CommandNode<S> child : relevantChildren(node, reader, source)) {
            reader.setCursor(start);
            Map<String, Object> childArguments = new LinkedHashMap<>(arguments);
            try {
                child.parse(reader, childArguments);
                if (reader.canRead() && reader.peek() != ' ') throw EXPECTED_SEPARATOR.createWithContext(reader);
            } catch (CommandSyntaxException e) {
                errors.add(e);
                continue;
            }
            if (reader.canRead()) reader.skip();
            Parse<S> parse = walk(child, reader, source, childArguments);
            if (parse.betterThan(best)) best = parse;
        }
        if (best.node == node && errors.size() == 1) best = new Parse<>(node, arguments, start, errors.get(0));
        return best;
    }

    /** The literal named by the next word if there is one, else every argument child; only usable ones. */
    private List<CommandNode<S>> relevantChildren(CommandNode<S> node, StringReader reader, S source) {
        String rest = reader.getRemaining();
        int space = rest.indexOf(' ');
        CommandNode<S> literal = node.getChild(space < 0 ? rest : rest.substring(0, space));
        List<CommandNode<S>> out = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            boolean relevant = literal instanceof LiteralCommandNode ? child == literal
                    : child instanceof ArgumentCommandNode;
            if (relevant && child.canUse(source)) out.add(child);
        }
        return out;
    }
}
