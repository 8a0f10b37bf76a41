// Stand-in for Mojang brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException (RSMC host stand-in).
package com.mojang.brigadier.exceptions;

/** A command that cannot be run as given. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
