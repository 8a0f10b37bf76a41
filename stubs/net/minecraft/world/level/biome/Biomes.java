// Stand-in for Minecraft's net.minecraft.world.level.biome.Biomes (RSMC host stand-in).
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keys of the vanilla biomes the mod names; each is registered (minecraft:&lt;name&gt;) with a plain Biome when
 * this class loads. Names follow the groups the mod puts them in (hunter areas, fishing waters).
 */
public final class Biomes {
    private Biomes() {}

    public static final ResourceKey<Biome> f_48202_ = register("common_1");
    public static final ResourceKey<Biome> f_48176_ = register("common_2");
    public static final ResourceKey<Biome> f_48205_ = register("common_3");
    public static final ResourceKey<Biome> f_48151_ = register("common_4");
    public static final ResourceKey<Biome> f_48149_ = register("common_5");
    public static final ResourceKey<Biome> f_186762_ = register("common_6");
    public static final ResourceKey<Biome> f_48179_ = register("common_7");
    public static final ResourceKey<Biome> f_186761_ = register("polar_1");
    public static final ResourceKey<Biome> f_48148_ = register("polar_2");
    public static final ResourceKey<Biome> f_48152_ = register("polar_3");
    public static final ResourceKey<Biome> f_186755_ = register("polar_4");
    public static final ResourceKey<Biome> f_186756_ = register("polar_5");
    public static final ResourceKey<Biome> f_186757_ = register("polar_6");
    public static final ResourceKey<Biome> f_48203_ = register("sand_1");
    public static final ResourceKey<Biome> f_48217_ = register("sand_2");
    public static final ResourceKey<Biome> f_48159_ = register("sand_3");
    public static final ResourceKey<Biome> f_48194_ = register("sand_4");
    public static final ResourceKey<Biome> f_48206_ = register("spiky_1");
    public static final ResourceKey<Biome> f_186763_ = register("spiky_2");
    public static final ResourceKey<Biome> f_186764_ = register("spiky_3");
    public static final ResourceKey<Biome> f_48158_ = register("highland_1");
    public static final ResourceKey<Biome> f_186765_ = register("highland_2");
    public static final ResourceKey<Biome> f_186766_ = register("highland_3");
    public static final ResourceKey<Biome> f_48222_ = register("green_1");
    public static final ResourceKey<Biome> f_48197_ = register("green_2");
    public static final ResourceKey<Biome> f_186769_ = register("green_3");
    public static final ResourceKey<Biome> f_48174_ = register("ocean_1");
    public static final ResourceKey<Biome> f_48166_ = register("ocean_2");
    public static final ResourceKey<Biome> f_48168_ = register("ocean_3");
    public static final ResourceKey<Biome> f_48167_ = register("ocean_4");
    public static final ResourceKey<Biome> f_48211_ = register("ocean_5");
    public static final ResourceKey<Biome> f_48225_ = register("ocean_6");
    public static final ResourceKey<Biome> f_48171_ = register("ocean_7");
    public static final ResourceKey<Biome> f_48170_ = register("ocean_8");
    public static final ResourceKey<Biome> f_48172_ = register("ocean_9");
    public static final ResourceKey<Biome> f_48208_ = register("river_1");
    public static final ResourceKey<Biome> f_48212_ = register("river_2");
    public static final ResourceKey<Biome> f_151784_ = register("cave_1");
    public static final ResourceKey<Biome> f_151785_ = register("cave_2");

    /**
     * Minecraft's own Biomes only creates the key, but this stub also registers an empty Biome
     * under it when the class loads. The key paths here, such as common_1, are not the vanilla
     * biome ids.
     */
    private static ResourceKey<Biome> register(String name) {
        ResourceKey<Biome> key = ResourceKey.create(Registry.BIOME_REGISTRY, new ResourceLocation(name));
        Registry.register(ForgeRegistries.vanilla(Registry.BIOME_REGISTRY), key, new Biome());
        return key;
    }
}
