// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack (RSMC host stand-in).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Who runs a command; records the success and failure messages sent back to it. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final List<Component> successes = new ArrayList<>();
    private final List<Component> failures = new ArrayList<>();

    private final ServerLevel level;

    public CommandSourceStack(MinecraftServer server) { this(server, null); }

    /** A source running its commands in that level (the console's is the overworld). */
    public CommandSourceStack(MinecraftServer server, ServerLevel level) { this.server = server; this.level = level; }

    public MinecraftServer getServer() { return server; }

    public ServerLevel getLevel() { return level != null ? level : server.overworld(); }

    public void sendSuccess(Component message, boolean broadcastToAdmins) { successes.add(message); }

    public void m_81354_(Component message, boolean broadcastToAdmins) { sendSuccess(message, broadcastToAdmins); }

    public void sendFailure(Component message) { failures.add(message); }

    public void m_81352_(Component message) { sendFailure(message); }

    public List<Component> getSuccesses() { return Collections.unmodifiableList(successes); }

    public List<Component> getFailures() { return Collections.unmodifiableList(failures); }
}
