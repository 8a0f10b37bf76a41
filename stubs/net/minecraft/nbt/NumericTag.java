// Stand-in for Minecraft's net.minecraft.nbt.NumericTag (RSMC host stand-in).
package net.minecraft.nbt;

/** A number tag; every kind can be read as every other. */
public abstract class NumericTag implements Tag {
    public abstract Number getAsNumber();

    public long getAsLong() { return getAsNumber().longValue(); }

    public int getAsInt() { return getAsNumber().intValue(); }

    public short getAsShort() { return getAsNumber().shortValue(); }

    public byte getAsByte() { return getAsNumber().byteValue(); }

    public double getAsDouble() { return getAsNumber().doubleValue(); }

    public float getAsFloat() { return getAsNumber().floatValue(); }

    @Override
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && getAsNumber().equals(((NumericTag) o).getAsNumber()); }

    @Override
    public int hashCode() { return getAsNumber().hashCode(); }

    @Override
    public String toString() { return getAsString(); }
}
