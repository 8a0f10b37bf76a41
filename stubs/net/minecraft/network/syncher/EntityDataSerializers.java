// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers (RSMC host stand-in).
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

/**
 * No serializer ids are registered here, unlike Minecraft's class, which numbers each for the
 * network.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> BYTE = new EntityDataSerializer<>() {
        public void write(FriendlyByteBuf buf, Byte value) { buf.writeByte(value); }
        public Byte read(FriendlyByteBuf buf) { return buf.readByte(); }
    };
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {
        public void write(FriendlyByteBuf buf, Integer value) { buf.writeVarInt(value); }
        public Integer read(FriendlyByteBuf buf) { return buf.readVarInt(); }
    };
    public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>() {
        public void write(FriendlyByteBuf buf, String value) { buf.writeUtf(value); }
        public String read(FriendlyByteBuf buf) { return buf.readUtf(); }
    };
}
