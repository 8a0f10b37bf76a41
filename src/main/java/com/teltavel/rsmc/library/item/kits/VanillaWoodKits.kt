/*
 * Builds one VanillaWoodKit for each of six vanilla woods. Only the log block is passed in. Every
 * other block, and the boat item, is looked up by name in the minecraft namespace. The properties
 * run in declaration order when the object is first used, so a block lookup that comes back null
 * stops the object's setup.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.VanillaWoodKit
import net.minecraft.data.BlockFamily
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.registries.ForgeRegistries

/** The vanilla woods, their blocks found in the game's registries by name. */
object VanillaWoodKits : KitSystem<VanillaWoodKit>("vanilla_wood") {
    val oak = register(kit("oak", Blocks.f_49999_))
    val spruce = register(kit("spruce", Blocks.f_50000_))
    val birch = register(kit("birch", Blocks.f_50001_))
    val jungle = register(kit("jungle", Blocks.f_50002_))
    val acacia = register(kit("acacia", Blocks.f_50003_))
    val darkOak = register(kit("dark_oak", Blocks.f_50004_))

    /**
     * Ids follow the vanilla naming patterns. For example, dark_oak gives dark_oak_planks,
     * dark_oak_fence_gate, stripped_dark_oak_log and dark_oak_boat. The planks become the base of
     * the block family, and the fence, fence gate and sign are its only variants.
     */
    private fun kit(name: String, log: Block): VanillaWoodKit {
        val family = BlockFamily(
            block("${name}_planks"),
            mapOf(
                BlockFamily.Variant.FENCE to block("${name}_fence"),
                BlockFamily.Variant.FENCE_GATE to block("${name}_fence_gate"),
                BlockFamily.Variant.SIGN to block("${name}_sign")
            )
        )
        return VanillaWoodKit(
            name, log, block("${name}_sapling"), block("${name}_wood"),
            block("stripped_${name}_log"), block("stripped_${name}_wood"), family, item("${name}_boat")
        )
    }

    /**
     * The error branch runs only when the registry lookup returns null, and its message names the
     * full minecraft id.
     */
    private fun block(name: String): Block =
        ForgeRegistries.BLOCKS.getValue(ResourceLocation("minecraft", name)) ?: error("No vanilla block minecraft:$name")

    /**
     * Unlike block, this returns null rather than failing, and the kit receives that value
     * unchanged.
     */
    private fun item(name: String): Item? = ForgeRegistries.ITEMS.getValue(ResourceLocation("minecraft", name))
}
