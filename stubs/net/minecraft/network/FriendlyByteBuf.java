// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf (RSMC host stand-in).
package net.minecraft.network;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

/**
 * A network buffer over a growable byte array: writes append at the writer index, reads consume
 * from the reader index. Numbers are big-endian; var-ints are 7 bits per byte; strings are a
 * var-int byte length + UTF-8; an item stack is "present" + item id + var-int count + NBT.
 */
public class FriendlyByteBuf {
    private static final int MAX_STRING_LENGTH = 32767;
    private byte[] data;
    private int readerIndex;
    private int writerIndex;

    public FriendlyByteBuf() { this.data = new byte[64]; }

    /** A buffer to read the given bytes. */
    public FriendlyByteBuf(byte[] bytes) {
        this.data = bytes.clone();
        this.writerIndex = bytes.length;
    }

    // ---- raw access ----

    private void ensure(int extra) {
        if (writerIndex + extra > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + extra));
    }

    private void need(int n) {
        if (readerIndex + n > writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")");
    }

    public int readableBytes() { return writerIndex - readerIndex; }

    public boolean isReadable() { return readableBytes() > 0; }

    public int readerIndex() { return readerIndex; }

    public FriendlyByteBuf readerIndex(int index) {
        // No range check here; Netty's ByteBuf throws IndexOutOfBoundsException for an index below
        // zero or above the writer index.
        readerIndex = index;
        return this;
    }

    public int writerIndex() { return writerIndex; }

    /** The written bytes not yet read. */
    public byte[] array() { return Arrays.copyOfRange(data, readerIndex, writerIndex); }

    public FriendlyByteBuf copy() { return new FriendlyByteBuf(array()); }

    public FriendlyByteBuf writeByte(int v) {
        ensure(1);
        data[writerIndex++] = (byte) v;
        return this;
    }

    public byte readByte() {
        need(1);
        return data[readerIndex++];
    }

    public short readUnsignedByte() { return (short) (readByte() & 0xFF); }

    public FriendlyByteBuf writeBytes(byte[] bytes) {
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, writerIndex, bytes.length);
        writerIndex += bytes.length;
        return this;
    }

    public byte[] readBytes(int length) {
        need(length);
        byte[] out = Arrays.copyOfRange(data, readerIndex, readerIndex + length);
        readerIndex += length;
        return out;
    }

    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }

    public boolean readBoolean() { return readByte() != 0; }

    public FriendlyByteBuf writeShort(int v) { return writeByte(v >> 8).writeByte(v); }

    public short readShort() { return (short) ((readByte() & 0xFF) << 8 | readByte() & 0xFF); }

    public FriendlyByteBuf writeInt(int v) { return writeShort(v >> 16).writeShort(v); }

    public int readInt() { return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF; }

    public FriendlyByteBuf writeLong(long v) { return writeInt((int) (v >> 32)).writeInt((int) v); }

    public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }

    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }

    public float readFloat() { return Float.intBitsToFloat(readInt()); }

    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }

    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    // ---- var-ints ----

    public FriendlyByteBuf writeVarInt(int v) {
        while ((v & ~0x7F) != 0) {
            writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        return writeByte(v);
    }

    public int readVarInt() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return value;
    }

    // ---- byte arrays, strings ----

    public FriendlyByteBuf writeByteArray(byte[] bytes) {
        writeVarInt(bytes.length);
        return writeBytes(bytes);
    }

    public FriendlyByteBuf m_130087_(byte[] bytes) { return writeByteArray(bytes); }

    public byte[] readByteArray() {
        int length = readVarInt();
        if (length < 0 || length > readableBytes()) throw new RuntimeException("ByteArray with size " + length + " is bigger than allowed " + readableBytes());
        return readBytes(length);
    }

    public byte[] m_130052_() { return readByteArray(); }

    public FriendlyByteBuf writeUtf(String s) { return writeUtf(s, MAX_STRING_LENGTH); }

    public FriendlyByteBuf writeUtf(String s, int maxLength) {
        if (s.length() > maxLength) throw new RuntimeException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        return writeByteArray(s.getBytes(StandardCharsets.UTF_8));
    }

    public FriendlyByteBuf m_130070_(String s) { return writeUtf(s); }

    public String readUtf() { return readUtf(MAX_STRING_LENGTH); }

    /**
     * Decodes whatever length arrives; Minecraft first rejects an encoded byte length above four
     * times the maximum with a DecoderException.
     */
    public String readUtf(int maxLength) {
        String s = new String(readByteArray(), StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new RuntimeException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    public String m_130277_() { return readUtf(); }

    // ---- game values ----

    public FriendlyByteBuf writeEnum(Enum<?> value) { return writeVarInt(value.ordinal()); }

    public FriendlyByteBuf m_130068_(Enum<?> value) { return writeEnum(value); }

    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readVarInt()]; }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return readEnum(type); }

    public FriendlyByteBuf writeUUID(UUID uuid) { return writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()); }

    public UUID readUUID() { return new UUID(readLong(), readLong()); }

    public UUID m_130259_() { return readUUID(); }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeLong(pos.asLong()); }

    public BlockPos readBlockPos() { return BlockPos.of(readLong()); }

    public BlockPos m_130135_() { return readBlockPos(); }

    public FriendlyByteBuf writeResourceLocation(ResourceLocation rl) { return writeUtf(rl.toString()); }

    public ResourceLocation readResourceLocation() { return new ResourceLocation(readUtf()); }

    /** Writes the tag (a lone end-tag byte for null). */
    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        if (tag == null) return writeByte(Tag.TAG_END);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            NbtIo.write(tag, new DataOutputStream(bytes));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return writeBytes(bytes.toByteArray());
    }

    /**
     * No size limit here; Minecraft's readNbt caps the tag at 2097152 bytes through an
     * NbtAccounter.
     */
    public CompoundTag readNbt() {
        need(1);
        if (data[readerIndex] == Tag.TAG_END) {
            readByte();
            return null;
        }
        ByteArrayInputStream in = new ByteArrayInputStream(data, readerIndex, readableBytes());
        int before = in.available();
        try {
            CompoundTag tag = NbtIo.read(new DataInputStream(in));
            readerIndex += before - in.available();
            return tag;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf writeItem(ItemStack stack) { return writeItemStack(stack, true); }

    /** Writes the stack; the tag is written whole (there is no share-tag split in this host). */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        if (stack.m_41619_()) return writeBoolean(false);
        writeBoolean(true);
        // Writes the item's name as a string; Minecraft writes the item's numeric registry id as a
        // var-int, so these bytes do not match the real format.
        writeResourceLocation(Registry.ITEM.getKey(stack.m_41720_()));
        // Minecraft writes the count as a single byte, not a var-int.
        writeVarInt(stack.m_41613_());
        return writeNbt(stack.m_41783_());
    }

    public ItemStack readItem() {
        if (!readBoolean()) return ItemStack.f_41583_;
        Item item = Registry.ITEM.get(readResourceLocation());
        int count = readVarInt();
        CompoundTag tag = readNbt();
        if (item == null) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(item, count);
        stack.m_41751_(tag);
        return stack;
    }

    public ItemStack m_130267_() { return readItem(); }
}
