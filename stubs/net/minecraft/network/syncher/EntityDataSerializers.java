// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers (RSMC host stand-in).
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> BYTE = new EntityDataSerializer<>() {
        public void write(FriendlyByteBuf buf, Byte value) { buf.writeByte(value); }
        public Byte read(FriendlyByteBuf buf) { return buf.readByte(); }
    };
}
