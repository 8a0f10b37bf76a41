// Stand-in for Minecraft's net.minecraft.nbt.ByteArrayTag (RSMC host stand-in).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayTag implements Tag {
    private final byte[] data;

    public ByteArrayTag(byte[] data) { this.data = data; }

    public byte[] getAsByteArray() { return data; }

    public int size() { return data.length; }

    @Override public byte getId() { return TAG_BYTE_ARRAY; }

    @Override public void write(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (byte v : data) out.writeByte(v);
    }

    @Override public ByteArrayTag copy() { return new ByteArrayTag(data.clone()); }

    @Override public String getAsString() {
        StringBuilder sb = new StringBuilder("[B;");
        // Values get a lowercase b suffix here; Minecraft's string form uses an uppercase B, as in
        // [B;1B,2B].
        for (int i = 0; i < data.length; i++) sb.append(i == 0 ? "" : ",").append(data[i]).append("b");
        return sb.append(']').toString();
    }

    @Override public boolean equals(Object o) { return this == o || o instanceof ByteArrayTag t && Arrays.equals(data, t.data); }

    @Override public int hashCode() { return Arrays.hashCode(data); }

    @Override public String toString() { return getAsString(); }
}
