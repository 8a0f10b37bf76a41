// Stand-in for Minecraft's net.minecraft.nbt.FloatTag (RSMC host stand-in).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class FloatTag extends NumericTag {
    private final float data;

    private FloatTag(float data) { this.data = data; }

    public static FloatTag valueOf(float data) { return new FloatTag(data); }

    @Override public byte getId() { return TAG_FLOAT; }

    @Override public void write(DataOutput out) throws IOException { out.writeFloat(data); }

    @Override public FloatTag copy() { return this; }

    /**
     * The inherited getAsInt truncates (-1.5 gives -1); Minecraft's floors it to -2.
     */
    @Override public Number getAsNumber() { return data; }

    @Override public String getAsString() { return data + "f"; }
}
