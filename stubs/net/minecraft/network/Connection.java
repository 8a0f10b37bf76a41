// Stand-in for Minecraft's net.minecraft.network.Connection (RSMC host stand-in).
package net.minecraft.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A network connection to one side; keeps the packets sent through it, in order. */
public class Connection {
    private final List<Object> sent = new ArrayList<>();

    public void send(Object packet) { sent.add(packet); }

    public List<Object> getSentPackets() { return Collections.unmodifiableList(sent); }
}
