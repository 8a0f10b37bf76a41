// Stand-in for Minecraft's net.minecraft.nbt.IntTag (RSMC host stand-in).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class IntTag extends NumericTag {
    private final int data;

    private IntTag(int data) { this.data = data; }

    /**
     * Always makes a new instance; Minecraft shares cached instances for -128 to 1024.
     */
    public static IntTag valueOf(int data) { return new IntTag(data); }

    @Override public byte getId() { return TAG_INT; }

    @Override public void write(DataOutput out) throws IOException { out.writeInt(data); }

    @Override public IntTag copy() { return this; }

    @Override public Number getAsNumber() { return data; }

    @Override public String getAsString() { return data + ""; }
}
