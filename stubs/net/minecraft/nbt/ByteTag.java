// Stand-in for Minecraft's net.minecraft.nbt.ByteTag (RSMC host stand-in).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class ByteTag extends NumericTag {
    private final byte data;

    private ByteTag(byte data) { this.data = data; }

    /**
     * A new tag each call here; Minecraft returns a cached tag per byte value.
     */
    public static ByteTag valueOf(byte data) { return new ByteTag(data); }

    public static final ByteTag ZERO = new ByteTag((byte) 0);
    public static final ByteTag ONE = new ByteTag((byte) 1);

    public static ByteTag valueOf(boolean value) { return value ? ONE : ZERO; }

    @Override public byte getId() { return TAG_BYTE; }

    @Override public void write(DataOutput out) throws IOException { out.writeByte(data); }

    @Override public ByteTag copy() { return this; }

    @Override public Number getAsNumber() { return data; }

    @Override public String getAsString() { return data + "b"; }
}
