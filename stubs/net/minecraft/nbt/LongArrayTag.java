// Stand-in for Minecraft's net.minecraft.nbt.LongArrayTag (RSMC host stand-in).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Only a Tag here; Minecraft's LongArrayTag extends CollectionTag, so it can also be used as a
 * list of LongTag.
 */
public final class LongArrayTag implements Tag {
    private final long[] data;

    public LongArrayTag(long[] data) { this.data = data; }

    public long[] getAsLongArray() { return data; }

    public int size() { return data.length; }

    @Override public byte getId() { return TAG_LONG_ARRAY; }

    @Override public void write(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (long v : data) out.writeLong(v);
    }

    @Override public LongArrayTag copy() { return new LongArrayTag(data.clone()); }

    @Override public String getAsString() {
        StringBuilder sb = new StringBuilder("[L;");
        for (int i = 0; i < data.length; i++) sb.append(i == 0 ? "" : ",").append(data[i]).append("L");
        return sb.append(']').toString();
    }

    @Override public boolean equals(Object o) { return this == o || o instanceof LongArrayTag t && Arrays.equals(data, t.data); }

    @Override public int hashCode() { return Arrays.hashCode(data); }

    @Override public String toString() { return getAsString(); }
}
