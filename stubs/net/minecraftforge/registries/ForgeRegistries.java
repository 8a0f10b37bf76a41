// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries (RSMC host stand-in).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;

/** The Forge registries; each wraps the vanilla Registry instance of the same name. In registration order. */
public class ForgeRegistries {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

    public static final IForgeRegistry<Block> BLOCKS = wrap(Registry.BLOCK, Block.class);
    public static final IForgeRegistry<Item> ITEMS = wrap(Registry.ITEM, Item.class);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = wrap(Registry.MOB_EFFECT, MobEffect.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = wrap(Registry.SOUND_EVENT, SoundEvent.class);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = wrap(Registry.ENCHANTMENT, Enchantment.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = wrap(Registry.ENTITY_TYPE, EntityType.class);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = wrap(Registry.BLOCK_ENTITY_TYPE, BlockEntityType.class);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = wrap(Registry.PARTICLE_TYPE, ParticleType.class);
    public static final IForgeRegistry<MenuType<?>> CONTAINERS = wrap(Registry.MENU, MenuType.class);
    public static final IForgeRegistry<Feature<?>> FEATURES = wrap(vanilla(ResourceKey.createRegistryKey(new ResourceLocation("worldgen/feature"))), Feature.class);
    public static final IForgeRegistry<Biome> BIOMES = wrap(vanilla(Registry.BIOME_REGISTRY), Biome.class);

    private static <V> IForgeRegistry<V> wrap(Registry<V> registry, Class<?> type) {
        ForgeRegistry<V> forge = new ForgeRegistry<>(registry, type);
        ALL.add(forge);
        return forge;
    }

    /** The vanilla registry of that key; created (and put in Registry.REGISTRY) when the host has none. */
    @SuppressWarnings("unchecked")
    public static <V> Registry<V> vanilla(ResourceKey<? extends Registry<V>> key) {
        Registry<V> existing = (Registry<V>) Registry.REGISTRY.get(key.location());
        if (existing != null) return existing;
        Registry<V> created = new Registry<>(key);
        Registry.REGISTRY.register(key.location(), created);
        return created;
    }

    /** Every Forge registry, in the order their registration events are posted (blocks, then items, ...). */
    public static List<ForgeRegistry<?>> getAll() {
        return Collections.unmodifiableList(ALL);
    }

    /** The Forge registry wrapping the vanilla registry of that key (made on first use for other keys). */
    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key) {
        for (ForgeRegistry<?> r : ALL) {
            if (r.getRegistryName().equals(key.location())) return (ForgeRegistry<V>) r;
        }
        return (ForgeRegistry<V>) wrap(vanilla(key), Object.class);
    }

    /** The key of an object in the registry of its kind, or null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static ResourceLocation findKey(Object value) {
        for (ForgeRegistry r : ALL) {
            if (r.getRegistrySuperType() == Object.class || !r.getRegistrySuperType().isInstance(value)) continue;
            ResourceLocation key = r.getKey(value);
            if (key != null) return key;
        }
        return null;
    }
}
