// Stand-in for Minecraft's net.minecraft.world.item.Items (RSMC host stand-in).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * The vanilla items the mod names, registered as minecraft:<name> (under their SRG id where the item is not known),
 * plus the vanilla tools of each tier and armor of each material. Items of the other vanilla blocks
 * are made (by Block.asItem) when this class loads.
 */
public class Items {
    /**
     * AIR is made as a BlockItem of the air block here, whereas vanilla makes it an AirItem, which
     * is not a BlockItem.
     */
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, p()));
    public static final Item f_41870_ = register("white_wool", new BlockItem(Blocks.f_50041_, p()));
    /**
     * Sugar cane is a plain Item here, so using it places nothing, whereas the vanilla item places
     * its block. The same holds below for string, wheat, pumpkin, melon and beetroot seeds,
     * redstone, nether wart, potato, kelp, cake, end rod, comparator, brewing stand, lightning rod
     * and candle.
     */
    public static final Item f_41909_ = register("sugar_cane", new Item(p()));
    /**
     * Redstone torch is a plain Item here, whereas vanilla's item places a standing or a wall
     * redstone torch.
     */
    public static final Item f_41978_ = register("redstone_torch", new Item(p()));
    /**
     * Torch is a BlockItem with one block here, whereas vanilla uses StandingAndWallBlockItem, so
     * clicking a side never places the wall torch.
     */
    public static final Item f_42000_ = register("torch", new BlockItem(Blocks.f_50081_, p()));
    public static final Item f_42001_ = register("end_rod", new Item(p()));
    public static final Item f_42351_ = register("comparator", new Item(p()));
    public static final Item f_42355_ = register("scute", new Item(p()));
    public static final Item f_42398_ = register("stick", new Item(p()));
    public static final Item f_42401_ = register("string", new Item(p()));
    public static final Item f_42402_ = register("feather", new Item(p()));
    public static final Item f_42403_ = register("gunpowder", new Item(p()));
    public static final Item f_42404_ = register("wheat_seeds", new Item(p()));
    public static final Item f_42405_ = register("wheat", new Item(p()));
    public static final Item f_42409_ = register("flint_and_steel", new Item(p().m_41503_(64)));
    public static final Item f_42410_ = register("apple", new Item(p()));
    public static final Item f_42412_ = register("arrow", new Item(p()));
    public static final Item FIREWORK_ROCKET = register("firework_rocket", new Item(p()));
    public static final Item f_42413_ = register("coal", new Item(p()));
    public static final Item f_42414_ = register("charcoal", new Item(p()));
    public static final Item f_42415_ = register("diamond", new Item(p()));
    public static final Item f_42416_ = register("iron_ingot", new Item(p()));
    public static final Item f_42417_ = register("gold_ingot", new Item(p()));
    /**
     * Netherite ingot and scrap, and the netherite tools and armor made further down, are built
     * with plain properties, whereas in vanilla they are fire resistant.
     */
    public static final Item f_42418_ = register("netherite_ingot", new Item(p()));
    public static final Item f_42419_ = register("netherite_scrap", new Item(p()));
    public static final Item f_42436_ = register("golden_apple", new Item(p()));
    public static final Item f_42437_ = register("enchanted_golden_apple", new Item(p()));
    public static final Item f_42446_ = register("bucket", new Item(p().m_41487_(16)));
    public static final Item BUCKET = f_42446_;
    public static final Item f_42447_ = register("water_bucket", new Item(p().m_41487_(1)));
    public static final Item f_42451_ = register("redstone", new Item(p()));
    public static final Item f_42454_ = register("leather", new Item(p()));
    public static final Item f_42455_ = register("milk_bucket", new Item(p().m_41487_(1)));
    public static final Item f_42460_ = register("brick", new Item(p()));
    public static final Item f_42461_ = register("clay_ball", new Item(p()));
    public static final Item f_42484_ = register("flint", new Item(p()));
    public static final Item f_42485_ = register("porkchop", new Item(p()));
    public static final Item PORKCHOP = f_42485_;
    public static final Item f_42498_ = register("black_dye", new Item(p()));
    public static final Item f_42500_ = register("bone", new Item(p()));
    public static final Item f_42501_ = register("sugar", new Item(p()));
    public static final Item f_42502_ = register("cake", new Item(p().m_41487_(1)));
    public static final Item f_42516_ = register("paper", new Item(p()));
    public static final Item f_42517_ = register("book", new Item(p()));
    public static final Item f_42518_ = register("slime_ball", new Item(p()));
    public static final Item f_42521_ = register("egg", new Item(p().m_41487_(16)));
    public static final Item f_42526_ = register("cod", new Item(p()));
    public static final Item COD = f_42526_;
    public static final Item f_42527_ = register("salmon", new Item(p()));
    public static final Item SALMON = f_42527_;
    public static final Item f_42530_ = register("cooked_cod", new Item(p()));
    public static final Item f_42531_ = register("cooked_salmon", new Item(p()));
    public static final Item f_42532_ = register("ink_sac", new Item(p()));
    public static final Item f_42534_ = register("lapis_lazuli", new Item(p()));
    public static final Item f_42542_ = register("magma_cream", new Item(p()));
    public static final Item f_42543_ = register("brewing_stand", new Item(p()));
    public static final Item f_42545_ = register("ender_eye", new Item(p()));
    /**
     * This item is registered under its SRG id, so its registry name is minecraft:f_42570_ rather
     * than a vanilla item id.
     */
    public static final Item f_42570_ = register("f_42570_", new Item(p()));
    public static final Item f_42574_ = register("shears", new Item(p().m_41503_(238)));
    public static final Item DRIED_KELP = register("dried_kelp", new Item(p()));
    public static final Item f_42577_ = register("pumpkin_seeds", new Item(p()));
    public static final Item f_42578_ = register("melon_seeds", new Item(p()));
    public static final Item f_42579_ = register("beef", new Item(p()));
    public static final Item BEEF = f_42579_;
    public static final Item COOKED_BEEF = register("cooked_beef", new Item(p()));
    public static final Item f_42581_ = register("chicken", new Item(p()));
    public static final Item CHICKEN = f_42581_;
    public static final Item COOKED_CHICKEN = register("cooked_chicken", new Item(p()));
    public static final Item f_42583_ = register("rotten_flesh", new Item(p()));
    public static final Item ROTTEN_FLESH = f_42583_;
    public static final Item f_42584_ = register("ender_pearl", new Item(p().m_41487_(16)));
    public static final Item ENDER_PEARL = f_42584_;
    public static final Item f_42585_ = register("blaze_rod", new Item(p()));
    public static final Item f_42586_ = register("ghast_tear", new Item(p()));
    public static final Item f_42587_ = register("gold_nugget", new Item(p()));
    public static final Item f_42588_ = register("nether_wart", new Item(p()));
    public static final Item f_42590_ = register("glass_bottle", new Item(p()));
    public static final Item f_42591_ = register("spider_eye", new Item(p()));
    public static final Item f_42593_ = register("blaze_powder", new Item(p()));
    /**
     * This item is registered under its SRG id, so its registry name is minecraft:f_42594_ rather
     * than a vanilla item id.
     */
    public static final Item f_42594_ = register("f_42594_", new Item(p()));
    public static final Item f_42616_ = register("emerald", new Item(p()));
    public static final Item f_42620_ = register("potato", new Item(p()));
    public static final Item POTATO = f_42620_;
    public static final Item BAKED_POTATO = register("baked_potato", new Item(p()));
    public static final Item f_42649_ = register("rabbit_hide", new Item(p()));
    public static final Item f_42658_ = register("mutton", new Item(p()));
    public static final Item MUTTON = f_42658_;
    public static final Item COOKED_MUTTON = register("cooked_mutton", new Item(p()));
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop", new Item(p()));
    public static final Item f_42686_ = register("nether_star", new Item(p()));
    public static final Item f_42691_ = register("nether_brick", new Item(p()));
    public static final Item f_42692_ = register("quartz", new Item(p()));
    public static final Item f_42695_ = register("prismarine_shard", new Item(p()));
    public static final Item f_42696_ = register("prismarine_crystals", new Item(p()));
    public static final Item f_42697_ = register("rabbit", new Item(p()));
    public static final Item RABBIT = f_42697_;
    public static final Item COOKED_RABBIT = register("cooked_rabbit", new Item(p()));
    public static final Item f_42714_ = register("phantom_membrane", new Item(p()));
    public static final Item f_42715_ = register("nautilus_shell", new Item(p()));
    public static final Item KELP = register("kelp", new Item(p()));
    public static final Item f_42730_ = register("chorus_fruit", new Item(p()));
    public static final Item CHORUS_FRUIT = f_42730_;
    public static final Item f_42731_ = register("popped_chorus_fruit", new Item(p()));
    public static final Item POPPED_CHORUS_FRUIT = f_42731_;
    public static final Item f_42733_ = register("beetroot_seeds", new Item(p()));
    public static final Item f_42737_ = register("spectral_arrow", new Item(p()));
    public static final Item f_42738_ = register("tipped_arrow", new Item(p()));
    public static final Item f_42741_ = register("elytra", new Item(p().m_41503_(432)));
    public static final Item f_42748_ = register("shulker_shell", new Item(p()));
    public static final Item f_42749_ = register("iron_nugget", new Item(p()));
    public static final Item f_42784_ = register("honeycomb", new Item(p()));
    public static final Item f_42787_ = register("honey_bottle", new Item(p().m_41487_(16)));
    public static final Item f_151041_ = register("lightning_rod", new Item(p()));
    public static final Item f_151049_ = register("amethyst_shard", new Item(p()));
    public static final Item f_151050_ = register("raw_iron", new Item(p()));
    public static final Item f_151051_ = register("raw_copper", new Item(p()));
    public static final Item f_151052_ = register("copper_ingot", new Item(p()));
    public static final Item f_151053_ = register("raw_gold", new Item(p()));
    public static final Item f_151059_ = register("spyglass", new Item(p().m_41487_(1)));
    public static final Item f_151065_ = register("candle", new Item(p()));

    static {
        String[] tiers = {"wooden", "stone", "iron", "diamond", "golden", "netherite"};
        Tiers[] tierValues = {Tiers.WOOD, Tiers.STONE, Tiers.IRON, Tiers.DIAMOND, Tiers.GOLD, Tiers.NETHERITE};
        float[] axeDamage = {6.0f, 7.0f, 6.0f, 5.0f, 6.0f, 5.0f};
        float[] axeSpeed = {-3.2f, -3.2f, -3.1f, -3.0f, -3.0f, -3.0f};
        int[] hoeDamage = {0, -1, -2, -3, 0, -4};
        float[] hoeSpeed = {-3.0f, -2.0f, -1.0f, 0.0f, -3.0f, 0.0f};
        for (int i = 0; i < tiers.length; i++) {
            Tier tier = tierValues[i];
            register(tiers[i] + "_sword", new SwordItem(tier, 3, -2.4f, p()));
            register(tiers[i] + "_shovel", new ShovelItem(tier, 1.5f, -3.0f, p()));
            register(tiers[i] + "_pickaxe", new PickaxeItem(tier, 1, -2.8f, p()));
            register(tiers[i] + "_axe", new AxeItem(tier, axeDamage[i], axeSpeed[i], p()));
            register(tiers[i] + "_hoe", new HoeItem(tier, hoeDamage[i], hoeSpeed[i], p()));
        }
        String[] materials = {"leather", "chainmail", "iron", "golden", "diamond", "netherite"};
        ArmorMaterials[] materialValues = {ArmorMaterials.LEATHER, ArmorMaterials.CHAIN, ArmorMaterials.IRON, ArmorMaterials.GOLD, ArmorMaterials.DIAMOND, ArmorMaterials.NETHERITE};
        for (int i = 0; i < materials.length; i++) {
            register(materials[i] + "_helmet", new ArmorItem(materialValues[i], EquipmentSlot.HEAD, p()));
            register(materials[i] + "_chestplate", new ArmorItem(materialValues[i], EquipmentSlot.CHEST, p()));
            register(materials[i] + "_leggings", new ArmorItem(materialValues[i], EquipmentSlot.LEGS, p()));
            register(materials[i] + "_boots", new ArmorItem(materialValues[i], EquipmentSlot.FEET, p()));
        }
        register("turtle_helmet", new ArmorItem(ArmorMaterials.TURTLE, EquipmentSlot.HEAD, p()));
        for (String wood : Blocks.WOODS) register(wood + "_boat", new Item(p().m_41487_(1)));
        for (Block block : Registry.BLOCK) block.asItem(); // every vanilla block's item, there before saved stacks name it
    }

    private static Item.Properties p() {
        return new Item.Properties();
    }

    private static <T extends Item> T register(String name, T item) {
        return Registry.register(Registry.ITEM, "minecraft:" + name, item);
    }
}
