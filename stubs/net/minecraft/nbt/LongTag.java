// Stand-in for Minecraft's net.minecraft.nbt.LongTag (RSMC host stand-in).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class LongTag extends NumericTag {
    private final long data;

    private LongTag(long data) { this.data = data; }

    /**
     * Always makes a new instance; Minecraft shares cached instances for -128 to 1024.
     */
    public static LongTag valueOf(long data) { return new LongTag(data); }

    @Override public byte getId() { return TAG_LONG; }

    @Override public void write(DataOutput out) throws IOException { out.writeLong(data); }

    @Override public LongTag copy() { return this; }

    @Override public Number getAsNumber() { return data; }

    @Override public String getAsString() { return data + "L"; }
}
