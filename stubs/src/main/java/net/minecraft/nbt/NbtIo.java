// Stand-in for Minecraft's NbtIo: writes a CompoundTag to a file and reads it back
// (a plain binary form: each tag is its type id and its payload).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class NbtIo {
    private NbtIo() {
    }

    public static void write(CompoundTag tag, Path file) throws IOException {
        if (file.getParent() != null) Files.createDirectories(file.getParent());
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(file)))) {
            writeTag(tag, out);
        }
    }

    /** The compound stored in the file, or null when the file does not exist. */
    public static CompoundTag read(Path file) throws IOException {
        if (!Files.exists(file)) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(file)))) {
            if (readTag(in) instanceof CompoundTag tag) return tag;
            throw new IOException("Root tag must be a compound: " + file);
        }
    }

    private static void writeTag(Tag tag, DataOutput out) throws IOException {
        // No name follows the root id here, while Minecraft's format writes an empty name after
        // it.
        out.writeByte(tag.getId());
        switch (tag) {
            case ByteTag t -> out.writeByte(t.value());
            case ShortTag t -> out.writeShort(t.value());
            case IntTag t -> out.writeInt(t.value());
            case LongTag t -> out.writeLong(t.value());
            case FloatTag t -> out.writeFloat(t.value());
            case DoubleTag t -> out.writeDouble(t.value());
            case StringTag t -> out.writeUTF(t.value());
            case ListTag t -> {
                // Each element is written with its own id, and there is no element-type byte.
                // Minecraft writes one type byte and then bare payloads, so these lists do not
                // match its format.
                out.writeInt(t.size());
                for (Tag element : t) writeTag(element, out);
            }
            case CompoundTag t -> {
                // A count is written before the entries here, while Minecraft writes no count and
                // ends each compound with an end tag.
                out.writeInt(t.size());
                for (String key : t.keySet()) {
                    out.writeUTF(key);
                    writeTag(t.get(key), out);
                }
            }
            default -> throw new IOException("Unknown tag type " + tag.getId());
        }
    }

    private static Tag readTag(DataInput in) throws IOException {
        byte id = in.readByte();
        return switch (id) {
            case Tag.TAG_BYTE -> ByteTag.valueOf(in.readByte());
            case Tag.TAG_SHORT -> ShortTag.valueOf(in.readShort());
            case Tag.TAG_INT -> IntTag.valueOf(in.readInt());
            case Tag.TAG_LONG -> LongTag.valueOf(in.readLong());
            case Tag.TAG_FLOAT -> FloatTag.valueOf(in.readFloat());
            case Tag.TAG_DOUBLE -> DoubleTag.valueOf(in.readDouble());
            case Tag.TAG_STRING -> StringTag.valueOf(in.readUTF());
            case Tag.TAG_LIST -> {
                ListTag list = new ListTag();
                for (int n = in.readInt(); n > 0; n--) list.add(readTag(in));
                yield list;
            }
            case Tag.TAG_COMPOUND -> {
                CompoundTag compound = new CompoundTag();
                for (int n = in.readInt(); n > 0; n--) compound.put(in.readUTF(), readTag(in));
                yield compound;
            }
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
