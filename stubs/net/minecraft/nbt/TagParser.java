// Stand-in for Minecraft's net.minecraft.nbt.TagParser (RSMC host stand-in): reads a tag in its text form, as commands take it.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** {key:value,...}, [value,...], "text" or 'text', true/false, numbers (suffix b, s, l, f or d; a point makes a double), else a bare word. */
public class TagParser {
    private final String text;
    private int at;

    private TagParser(String text) {
        this.text = text;
    }

    public static CompoundTag parseTag(String text) throws CommandSyntaxException {
        TagParser parser = new TagParser(text);
        Tag tag = parser.value();
        parser.skipSpace();
        if (!(tag instanceof CompoundTag compound) || parser.at < text.length()) throw parser.error("a compound tag");
        return compound;
    }

    private Tag value() throws CommandSyntaxException {
        skipSpace();
        if (take('{')) {
            CompoundTag tag = new CompoundTag();
            while (!take('}')) {
                skipSpace();
                String key = peek() == '"' || peek() == '\'' ? quoted() : word();
                if (key.isEmpty() || !take(':')) throw error("a key and ':'");
                tag.put(key, value());
                if (!take(',') && peek() != '}') throw error("',' or '}'");
            }
            return tag;
        }
        // No [B;, [I; or [L; array forms here, and mixed element types throw ListTag's
        // UnsupportedOperationException rather than a syntax error as in Minecraft.
        if (take('[')) {
            ListTag list = new ListTag();
            while (!take(']')) {
                list.add(value());
                if (!take(',') && peek() != ']') throw error("',' or ']'");
            }
            return list;
        }
        if (peek() == '"' || peek() == '\'') return StringTag.valueOf(quoted());
        String word = word();
        if (word.isEmpty()) throw error("a value");
        if (word.equals("true") || word.equals("false")) return ByteTag.valueOf(word.equals("true"));
        try {
            // Leading zeros pass here, so 007 is int 7; Minecraft reads it as text.
            if (word.matches("[-+]?\\d+")) return IntTag.valueOf(Integer.parseInt(word));
            if (word.matches("[-+]?\\d+[bB]")) return ByteTag.valueOf(Byte.parseByte(word.substring(0, word.length() - 1)));
            if (word.matches("[-+]?\\d+[sS]")) return ShortTag.valueOf(Short.parseShort(word.substring(0, word.length() - 1)));
            if (word.matches("[-+]?\\d+[lL]")) return LongTag.valueOf(Long.parseLong(word.substring(0, word.length() - 1)));
            if (word.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)[fF]")) return FloatTag.valueOf(Float.parseFloat(word));
            if (word.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)[dD]?")) return DoubleTag.valueOf(Double.parseDouble(word));
        } catch (NumberFormatException e) {
            // out of range: kept as text
        }
        return StringTag.valueOf(word);
    }

    private String word() {
        skipSpace();
        int start = at;
        while (at < text.length() && (Character.isLetterOrDigit(text.charAt(at)) || "_-.+".indexOf(text.charAt(at)) >= 0)) at++;
        return text.substring(start, at);
    }

    private String quoted() throws CommandSyntaxException {
        char quote = text.charAt(at++);
        StringBuilder sb = new StringBuilder();
        while (at < text.length() && text.charAt(at) != quote) {
            // Any escaped character is kept here; Minecraft accepts only an escaped backslash or
            // the quote in use.
            if (text.charAt(at) == '\\' && at + 1 < text.length()) at++;
            sb.append(text.charAt(at++));
        }
        if (!take(quote)) throw error("a closing " + quote);
        return sb.toString();
    }

    private char peek() {
        skipSpace();
        return at < text.length() ? text.charAt(at) : 0;
    }

    private boolean take(char c) {
        if (peek() != c) return false;
        at++;
        return true;
    }

    private void skipSpace() {
        while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
    }

    private CommandSyntaxException error(String expected) {
        return new CommandSyntaxException("Expected " + expected + " at position " + at + ": " + text);
    }
}
