// Stand-in for Minecraft's net.minecraft.nbt.DoubleTag (RSMC host stand-in).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class DoubleTag extends NumericTag {
    private final double data;

    private DoubleTag(double data) { this.data = data; }

    public static DoubleTag valueOf(double data) { return new DoubleTag(data); }

    @Override public byte getId() { return TAG_DOUBLE; }

    @Override public void write(DataOutput out) throws IOException { out.writeDouble(data); }

    @Override public DoubleTag copy() { return this; }

    /**
     * The inherited getAsInt truncates (-1.5 gives -1); Minecraft's floors it to -2.
     */
    @Override public Number getAsNumber() { return data; }

    @Override public String getAsString() { return data + "d"; }
}
