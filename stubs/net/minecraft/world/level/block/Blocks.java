// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (RSMC host stand-in).
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.IPlantable;

/**
 * The vanilla blocks the mod names, registered in Registry.BLOCK under minecraft:<name> when this class loads.
 * Blocks the mod names only by SRG field are registered under that field name, except where the mod's code tells
 * what they are (comments, variable names, legacy names); those get that name. Materials follow the same clues
 * (ores and stones: stone; logs: wood; soft ground: soil); the rest are stone.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of(Material.AIR).m_60910_().noDrops().air()));
    public static final Block f_50016_ = AIR;
    public static final Block DIRT = register("dirt", soil());
    public static final Block f_50493_ = DIRT;
    /**
     * Vanilla sand, red sand and gravel fall when unsupported, but here they are plain blocks with
     * no gravity.
     */
    public static final Block SAND = register("sand", soil());
    public static final Block f_49992_ = SAND;
    /**
     * Vanilla's crafting table opens a crafting menu when used, but this plain Block does nothing
     * when used.
     */
    public static final Block CRAFTING_TABLE = register("crafting_table", new Block(Properties.of(Material.WOOD).strength(2.5F, 2.5F)));
    /**
     * Vanilla's dead bush checks the ground it is placed on and breaks if that ground cannot hold
     * it. This stub's PlantBlock makes no such check.
     */
    public static final Block DEAD_BUSH = register("dead_bush", new PlantBlock(Properties.of(Material.f_76300_).m_60910_().strength(0.0F, 0.0F)));
    /** Water: holds the water fluid. */
    public static final Block f_49990_ = register("water", new FluidBlock(Properties.of(Material.WATER).m_60910_().noDrops().strength(100.0F, 100.0F)));
    /** The barrier a deadfall trap puts in front of itself. */
    public static final Block f_50375_ = register("barrier", new Block(Properties.of(Material.STONE).strength(-1.0F, 3600000.0F).noDrops().noOcclusion()));
    /**
     * Vanilla registers each block under its game id. Here a block with no known name is
     * registered under minecraft:<field name>, so a lookup by its vanilla id does not find it.
     */
    public static final Block f_152467_ = register("f_152467_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_152468_ = register("f_152468_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_152469_ = register("f_152469_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_152472_ = register("f_152472_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_152473_ = register("f_152473_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_152474_ = register("f_152474_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_152479_ = register("f_152479_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_152481_ = register("f_152481_", stone());
    public static final Block f_152490_ = register("f_152490_", stone());
    public static final Block f_152498_ = register("f_152498_", stone());
    public static final Block f_152501_ = register("f_152501_", stone());
    public static final Block f_152502_ = register("f_152502_", stone());
    public static final Block f_152503_ = register("f_152503_", stone());
    public static final Block f_152504_ = register("f_152504_", stone());
    public static final Block f_152505_ = register("f_152505_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_152506_ = register("f_152506_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_152507_ = register("f_152507_", stone());
    public static final Block f_152508_ = register("f_152508_", stone());
    public static final Block f_152509_ = register("f_152509_", stone());
    public static final Block f_152510_ = register("f_152510_", stone());
    public static final Block f_152550_ = register("f_152550_", stone());
    public static final Block f_152551_ = register("f_152551_", stone());
    public static final Block f_152552_ = register("f_152552_", stone());
    public static final Block f_152553_ = register("f_152553_", stone());
    public static final Block f_152554_ = register("f_152554_", stone());
    public static final Block f_152555_ = register("f_152555_", stone());
    public static final Block f_152556_ = register("f_152556_", stone());
    public static final Block f_152557_ = register("f_152557_", stone());
    public static final Block f_152558_ = register("f_152558_", stone());
    public static final Block f_152559_ = register("f_152559_", stone());
    public static final Block f_152560_ = register("f_152560_", stone());
    public static final Block f_152561_ = register("f_152561_", stone());
    public static final Block f_152562_ = register("f_152562_", stone());
    public static final Block f_152563_ = register("f_152563_", stone());
    public static final Block f_152564_ = register("f_152564_", stone());
    public static final Block f_152565_ = register("f_152565_", stone());
    public static final Block f_152566_ = register("f_152566_", stone());
    public static final Block f_152567_ = register("f_152567_", stone());
    public static final Block f_152568_ = register("f_152568_", stone());
    public static final Block f_152569_ = register("f_152569_", stone());
    public static final Block f_152570_ = register("f_152570_", stone());
    public static final Block f_152571_ = register("f_152571_", stone());
    public static final Block f_152572_ = register("f_152572_", stone());
    public static final Block f_152573_ = register("f_152573_", stone());
    public static final Block f_152574_ = register("f_152574_", stone());
    public static final Block f_152575_ = register("f_152575_", stone());
    public static final Block f_152576_ = register("f_152576_", stone());
    public static final Block f_152577_ = register("f_152577_", stone());
    public static final Block f_152578_ = register("f_152578_", stone());
    public static final Block f_152579_ = register("f_152579_", stone());
    public static final Block f_152580_ = register("f_152580_", stone());
    public static final Block f_152581_ = register("f_152581_", stone());
    public static final Block f_152582_ = register("f_152582_", stone());
    public static final Block f_152583_ = register("f_152583_", stone());
    public static final Block f_152584_ = register("f_152584_", stone());
    public static final Block f_152585_ = register("f_152585_", stone());
    public static final Block f_152586_ = register("f_152586_", stone());
    public static final Block f_152589_ = register("f_152589_", stone());
    public static final Block f_152590_ = register("f_152590_", stone());
    public static final Block f_152591_ = register("f_152591_", stone());
    public static final Block f_152592_ = register("f_152592_", stone());
    public static final Block f_152593_ = register("f_152593_", stone());
    public static final Block f_152598_ = register("f_152598_", stone());
    public static final Block f_152599_ = register("f_152599_", stone());
    public static final Block f_152600_ = register("f_152600_", stone());
    public static final Block f_49993_ = register("red_sand", soil());
    public static final Block f_49994_ = register("gravel", soil());
    public static final Block f_49995_ = register("f_49995_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_49996_ = register("f_49996_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_49997_ = register("f_49997_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_49998_ = register("f_49998_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_49999_ = register("oak_log", new RotatedPillarBlock(Properties.of(Material.WOOD).strength(2.0F, 2.0F)));
    public static final Block f_50000_ = register("spruce_log", new RotatedPillarBlock(Properties.of(Material.WOOD).strength(2.0F, 2.0F)));
    public static final Block f_50001_ = register("birch_log", new RotatedPillarBlock(Properties.of(Material.WOOD).strength(2.0F, 2.0F)));
    public static final Block f_50002_ = register("jungle_log", new RotatedPillarBlock(Properties.of(Material.WOOD).strength(2.0F, 2.0F)));
    public static final Block f_50003_ = register("acacia_log", new RotatedPillarBlock(Properties.of(Material.WOOD).strength(2.0F, 2.0F)));
    public static final Block f_50004_ = register("dark_oak_log", new RotatedPillarBlock(Properties.of(Material.WOOD).strength(2.0F, 2.0F)));
    public static final Block f_50033_ = register("f_50033_", stone());
    public static final Block f_50041_ = register("f_50041_", stone());
    public static final Block f_50058_ = register("f_50058_", stone());
    public static final Block f_50059_ = register("f_50059_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_50060_ = register("f_50060_", stone());
    public static final Block f_50062_ = register("f_50062_", stone());
    public static final Block f_50063_ = register("f_50063_", stone());
    public static final Block f_50064_ = register("f_50064_", stone());
    public static final Block f_50069_ = register("f_50069_", stone());
    public static final Block f_50074_ = register("f_50074_", stone());
    public static final Block f_50075_ = register("f_50075_", stone());
    public static final Block f_50076_ = register("f_50076_", stone());
    public static final Block f_50079_ = register("f_50079_", stone());
    public static final Block f_50080_ = register("obsidian", new Block(Properties.of(Material.STONE).strength(50.0F, 1200.0F).m_60999_()));
    public static final Block f_50081_ = register("f_50081_", stone());
    public static final Block f_50087_ = register("f_50087_", stone());
    public static final Block f_50089_ = register("f_50089_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_50090_ = register("f_50090_", stone());
    public static final Block f_50091_ = register("f_50091_", stone());
    public static final Block f_50094_ = register("f_50094_", stone());
    public static final Block f_50122_ = register("granite", stone());
    public static final Block f_50129_ = register("f_50129_", stone());
    /**
     * Vanilla netherrack breaks far faster, but here it takes the generic stone strength of 1.5
     * and 6.0.
     */
    public static final Block f_50134_ = register("netherrack", stone());
    public static final Block f_50166_ = register("f_50166_", stone());
    public static final Block f_50173_ = register("f_50173_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_50175_ = register("f_50175_", stone());
    public static final Block f_50185_ = register("f_50185_", stone());
    public static final Block f_50194_ = register("f_50194_", stone());
    public static final Block f_50195_ = register("f_50195_", stone());
    public static final Block f_50197_ = register("f_50197_", stone());
    public static final Block f_50198_ = register("f_50198_", stone());
    public static final Block f_50199_ = register("f_50199_", stone());
    public static final Block f_50201_ = register("f_50201_", stone());
    public static final Block f_50222_ = register("f_50222_", stone());
    public static final Block f_50223_ = register("f_50223_", stone());
    public static final Block f_50224_ = register("f_50224_", stone());
    public static final Block f_50225_ = register("f_50225_", stone());
    public static final Block f_50228_ = register("diorite", stone());
    /**
     * Vanilla end stone is harder (3.0 and 9.0) than the generic stone strength given here.
     */
    public static final Block f_50259_ = register("end_stone", stone());
    public static final Block f_50263_ = register("f_50263_", stone());
    public static final Block f_50264_ = register("f_50264_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_50265_ = register("f_50265_", stone());
    public static final Block f_50268_ = register("f_50268_", stone());
    public static final Block f_50273_ = register("f_50273_", stone());
    public static final Block f_50281_ = register("f_50281_", stone());
    public static final Block f_50282_ = register("f_50282_", stone());
    public static final Block f_50283_ = register("f_50283_", stone());
    public static final Block f_50284_ = register("f_50284_", stone());
    public static final Block f_50329_ = register("f_50329_", stone());
    public static final Block f_50330_ = register("f_50330_", stone());
    public static final Block f_50331_ = register("f_50331_", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_50333_ = register("f_50333_", stone());
    public static final Block f_50334_ = register("andesite", stone());
    public static final Block f_50336_ = register("f_50336_", stone());
    public static final Block f_50352_ = register("f_50352_", stone());
    public static final Block f_50353_ = register("f_50353_", stone());
    public static final Block f_50374_ = register("f_50374_", stone());
    public static final Block f_50377_ = register("f_50377_", stone());
    public static final Block f_50378_ = register("f_50378_", stone());
    public static final Block f_50379_ = register("f_50379_", stone());
    public static final Block f_50386_ = register("f_50386_", stone());
    public static final Block f_50387_ = register("f_50387_", stone());
    public static final Block f_50394_ = register("f_50394_", stone());
    public static final Block f_50395_ = register("f_50395_", stone());
    public static final Block f_50396_ = register("f_50396_", stone());
    public static final Block f_50397_ = register("f_50397_", stone());
    public static final Block f_50398_ = register("f_50398_", stone());
    public static final Block f_50405_ = register("f_50405_", stone());
    public static final Block f_50406_ = register("f_50406_", stone());
    public static final Block f_50407_ = register("f_50407_", stone());
    public static final Block f_50411_ = register("f_50411_", stone());
    public static final Block f_50412_ = register("f_50412_", stone());
    public static final Block f_50413_ = register("f_50413_", stone());
    public static final Block f_50440_ = register("f_50440_", soil());
    public static final Block f_50441_ = register("f_50441_", stone());
    public static final Block f_50443_ = register("f_50443_", stone());
    public static final Block f_50452_ = register("f_50452_", stone());
    public static final Block f_50455_ = register("f_50455_", stone());
    public static final Block f_50456_ = register("f_50456_", stone());
    public static final Block f_50467_ = register("f_50467_", stone());
    public static final Block f_50468_ = register("f_50468_", stone());
    public static final Block f_50470_ = register("f_50470_", stone());
    public static final Block f_50471_ = register("f_50471_", stone());
    public static final Block f_50472_ = register("f_50472_", stone());
    public static final Block f_50473_ = register("f_50473_", stone());
    public static final Block f_50492_ = register("f_50492_", stone());
    public static final Block f_50546_ = register("f_50546_", soil());
    public static final Block f_50599_ = register("f_50599_", stone());
    public static final Block f_50600_ = register("f_50600_", stone());
    public static final Block f_50601_ = register("f_50601_", stone());
    public static final Block f_50602_ = register("f_50602_", stone());
    public static final Block f_50603_ = register("f_50603_", stone());
    public static final Block f_50606_ = register("f_50606_", stone());
    public static final Block f_50607_ = register("f_50607_", stone());
    public static final Block f_50609_ = register("f_50609_", stone());
    public static final Block f_50610_ = register("f_50610_", stone());
    public static final Block f_50612_ = register("f_50612_", stone());
    public static final Block f_50613_ = register("f_50613_", stone());
    public static final Block f_50629_ = register("f_50629_", stone());
    public static final Block f_50630_ = register("f_50630_", stone());
    public static final Block f_50631_ = register("f_50631_", stone());
    public static final Block f_50632_ = register("f_50632_", stone());
    public static final Block f_50636_ = register("f_50636_", stone());
    public static final Block f_50637_ = register("f_50637_", stone());
    public static final Block f_50638_ = register("f_50638_", stone());
    public static final Block f_50639_ = register("f_50639_", stone());
    public static final Block f_50640_ = register("f_50640_", stone());
    public static final Block f_50641_ = register("f_50641_", stone());
    public static final Block f_50642_ = register("f_50642_", stone());
    public static final Block f_50643_ = register("f_50643_", stone());
    public static final Block f_50644_ = register("f_50644_", stone());
    public static final Block f_50645_ = register("f_50645_", stone());
    public static final Block f_50646_ = register("f_50646_", stone());
    public static final Block f_50649_ = register("f_50649_", stone());
    public static final Block f_50650_ = register("f_50650_", stone());
    public static final Block f_50651_ = register("f_50651_", stone());
    /**
     * Vanilla cobblestone has hardness 2.0, but here it uses the generic 1.5.
     */
    public static final Block f_50652_ = register("cobblestone", stone());
    public static final Block f_50686_ = register("warped_stem", new RotatedPillarBlock(Properties.of(Material.WOOD).strength(2.0F, 2.0F)));
    public static final Block f_50695_ = register("crimson_stem", new RotatedPillarBlock(Properties.of(Material.WOOD).strength(2.0F, 2.0F)));
    public static final Block f_50705_ = register("oak_planks", new Block(Properties.of(Material.WOOD).strength(2.0F, 3.0F)));
    public static final Block f_50707_ = register("f_50707_", stone());
    public static final Block f_50708_ = register("f_50708_", stone());
    public static final Block f_50711_ = register("f_50711_", stone());
    public static final Block f_50712_ = register("f_50712_", stone());
    public static final Block f_50713_ = register("f_50713_", stone());
    public static final Block f_50714_ = register("f_50714_", stone());
    public static final Block f_50718_ = register("f_50718_", stone());
    public static final Block f_50719_ = register("f_50719_", stone());
    public static final Block f_50720_ = register("f_50720_", stone());
    public static final Block f_50721_ = register("f_50721_", stone());
    /**
     * Vanilla ancient debris has strength 30.0 and 1200.0, far above the 3.0 and 3.0 used here.
     */
    public static final Block f_50722_ = register("ancient_debris", new Block(Properties.of(Material.STONE).strength(3.0F, 3.0F).m_60999_()));
    public static final Block f_50730_ = register("f_50730_", stone());
    public static final Block f_50731_ = register("f_50731_", stone());
    public static final Block f_50732_ = register("f_50732_", stone());
    public static final Block f_50733_ = register("f_50733_", stone());
    public static final Block f_50734_ = register("f_50734_", stone());
    public static final Block f_50735_ = register("f_50735_", stone());
    public static final Block f_50736_ = register("f_50736_", stone());
    public static final Block f_50737_ = register("f_50737_", stone());
    public static final Block f_50738_ = register("f_50738_", stone());
    public static final Block f_50739_ = register("f_50739_", stone());
    public static final Block f_50740_ = register("f_50740_", stone());
    public static final Block f_50746_ = register("f_50746_", stone());
    public static final Block f_50752_ = register("f_50752_", stone());

    /** The vanilla wood sets, by name (minecraft:oak_sapling, stripped_oak_log, oak_planks, oak_fence, ...). */
    public static final List<String> WOODS = List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak");

    static {
        for (String wood : WOODS) {
            // Vanilla saplings grow into trees on random ticks, but this PlantBlock has no growth.
            register(wood + "_sapling", new PlantBlock(Properties.of(Material.f_76300_).m_60910_().strength(0.0F, 0.0F)));
            for (String name : List.of(wood + "_wood", "stripped_" + wood + "_log", "stripped_" + wood + "_wood")) {
                register(name, new RotatedPillarBlock(Properties.of(Material.WOOD).strength(2.0F, 2.0F)));
            }
            for (String part : List.of("_planks", "_fence", "_fence_gate", "_sign")) {
                if (Registry.BLOCK.containsKey(new ResourceLocation(wood + part))) continue; // oak_planks: f_50705_
                // Vanilla fences, fence gates and signs are shaped blocks with their own block
                // states. Here each of them is a plain full Block with plank strength.
                register(wood + part, new Block(Properties.of(Material.WOOD).strength(2.0F, 3.0F)));
            }
        }
    }

    private static Block stone() { return new Block(Properties.of(Material.STONE).strength(1.5F, 6.0F)); }

    private static Block soil() { return new Block(Properties.of(Material.f_76314_).strength(0.5F, 0.5F)); }

    private static Block register(String name, Block block) {
        return Registry.register(Registry.BLOCK, "minecraft:" + name, block);
    }

    /** A plant that other plants' soil checks can ask about (the dead bush). */
    private static final class PlantBlock extends Block implements IPlantable {
        PlantBlock(Properties properties) { super(properties); }
    }

    /** A block filled with a fluid (water). */
    private static final class FluidBlock extends Block {
        FluidBlock(Properties properties) { super(properties); }

        @Override
        public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76145_(); }
    }
}
