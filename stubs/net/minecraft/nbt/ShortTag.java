// Stand-in for Minecraft's net.minecraft.nbt.ShortTag (RSMC host stand-in).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class ShortTag extends NumericTag {
    private final short data;

    private ShortTag(short data) { this.data = data; }

    /**
     * New tag each call; Minecraft caches tags from -128 to 1024.
     */
    public static ShortTag valueOf(short data) { return new ShortTag(data); }

    @Override public byte getId() { return TAG_SHORT; }

    @Override public void write(DataOutput out) throws IOException { out.writeShort(data); }

    @Override public ShortTag copy() { return this; }

    @Override public Number getAsNumber() { return data; }

    @Override public String getAsString() { return data + "s"; }
}
