// Stand-in for Minecraft's TagParser: reads SNBT such as {Color:"#FF0000",Size:3b,List:[1,2]}.
// Unquoted words become numbers (optional b/s/L/f/d suffix), true/false bytes, or strings.
package net.minecraft.nbt;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.regex.Pattern;

public final class TagParser {
    private static final SimpleCommandExceptionType EXPECTED_KEY = new SimpleCommandExceptionType("Expected key");
    private static final SimpleCommandExceptionType EXPECTED_VALUE = new SimpleCommandExceptionType("Expected value");
    private static final SimpleCommandExceptionType TRAILING = new SimpleCommandExceptionType("Unexpected trailing data");
    private static final Pattern INTEGER = Pattern.compile("[-+]?[0-9]+");
    private static final Pattern DECIMAL = Pattern.compile("[-+]?(?:[0-9]+\\.?[0-9]*|\\.[0-9]+)(?:[eE][-+]?[0-9]+)?");
    private static final Pattern DOTTED = Pattern.compile("[-+]?(?:[0-9]+\\.[0-9]*|\\.[0-9]+)(?:[eE][-+]?[0-9]+)?");

    private TagParser() {
    }

    /** Parses a whole string that must be one compound (surrounding whitespace allowed). */
    public static CompoundTag parseCompoundFully(String snbt) throws CommandSyntaxException {
        StringReader reader = new StringReader(snbt);
        CompoundTag tag = parseCompoundAsArgument(reader);
        reader.skipWhitespace();
        if (reader.canRead()) throw TRAILING.createWithContext(reader);
        return tag;
    }

    /** Reads one compound at the reader's cursor and leaves the cursor just after its '}'. */
    public static CompoundTag parseCompoundAsArgument(StringReader reader) throws CommandSyntaxException {
        reader.skipWhitespace();
        reader.expect('{');
        CompoundTag tag = new CompoundTag();
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != '}') {
            int start = reader.getCursor();
            String key = reader.readString();
            if (key.isEmpty() && reader.getCursor() == start) throw EXPECTED_KEY.createWithContext(reader);
            reader.skipWhitespace();
            reader.expect(':');
            tag.put(key, readValue(reader));
            if (!separator(reader)) break;
        }
        reader.expect('}');
        return tag;
    }

    private static ListTag readList(StringReader reader) throws CommandSyntaxException {
        reader.expect('[');
        ListTag list = new ListTag();
        reader.skipWhitespace();
        // In this stub a typed array such as [B;1b,2b], [I;1,2] or [L;1L] fails: the letter is
        // read as a string element, the ';' ends the loop, and expect(']') throws. Minecraft reads
        // these forms as byte, int and long arrays.
        while (reader.canRead() && reader.peek() != ']') {
            list.add(readValue(reader));
            if (!separator(reader)) break;
        }
        reader.expect(']');
        return list;
    }

    /** Skips a ',' after an element; false when there is none (the closing char must follow). */
    private static boolean separator(StringReader reader) {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ',') {
            reader.skip();
            reader.skipWhitespace();
            return true;
        }
        return false;
    }

    private static Tag readValue(StringReader reader) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) throw EXPECTED_VALUE.createWithContext(reader);
        char c = reader.peek();
        if (c == '{') return parseCompoundAsArgument(reader);
        if (c == '[') return readList(reader);
        if (StringReader.isQuotedStringStart(c)) return StringTag.valueOf(reader.readQuotedString());
        String word = reader.readUnquotedString();
        if (word.isEmpty()) throw EXPECTED_VALUE.createWithContext(reader);
        return typed(word);
    }

    private static Tag typed(String word) {
        if (word.equals("true")) return ByteTag.valueOf(true);
        if (word.equals("false")) return ByteTag.valueOf(false);
        String body = word.substring(0, word.length() - 1);
        try {
            if (INTEGER.matcher(body).matches()) {
                switch (word.charAt(word.length() - 1)) {
                    case 'b', 'B' -> { return ByteTag.valueOf(Byte.parseByte(body)); }
                    case 's', 'S' -> { return ShortTag.valueOf(Short.parseShort(body)); }
                    case 'l', 'L' -> { return LongTag.valueOf(Long.parseLong(body)); }
                    default -> { }
                }
            }
            if (DECIMAL.matcher(body).matches()) {
                switch (word.charAt(word.length() - 1)) {
                    case 'f', 'F' -> { return FloatTag.valueOf(Float.parseFloat(body)); }
                    case 'd', 'D' -> { return DoubleTag.valueOf(Double.parseDouble(body)); }
                    default -> { }
                }
            }
            if (INTEGER.matcher(word).matches()) return IntTag.valueOf(Integer.parseInt(word));
            if (DOTTED.matcher(word).matches()) return DoubleTag.valueOf(Double.parseDouble(word));
        } catch (NumberFormatException e) {
            // Out of range for its type: kept as a string.
        }
        return StringTag.valueOf(word);
    }
}
