// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (RSMC host stand-in).
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;

/** One state of a block: the block plus a value for each of its properties. States are canonical (compare with ==). */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block getBlock() { return owner; }

    public Block m_60734_() { return getBlock(); }

    public boolean is(Block block) { return owner == block; }

    public boolean m_60713_(Block block) { return is(block); }

    public boolean is(TagKey<Block> tag) { return Registry.BLOCK.isInTag(tag, owner); }

    public boolean m_204336_(TagKey<Block> tag) { return is(tag); }

    // ---- property values ----

    public Collection<Property<?>> getProperties() { return values.keySet(); }

    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    public boolean m_61138_(Property<?> property) { return hasProperty(property); }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.getValueClass().cast(v);
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) { return getValue(property); }

    public <T extends Comparable<T>> T get(Property<T> property) { return getValue(property); }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Comparable<?> old = values.get(property);
        if (old == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (old.equals(value)) return this;
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        BlockState state = owner.getStateDefinition().lookup(next);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        return state;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) { return setValue(property, value); }

    public <T extends Comparable<T>> BlockState cycle(Property<T> property) {
        List<T> possible = List.copyOf(property.getPossibleValues());
        int i = possible.indexOf(getValue(property));
        return setValue(property, possible.get((i + 1) % possible.size()));
    }

    // ---- behaviour, delegated to the block ----

    private BlockBehaviour behaviour() { return owner; }

    public Material getMaterial() { return behaviour().material; }

    public Material m_60767_() { return getMaterial(); }

    public boolean isAir() { return behaviour().properties.isAir; }

    public boolean m_60795_() { return isAir(); }

    public FluidState getFluidState() { return owner.m_5888_(this); }

    public FluidState m_60819_() { return getFluidState(); }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return behaviour().properties.destroyTime; }

    public float m_60800_(BlockGetter level, BlockPos pos) { return getDestroySpeed(level, pos); }

    public float getDestroyProgress(Player player, BlockGetter level, BlockPos pos) { return owner.m_5880_(this, player, level, pos); }

    public boolean requiresCorrectToolForDrops() { return behaviour().properties.requiresCorrectToolForDrops; }

    public boolean isRandomlyTicking() { return behaviour().properties.isRandomlyTicking; }

    public int getLightEmission() { return behaviour().properties.lightEmission.applyAsInt(this); }

    public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.m_7898_(this, level, pos); }

    public boolean m_60710_(LevelReader level, BlockPos pos) { return canSurvive(level, pos); }

    public void spawnAfterBreak(ServerLevel level, BlockPos pos, ItemStack stack) { owner.m_8101_(this, level, pos, stack); }

    public void m_60612_(ServerLevel level, BlockPos pos, ItemStack stack) { spawnAfterBreak(level, pos, stack); }

    public List<ItemStack> getDrops(LootContext.Builder builder) { return owner.m_7381_(this, builder); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Block{" + Registry.BLOCK.getKey(owner) + "}");
        if (!values.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(e.getKey().getName()).append('=').append(name(e.getKey(), e.getValue()));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> p, Comparable<?> v) { return p.getName((T) v); }
}
