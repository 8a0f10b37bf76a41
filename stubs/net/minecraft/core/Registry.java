// Stand-in for Minecraft's net.minecraft.core.Registry (RSMC host stand-in).
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.material.Fluid;

import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A registry: name <-> object both ways, numeric ids in registration order, holders and tags.
 * The vanilla constants of a static registry are registered when their class loads; the first
 * lookup of the registry loads that class (its "bootstrap").
 */
public class Registry<T> implements Iterable<T> {
    public static final ResourceLocation ROOT_REGISTRY_NAME = new ResourceLocation("root");

    public static final ResourceKey<Registry<Registry<?>>> ROOT_REGISTRY_KEY = ResourceKey.createRegistryKey(ROOT_REGISTRY_NAME);
    public static final ResourceKey<Registry<Item>> ITEM_REGISTRY = key("item");
    public static final ResourceKey<Registry<Item>> f_122904_ = ITEM_REGISTRY;
    public static final ResourceKey<Registry<Block>> BLOCK_REGISTRY = key("block");
    public static final ResourceKey<Registry<Fluid>> FLUID_REGISTRY = key("fluid");
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE_REGISTRY = key("entity_type");
    public static final ResourceKey<Registry<VillagerProfession>> VILLAGER_PROFESSION_REGISTRY = key("villager_profession");
    public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENT_REGISTRY = key("sound_event");
    public static final ResourceKey<Registry<MobEffect>> MOB_EFFECT_REGISTRY = key("mob_effect");
    public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT_REGISTRY = key("enchantment");
    public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPE_REGISTRY = key("particle_type");
    public static final ResourceKey<Registry<MenuType<?>>> MENU_REGISTRY = key("menu");
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE_REGISTRY = key("block_entity_type");
    public static final ResourceKey<Registry<Biome>> BIOME_REGISTRY = key("worldgen/biome");
    public static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY = key("dimension");
    public static final ResourceKey<Registry<DimensionType>> DIMENSION_TYPE_REGISTRY = key("dimension_type");

    /** The registry of the static registries. */
    public static final Registry<Registry<?>> REGISTRY = new Registry<>(ROOT_REGISTRY_KEY, null);

    /**
     * ITEM, BLOCK, FLUID and ENTITY_TYPE are plain registries here, so an unknown name gives null
     * and an unregistered value gives a null key or id -1; in Minecraft they are defaulted and
     * fall back to a default entry such as air.
     */
    public static final Registry<Item> ITEM = simple(ITEM_REGISTRY, "net.minecraft.world.item.Items");
    public static final Registry<Item> f_122827_ = ITEM;
    public static final Registry<Block> BLOCK = simple(BLOCK_REGISTRY, "net.minecraft.world.level.block.Blocks");
    public static final Registry<Block> f_122824_ = BLOCK;
    public static final Registry<Fluid> FLUID = simple(FLUID_REGISTRY, "net.minecraft.world.level.material.Fluids");
    public static final Registry<EntityType<?>> ENTITY_TYPE = simple(ENTITY_TYPE_REGISTRY, "net.minecraft.world.entity.EntityType");
    public static final Registry<EntityType<?>> f_122826_ = ENTITY_TYPE;
    public static final Registry<VillagerProfession> VILLAGER_PROFESSION = simple(VILLAGER_PROFESSION_REGISTRY, "net.minecraft.world.entity.npc.VillagerProfession");
    public static final Registry<VillagerProfession> f_122869_ = VILLAGER_PROFESSION;
    public static final Registry<SoundEvent> SOUND_EVENT = simple(SOUND_EVENT_REGISTRY, "net.minecraft.sounds.SoundEvents");
    public static final Registry<MobEffect> MOB_EFFECT = simple(MOB_EFFECT_REGISTRY, "net.minecraft.world.effect.MobEffects");
    public static final Registry<Enchantment> ENCHANTMENT = simple(ENCHANTMENT_REGISTRY, "net.minecraft.world.item.enchantment.Enchantments");
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = simple(PARTICLE_TYPE_REGISTRY, "net.minecraft.core.particles.ParticleTypes");
    public static final Registry<MenuType<?>> MENU = simple(MENU_REGISTRY, "net.minecraft.world.inventory.MenuType");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = simple(BLOCK_ENTITY_TYPE_REGISTRY, "net.minecraft.world.level.block.entity.BlockEntityType");

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.createRegistryKey(new ResourceLocation(name));
    }

    private static <T> Registry<T> simple(ResourceKey<Registry<T>> key, String bootstrap) {
        Registry<T> registry = new Registry<>(key, bootstrap);
        REGISTRY.register(key.location(), registry);
        return registry;
    }

    private final ResourceKey<? extends Registry<T>> key;
    private final String bootstrap;
    private boolean bootstrapped;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<T> byId = new ArrayList<>();
    private final Map<TagKey<T>, Set<T>> tags = new LinkedHashMap<>();

    /** @param bootstrap the class whose loading registers the vanilla entries, or null */
    public Registry(ResourceKey<? extends Registry<T>> key, String bootstrap) {
        this.key = key;
        this.bootstrap = bootstrap;
    }

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this(key, null);
    }

    private void bootstrap() {
        if (bootstrapped) return;
        bootstrapped = true;
        if (bootstrap == null) return;
        try {
            Class.forName(bootstrap, true, Registry.class.getClassLoader());
        } catch (ClassNotFoundException ignored) {
            // that part of the host has no vanilla constants
        }
    }

    public static <V, T extends V> T register(Registry<V> registry, String name, T value) {
        return register(registry, new ResourceLocation(name), value);
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation name, T value) {
        registry.register(name, value);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.register(key.location(), value);
        return value;
    }

    /** Registers (or replaces) the entry of that name. */
    public T register(ResourceLocation name, T value) {
        Holder.Reference<T> old = byLocation.get(name);
        if (old != null) {
            byValue.remove(old.value());
            byId.set(byId.indexOf(old.value()), value);
            old.bind(value);
            byValue.put(value, old);
            return value;
        }
        Holder.Reference<T> holder = new Holder.Reference<>(this, ResourceKey.create(key, name), value);
        byLocation.put(name, holder);
        byValue.put(value, holder);
        byId.add(value);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public ResourceLocation getKey(T value) {
        bootstrap();
        Holder.Reference<T> h = byValue.get(value);
        return h == null ? null : h.key().location();
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) {
        bootstrap();
        Holder.Reference<T> h = byValue.get(value);
        return h == null ? Optional.empty() : Optional.of(h.key());
    }

    public T get(ResourceLocation name) {
        bootstrap();
        Holder.Reference<T> h = name == null ? null : byLocation.get(name);
        return h == null ? null : h.value();
    }

    public T get(ResourceKey<T> key) { return key == null ? null : get(key.location()); }

    public Optional<T> getOptional(ResourceLocation name) { return Optional.ofNullable(get(name)); }

    public Optional<T> getOptional(ResourceKey<T> key) { return Optional.ofNullable(get(key)); }

    public T getOrThrow(ResourceKey<T> key) {
        T value = get(key);
        if (value == null) throw new IllegalStateException("Missing key in " + this.key + ": " + key);
        return value;
    }

    public boolean containsKey(ResourceLocation name) {
        bootstrap();
        return byLocation.containsKey(name);
    }

    public boolean containsKey(ResourceKey<T> key) { return containsKey(key.location()); }

    public int getId(T value) {
        bootstrap();
        return byId.indexOf(value);
    }

    public T byId(int id) {
        bootstrap();
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }

    public int size() {
        bootstrap();
        return byId.size();
    }

    public Set<ResourceLocation> keySet() {
        bootstrap();
        return Collections.unmodifiableSet(byLocation.keySet());
    }

    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        bootstrap();
        Map<ResourceKey<T>, T> map = new LinkedHashMap<>();
        for (Holder.Reference<T> h : byLocation.values()) map.put(h.key(), h.value());
        return Collections.unmodifiableSet(map.entrySet());
    }

    @Override
    public Iterator<T> iterator() {
        bootstrap();
        return Collections.unmodifiableList(byId).iterator();
    }

    public Stream<T> stream() {
        bootstrap();
        return new ArrayList<>(byId).stream();
    }

    // ---- holders ----

    public Optional<Holder<T>> getHolder(ResourceKey<T> key) {
        bootstrap();
        return Optional.ofNullable(byLocation.get(key.location()));
    }

    public Holder<T> getHolderOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key + ": " + key));
    }

    /** The holder of a registered value; a direct holder when the value is not registered here. */
    public Holder<T> getHolder(T value) {
        bootstrap();
        Holder.Reference<T> h = byValue.get(value);
        return h != null ? h : Holder.direct(value);
    }

    public Stream<Holder.Reference<T>> holders() {
        bootstrap();
        return new ArrayList<>(byLocation.values()).stream();
    }

    // ---- codec ----

    public Codec<T> byNameCodec() {
        // Names only; Minecraft's codec also reads and writes numeric ids when the ops are
        // compressed.
        return ResourceLocation.CODEC.flatXmap(
                rl -> {
                    T value = get(rl);
                    return value != null ? DataResult.success(value) : DataResult.error("Unknown registry key in " + key + ": " + rl);
                },
                value -> {
                    ResourceLocation rl = getKey(value);
                    return rl != null ? DataResult.success(rl) : DataResult.error("Unknown registry element in " + key + ": " + value);
                });
    }

    public Codec<T> m_194605_() { return byNameCodec(); }

    // ---- tags ----

    public void addToTag(TagKey<T> tag, Collection<? extends T> values) {
        tags.computeIfAbsent(tag, t -> Collections.newSetFromMap(new IdentityHashMap<>())).addAll(values);
    }

    public void addToTag(TagKey<T> tag, T value) { addToTag(tag, List.of(value)); }

    public void resetTags() { tags.clear(); }

    public boolean isInTag(TagKey<T> tag, T value) {
        bootstrap();
        Set<T> members = tags.get(tag);
        return members != null && members.contains(value);
    }

    public Stream<TagKey<T>> getTagNames() { return new ArrayList<>(tags.keySet()).stream(); }

    public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
        bootstrap();
        Set<T> members = tags.get(tag);
        if (members == null) return Optional.empty();
        return Optional.of(new HolderSet.Named<>(tag, members.stream().map(this::getHolder).collect(Collectors.toList())));
    }

    public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) { return getTag(tag); }

    public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
        return getTag(tag).<Iterable<Holder<T>>>map(n -> n).orElse(List.of());
    }

    @SuppressWarnings("unchecked")
    Set<TagKey<T>> tagsOf(T value) {
        Set<TagKey<T>> out = new LinkedHashSet<>();
        for (Map.Entry<TagKey<T>, Set<T>> e : tags.entrySet()) if (e.getValue().contains(value)) out.add(e.getKey());
        return out;
    }

    @Override
    public String toString() { return "Registry[" + key.location() + "]"; }
}
