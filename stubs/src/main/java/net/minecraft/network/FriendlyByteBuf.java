// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer that payloads are written to and read from.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.ByteArrayInputStream;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    /**
     * Write-only: in stays null, so reads throw; Minecraft's buffer reads back what it wrote.
     */
    public FriendlyByteBuf() {}

    public FriendlyByteBuf(byte[] data) { in = new DataInputStream(new ByteArrayInputStream(data)); }

    public byte[] toByteArray() { return bytes.toByteArray(); }

    private interface Write { void run() throws IOException; }

    private interface Read<T> { T run() throws IOException; }

    private FriendlyByteBuf w(Write op) {
        try {
            op.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    private <T> T r(Read<T> op) {
        try {
            return op.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf writeInt(int v) { return w(() -> out.writeInt(v)); }

    public int readInt() { return r(in::readInt); }

    public FriendlyByteBuf writeBoolean(boolean v) { return w(() -> out.writeBoolean(v)); }

    public boolean readBoolean() { return r(in::readBoolean); }

    /**
     * Three ints here, where Minecraft packs the position into one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos p) { return writeInt(p.getX()).writeInt(p.getY()).writeInt(p.getZ()); }

    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }
}
