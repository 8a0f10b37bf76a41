// Stand-in for Mojang brigadier's com.mojang.brigadier.StringReader (RSMC host stand-in): reads a command's text from a cursor.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    /** Skips the next character, which must be c. */
    public void expect(char c) throws CommandSyntaxException {
        if (cursor >= string.length() || string.charAt(cursor) != c) throw new CommandSyntaxException("Expected '" + c + "' at position " + cursor + ": " + string);
        cursor++;
    }

    /** Reads a number up to the next character that can't be in one. */
    public float readFloat() throws CommandSyntaxException {
        int start = cursor;
        while (cursor < string.length() && "0123456789.-".indexOf(string.charAt(cursor)) >= 0) cursor++;
        String number = string.substring(start, cursor);
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Invalid float '" + number + "' at position " + start + ": " + string);
        }
    }
}
