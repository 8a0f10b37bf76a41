// Stand-in for Minecraft's net.minecraft.nbt.StringTag (RSMC host stand-in).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class StringTag implements Tag {
    private static final StringTag EMPTY = new StringTag("");
    private final String data;

    private StringTag(String data) { this.data = data; }

    public static StringTag valueOf(String data) { return data.isEmpty() ? EMPTY : new StringTag(data); }

    public static StringTag m_129297_(String data) { return valueOf(data); }

    @Override public byte getId() { return TAG_STRING; }

    @Override public void write(DataOutput out) throws IOException { out.writeUTF(data); }

    @Override public StringTag copy() { return this; }

    @Override public String getAsString() { return data; }

    /**
     * Always double-quotes here; Minecraft single-quotes when the text's first quote mark is a
     * double quote.
     */
    public static String quoteAndEscape(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '"') sb.append('\\');
            sb.append(c);
        }
        return sb.append('"').toString();
    }

    @Override public boolean equals(Object o) { return this == o || o instanceof StringTag t && data.equals(t.data); }

    @Override public int hashCode() { return data.hashCode(); }

    @Override public String toString() { return quoteAndEscape(data); }
}
