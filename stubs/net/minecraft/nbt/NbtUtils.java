// Stand-in for Minecraft's net.minecraft.nbt.NbtUtils (RSMC host stand-in).
package net.minecraft.nbt;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;

/** NBT forms of block positions ({X,Y,Z}), block states ({Name, Properties}) and UUIDs (4 ints). */
public final class NbtUtils {
    private NbtUtils() {}

    public static CompoundTag writeBlockPos(BlockPos pos) {
        CompoundTag tag = new CompoundTag();
        tag.putInt("X", pos.getX());
        tag.putInt("Y", pos.getY());
        tag.putInt("Z", pos.getZ());
        return tag;
    }

    public static CompoundTag m_129224_(BlockPos pos) { return writeBlockPos(pos); }

    public static BlockPos readBlockPos(CompoundTag tag) {
        return new BlockPos(tag.getInt("X"), tag.getInt("Y"), tag.getInt("Z"));
    }

    public static BlockPos m_129239_(CompoundTag tag) { return readBlockPos(tag); }

    public static CompoundTag writeBlockState(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.putString("Name", String.valueOf(Registry.BLOCK.getKey(state.getBlock())));
        if (!state.getValues().isEmpty()) {
            CompoundTag props = new CompoundTag();
            for (Map.Entry<Property<?>, Comparable<?>> e : state.getValues().entrySet()) {
                props.putString(e.getKey().getName(), valueName(e.getKey(), e.getValue()));
            }
            tag.put("Properties", props);
        }
        return tag;
    }

    public static CompoundTag m_129202_(BlockState state) { return writeBlockState(state); }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(Property<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }

    /** The state named by the tag (air for an unknown block; unknown properties keep their default). */
    public static BlockState readBlockState(CompoundTag tag) {
        if (!tag.contains("Name", Tag.TAG_STRING)) return Blocks.AIR.defaultBlockState();
        // Uses tryParse here; Minecraft builds the name with new ResourceLocation, which throws on
        // an invalid name.
        Block block = Registry.BLOCK.get(ResourceLocation.tryParse(tag.getString("Name")));
        if (block == null) return Blocks.AIR.defaultBlockState();
        BlockState state = block.defaultBlockState();
        if (tag.contains("Properties", Tag.TAG_COMPOUND)) {
            CompoundTag props = tag.getCompound("Properties");
            StateDefinition<Block, BlockState> definition = block.getStateDefinition();
            for (String key : props.getAllKeys()) {
                Property<?> property = definition.getProperty(key);
                if (property != null) state = withValue(state, property, props.getString(key));
            }
        }
        return state;
    }

    public static BlockState m_129241_(CompoundTag tag) { return readBlockState(tag); }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String valueName) {
        Optional<T> value = property.getValue(valueName);
        // An invalid value is skipped silently here, while Minecraft also logs a warning.
        return value.isPresent() ? state.setValue(property, value.get()) : state;
    }

    public static IntArrayTag createUUID(UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        return new IntArrayTag(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public static UUID loadUUID(Tag tag) {
        if (!(tag instanceof IntArrayTag t) || t.size() != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + tag);
        int[] a = t.getAsIntArray();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
}
