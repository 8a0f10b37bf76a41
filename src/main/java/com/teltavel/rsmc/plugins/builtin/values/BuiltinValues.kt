/*
 * Gives items a value by combining the values of their ingredients through the ItemValues
 * operators inside builtin blocks. setup works through a long run of direct assignments, where
 * many lines use items assigned on earlier lines. It then walks every Tiers constant, every
 * ArmorMaterials constant and every BlockFamilies entry, filling in tools, armor pieces and block
 * variants through the private helpers, which find items by scanning ForgeRegistries.ITEMS. A
 * shared multiplier is seeded as 0.9 in bindSharedProperties and read back by getMultiplier, and
 * it scales only the block-variant values that map produces.
 */
package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.api.data.recursiveSet
import com.teltavel.rsmc.util.button
import com.teltavel.rsmc.util.chiseled
import com.teltavel.rsmc.util.cracked
import com.teltavel.rsmc.util.cut
import com.teltavel.rsmc.util.door
import com.teltavel.rsmc.util.slab
import com.teltavel.rsmc.util.stairs
import com.teltavel.rsmc.util.pressurePlate
import com.teltavel.rsmc.util.polished
import com.teltavel.rsmc.util.trapdoor
import com.teltavel.rsmc.util.wall
import com.teltavel.rsmc.util.CopperFamilies
import com.teltavel.rsmc.util.DyedItemFamily
import com.teltavel.rsmc.util.DyedItems

import net.minecraft.data.BlockFamilies
import net.minecraft.data.BlockFamily
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.ArmorItem
import net.minecraft.world.item.ArmorMaterial
import net.minecraft.world.item.ArmorMaterials
import net.minecraft.world.item.AxeItem
import net.minecraft.world.item.HoeItem
import net.minecraft.world.item.Items
import net.minecraft.world.item.PickaxeItem
import net.minecraft.world.item.ShovelItem
import net.minecraft.world.item.SwordItem
import net.minecraft.world.item.Tier
import net.minecraft.world.item.TieredItem
import net.minecraft.world.item.Tiers
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.registries.ForgeRegistries

/**
 * Supplies the built-in value table as a BuiltinPlugin, so its work happens in
 * bindSharedProperties and setup.
 */
class BuiltinValues : BuiltinPlugin {

    /**
     * Precondition: tier.m_6282_().m_43908_() must be non-empty, because [0] throws on an empty
     * array. Each tool is worth a fixed count of raw plus Items.f_42398_; for example, the pickaxe
     * is 3 raw plus 2 Items.f_42398_.
     */
    private fun toolset(tier: Tier) {
        val raw = tier.m_6282_().m_43908_()[0].m_41720_()

        // Keeps only the TieredItems whose m_43314_() is this exact tier instance.
        val items = getItems<TieredItem, Tier>(tier) { it.m_43314_() }

        with(ItemValues) {
            items.find<SwordItem>() += raw * 2 + Items.f_42398_
            items.find<HoeItem>() += raw * 2 + Items.f_42398_ * 2
            items.find<ShovelItem>() += raw * 1 + Items.f_42398_ * 2
            items.find<PickaxeItem>() += raw * 3 + Items.f_42398_ * 2
            items.find<AxeItem>() += raw * 3 + Items.f_42398_ * 2
        }
    }

    /**
     * The as? cast means the first item that is a T or a subtype of T wins, and the result is null
     * when no item matches.
     */
    private inline fun <reified T> List<TieredItem>.find(): T? = firstNotNullOfOrNull { it as? T }

    /**
     * Iterates every registered item and keeps those of type T whose matchOn result is the same
     * reference (===) as value, so an equal but distinct object would not match. The result
     * follows registry iteration order.
     */
    private inline fun <reified T, R> getItems(value: R, matchOn: (T) -> R): List<T> =
        ForgeRegistries.ITEMS.filterIsInstance<T>().filter { matchOn(it) === value }


    /**
     * Armor pieces cost 5, 8, 7 and 4 raw for head, chest, legs and feet. raw comes from the first
     * entry of the material's m_6230_().m_43908_(), which must not be empty.
     */
    private fun armorSet(material: ArmorMaterial) {
        val raw = material.m_6230_().m_43908_()[0].m_41720_()

        val items = getItems<ArmorItem, ArmorMaterial>(material) { it.m_40401_() }

        with(ItemValues) {
            items.find(EquipmentSlot.HEAD) += raw * 5
            items.find(EquipmentSlot.CHEST) += raw * 8
            items.find(EquipmentSlot.LEGS) += raw * 7
            items.find(EquipmentSlot.FEET) += raw * 4
        }
    }

    /**
     * If several items share a material and slot, only the first one in registry order receives a
     * value.
     */
    private fun List<ArmorItem>.find(slot: EquipmentSlot): ArmorItem? = firstOrNull { it.m_40402_() == slot }

    /**
     * target is nullable because a family may lack a variant. The value is evaluated left to right
     * as ((base * mul) * multiplier) / div. For example, a door with 6/3 and the default 0.9 gives
     * base * 6 * 0.9 / 3 = 1.8 base.
     */
    private fun map(target: ItemLike?, base: ItemLike, mul: Int, div: Int) {
        with(ItemValues) {
            target += base * mul * getMultiplier() / div
        }
    }

    /**
     * Each variant is valued at a mul/div ratio of the family's m_175951_() block, scaled by the
     * shared multiplier. For example, a slab gets 3/6 * 0.9 = 0.45 base and a wall gets 6/6 * 0.9
     * = 0.9 base.
     */
    private fun mapValues(family: BlockFamily) {
        val base = family.m_175951_()
        map(family.button, base, 1, 1)
        map(family.chiseled, base, 1, 1)
        map(family.cracked, base, 1, 2)
        map(family.cut, base, 1, 1)
        map(family.door, base, 6, 3)
        map(family.slab, base, 3, 6)
        map(family.stairs, base, 6, 4)
        map(family.pressurePlate, base, 1, 1)
        map(family.polished, base, 4, 4)
        map(family.trapdoor, base, 6, 2)
        map(family.wall, base, 6, 6)
    }


    /**
     * The multiplier is re-read on every call, so a changed property applies to later map calls.
     */
    companion object {
        private const val MULTIPLIER_KEY = "recipe.output.multiplier"
        private const val THIRD_AGE_BASE = 40_000

        /**
         * The 0.9 fallback is used whenever RSMCPlugins.getDouble returns null for the key, and it
         * equals the seeded default.
         */
        fun getMultiplier(): Double = RSMCPlugins.getDouble(MULTIPLIER_KEY) ?: 0.9
    }

    /**
     * Seeds the multiplier key with 0.9 so getMultiplier finds a value under MULTIPLIER_KEY.
     */
    override fun bindSharedProperties(properties: MutableMap<String, Any>) {
        properties.recursiveSet(MULTIPLIER_KEY, 0.9)
    }

    // eight items smelted with one piece of coal
    private fun getSmelting(item: ItemLike) = with(ItemValues) { (item * 8 + Items.f_42413_) / 8 }

    /**
     * Runs two builtin passes in order: the inline block below first, then
     * BuiltinValuesSetupClosure2.
     */
    override fun setup() {
        builtin(ItemValues) {

            //useful for mapping RSMC items
            ItemLibrary.artisanTable += Blocks.f_50091_ + Blocks.f_50705_ * 8
            // Besides ingredient values, an expression can add a plain number, as here with + 2.
            ItemLibrary.bucketOfSand += Items.f_42446_ + 2
            ItemLibrary.vialOfWater += ItemLibrary.emptyVial
            // Every feather in ItemLibrary.coloredFeathers gets the same value as Items.f_42402_.
            ItemLibrary.coloredFeathers.forEach { it += Items.f_42402_ }
            ItemLibrary.runeEssenceBlock += ItemLibrary.runeEssence * 9
            ItemLibrary.godswordBlade += ItemLibrary.godswordShard * 3

            Blocks.f_50094_ += Blocks.f_50652_ * 8
            Blocks.f_50091_ += Blocks.f_50705_ * 4
            // Items.f_42413_ is assigned before the first getSmelting call below. Every smelted
            // value carries one eighth of it.
            Items.f_42413_ += ItemLibrary.ore.coal.item
            // Takes the average of two blocks: the sum divided by 2.
            Blocks.f_50546_ += (Blocks.f_50493_ + Blocks.f_49994_) / 2
            // getSmelting computes (x * 8 + Items.f_42413_) / 8. With x = 10 and Items.f_42413_ =
            // 8, that is (80 + 8) / 8 = 11.
            Blocks.f_50058_ += getSmelting(Blocks.f_49992_)
            Items.f_42590_ += Blocks.f_50058_
            Blocks.f_152498_ += (Items.f_151049_ * 4 + Blocks.f_50058_) / 2
            // Six Blocks.f_50058_ make sixteen of the target, so each is worth 6/16 = 0.375 of
            // one.
            Blocks.f_50185_ += Blocks.f_50058_ * 6 / 16
            Blocks.f_50087_ += Blocks.f_50705_ * 8
            Blocks.f_50456_ += Items.f_42748_ * 2 + Blocks.f_50087_
            Blocks.f_50041_ += Items.f_42401_ * 4
            Blocks.f_50336_ += Blocks.f_50041_ * 2 / 3
            Items.f_42501_ += Items.f_41909_
            Items.f_42516_ += Items.f_41909_
            Items.f_42517_ += Items.f_42516_ * 3 + Items.f_42454_

            //ores, ingots and their compressed values
            Items.f_151051_ += ItemLibrary.ore.copper.item
            Blocks.f_152599_ += Items.f_151051_ * 9
            Items.f_151052_ += getSmelting(Items.f_151051_)
            Blocks.f_152504_ += Items.f_151052_ * 9
            Items.f_151041_ += Items.f_151052_ * 3
            Items.f_151059_ += Items.f_151052_ * 2 + Items.f_151049_
            Items.f_151050_ += ItemLibrary.ore.iron.item
            Blocks.f_152598_ += Items.f_151050_ * 9
            Items.f_42416_ += getSmelting(Items.f_151050_)
            Items.f_42749_ += Items.f_42416_ / 9
            Blocks.f_50075_ += Items.f_42416_ * 9
            Items.f_151053_ += ItemLibrary.ore.gold.item
            Blocks.f_152600_ += Items.f_151053_ * 9
            Items.f_42417_ += getSmelting(Items.f_151053_)
            Items.f_42587_ += Items.f_42417_ / 9
            Blocks.f_50074_ += Items.f_42417_ * 9
            Blocks.f_50330_ += Items.f_42451_ * 9
            Blocks.f_50353_ += Items.f_42413_ * 9
            Blocks.f_50060_ += Items.f_42534_ * 9
            Blocks.f_50268_ += Items.f_42616_ * 9
            Blocks.f_50090_ += Items.f_42415_ * 9
            Blocks.f_152490_ += Items.f_151049_ * 4
            Blocks.f_50374_ += Items.f_42518_ * 9

            //more involved recipes
            Items.f_42593_ += Items.f_42585_ / 2
            Items.f_42543_ += Items.f_42585_ + Blocks.f_50652_ * 3
            Items.f_42001_ += (Items.f_42585_ + Items.f_42731_) / 4
            Items.f_42542_ += Items.f_42593_ + Items.f_42518_
            Items.f_42545_ += Items.f_42593_ + Items.f_42584_
            Blocks.f_50273_ += Items.f_42686_ + Blocks.f_50080_ * 3 + Blocks.f_50058_ * 5
            Blocks.f_50201_ += Blocks.f_50080_ * 4 + Items.f_42415_ * 2 + Items.f_42517_
            Blocks.f_50265_ += Blocks.f_50080_ * 8 + Items.f_42545_
            Blocks.f_50718_ += Blocks.f_50705_ * 6 + Items.f_42784_ * 3
            Blocks.f_50720_ += Items.f_42784_ * 4
            Items.f_151065_ += Items.f_42401_ + Items.f_42784_
            Items.f_42787_ += Items.f_42590_ + 4
            Blocks.f_50719_ += Items.f_42787_ * 4
            Items.f_42502_ += Items.f_42455_ * 3 + Items.f_42501_ * 2 + Items.f_42521_ + Items.f_42405_ * 3

            //fish
            Items.f_42526_ += ItemLibrary.fish.cod.raw
            Items.f_42530_ += ItemLibrary.fish.cod.cooked
            Items.f_42527_ += ItemLibrary.fish.salmon.raw
            Items.f_42531_ += ItemLibrary.fish.salmon.cooked

            //fruit
            Items.f_42410_ += ItemLibrary.fruit.apple.harvest
            // Items.f_42437_ on the next line builds on this value times 10, so changing this one
            // changes both.
            Items.f_42436_ += Items.f_42410_ + Items.f_42417_ * 8
            Items.f_42437_ += Items.f_42436_ * 10

            Items.f_42398_ += Blocks.f_50705_ / 2

            // Each getSmelting chain adds another eighth of Items.f_42413_. Blocks.f_50470_ is
            // smelted twice from Blocks.f_50652_, so it carries two eighths.
            Blocks.f_50069_ += getSmelting(Blocks.f_50652_)
            Blocks.f_50470_ += getSmelting(Blocks.f_50069_)
            Blocks.f_50405_ += Blocks.f_50470_ / 2
            Blocks.f_50443_ += Blocks.f_50259_
            Blocks.f_50222_ += Blocks.f_50069_
            Blocks.f_50223_ += Blocks.f_50222_ + 2
            Blocks.f_50129_ += Items.f_42461_ * 4
            Blocks.f_50352_ += getSmelting(Blocks.f_50129_)

            //dyed variants of every colour
            DyedItemFamily.props.forEach {
                it.get(DyedItems.wool) += it.get(DyedItems.dye) + Blocks.f_50041_
                it.get(DyedItems.carpet) += (it.get(DyedItems.dye) + Blocks.f_50336_ * 8) / 8
                it.get(DyedItems.candle) += it.get(DyedItems.dye) + Items.f_151065_
                it.get(DyedItems.bed) += (it.get(DyedItems.wool) + Blocks.f_50705_) * 3
                it.get(DyedItems.concretePowder) += (it.get(DyedItems.dye) + (Blocks.f_49992_ + Blocks.f_49994_) * 4) / 8
                // Depends on the concrete powder value set on the line above for the same entry.
                it.get(DyedItems.concrete) += it.get(DyedItems.concretePowder) + 2
                it.get(DyedItems.stainedGlass) += (it.get(DyedItems.dye) + Blocks.f_50058_ * 8) / 8
                it.get(DyedItems.stainedGlassPane) += it.get(DyedItems.stainedGlass) * 6 / 16
                it.get(DyedItems.shulkerBox) += it.get(DyedItems.dye) + Blocks.f_50456_
                it.get(DyedItems.terracotta) += it.get(DyedItems.dye) + Blocks.f_50352_
                // Uses the terracotta value assigned one line earlier for the same entry.
                it.get(DyedItems.glazedTerracotta) += getSmelting(it.get(DyedItems.terracotta))
            }
            Items.f_42460_ += getSmelting(Items.f_42461_)
            Blocks.f_50076_ += Items.f_42460_ * 4

            // each copper family is worth a copper block plus its position in the list
            CopperFamilies.all.withIndex().forEach { (index, family) ->
                family.base.m_175951_() += Blocks.f_152504_ + index
                // The waxed base is the unwaxed base plus Items.f_42784_. Each block in family.all
                // then gets its variants through mapValues.
                family.baseWaxed.m_175951_() += family.base.m_175951_() + Items.f_42784_
                family.all.forEach(::mapValues)
            }

            Blocks.f_50079_ += Blocks.f_50652_ + 3
            Items.f_42691_ += getSmelting(Blocks.f_50134_)
            Blocks.f_50197_ += Items.f_42691_ * 4
            Blocks.f_50452_ += (Items.f_42691_ + Items.f_42588_) * 2
            Blocks.f_50377_ += Items.f_42695_ * 4
            Blocks.f_50378_ += Items.f_42695_ * 9
            Blocks.f_50379_ += Items.f_42695_ * 8 + Items.f_42498_
            Blocks.f_50386_ += Items.f_42696_ * 5 + Items.f_42695_ * 4
            Blocks.f_152551_ += Blocks.f_50652_ * 2 + 1
            Blocks.f_152550_ += getSmelting(Blocks.f_152551_)
            Blocks.f_152589_ += Blocks.f_152555_ * 4
            Blocks.f_152559_ += Blocks.f_152589_
            Blocks.f_50062_ += Blocks.f_49992_ * 4
            Blocks.f_50471_ += getSmelting(Blocks.f_50062_)
            Blocks.f_50394_ += Blocks.f_49993_ * 4
            Blocks.f_50473_ += getSmelting(Blocks.f_50394_)
            Blocks.f_50329_ += Items.f_42692_ + Blocks.f_50398_ + Blocks.f_50058_ * 3
            Blocks.f_50455_ += Blocks.f_50652_ * 6 + Items.f_42451_ * 2 + Items.f_42692_
            Items.f_42351_ += Items.f_41978_ * 3 + Blocks.f_50069_ * 3 + Items.f_42692_
            Blocks.f_50333_ += Items.f_42692_ * 4
            Blocks.f_50472_ += Blocks.f_50333_
            Blocks.f_50283_ += Blocks.f_50333_
            Blocks.f_50492_ += Items.f_42731_ * 4
            Blocks.f_50441_ += Blocks.f_50492_
            Items.f_42419_ += getSmelting(Blocks.f_50722_)
            Items.f_42418_ += (Items.f_42417_ + Items.f_42419_) * 4
            Blocks.f_50721_ += Items.f_42418_ * 9
            // The next three lines scale iron-based costs by 9/10. For example, Items.f_42446_
            // becomes 3 * 9 / 10 = 2.7 Items.f_42416_.
            Items.f_42574_ += Items.f_42416_ * 2 * 9 / 10
            Items.f_42409_ += (Items.f_42416_ + Items.f_42484_) * 9 / 10
            Items.f_42446_ += Items.f_42416_ * 3 * 9 / 10

            // Every Tiers constant is processed, and toolset matches items to it by identity.
            for (tiers in Tiers.values())
                toolset(tiers)

            // Every ArmorMaterials constant is processed the same way through armorSet.
            for (armorMaterial in ArmorMaterials.values())
                armorSet(armorMaterial)

            // Every family from BlockFamilies.m_175934_() gets its variants valued, including the
            // multiplier scaling.
            BlockFamilies.m_175934_().forEach { mapValues(it) }
        }
        // Runs after the inline block above has finished, with the same ItemValues target.
        builtin(ItemValues, BuiltinValuesSetupClosure2)
    }
}
