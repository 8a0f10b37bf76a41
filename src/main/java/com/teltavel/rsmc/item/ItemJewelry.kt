/*
 * Models jewelry items whose stack tag names a metal and a gem, each resolved to a kit in
 * ItemLibrary. The companion helpers read those names, and the display name and creative listing
 * are built from the resulting kits. A tag hook rewrites a stored metal that is not a crafting kit
 * to silver or gold, so later crafting lookups can resolve it.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.util.getStringOrNull
import com.teltavel.rsmc.util.translate

import net.minecraft.core.NonNullList
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

open class ItemJewelry(properties: Properties) : Item(properties) {
    companion object {
        private const val KEY_METAL = "metal"
        private const val KEY_GEM = "gem"

        /**
         * Spends charges on the stack through m_41622_, passing a callback that calls m_21190_ for
         * the main hand on the entity it receives, then returns the stack's m_41619_ result after
         * the spend.
         */
        fun useCharges(source: ItemStack, charges: Int, entity: LivingEntity): Boolean {
            source.m_41622_(charges, entity) {
                it.m_21190_(InteractionHand.MAIN_HAND)
            }
            return source.m_41619_()
        }

        /**
         * When the stack has no tag this returns an empty string, so getMetal and getGem still run
         * the library lookup instead of returning early.
         */
        private fun getValue(stack: ItemStack, key: String): String {
            return stack.m_41783_()?.m_128461_(key) ?: ""
        }

        fun getMetal(stack: ItemStack): CraftingItemKit? {
            val id = getValue(stack, KEY_METAL)
            return ItemLibrary.crafting.get(id)
        }

        fun getGem(stack: ItemStack): GemItemKit? {
            val id = getValue(stack, KEY_GEM)
            return ItemLibrary.gem.get(id)
        }

        /**
         * Unlike getMetal and getGem, this returns null only when the stack has no tag; with a
         * tag, either half of the pair may still be null.
         */
        fun getKits(stack: ItemStack): Pair<CraftingItemKit?, GemItemKit?>? {
            val tag = stack.m_41783_() ?: return null
            val metal = ItemLibrary.crafting[tag.m_128461_(KEY_METAL)]
            val gem = ItemLibrary.gem[tag.m_128461_(KEY_GEM)]
            return metal to gem
        }
    }

    /**
     * Adds one stack for each metal and gem pair, with gems varying fastest, so three metals and
     * four gems list twelve items.
     */
    override fun m_6787_(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        if (!m_41389_(group)) return

        val metals = ItemLibrary.crafting
        val gems = ItemLibrary.gem

        for (metal in metals) {
            for (gem in gems) {
                items.add(getItem(metal, gem))
            }
        }
    }

    override fun m_7626_(stack: ItemStack): Component {
        val (metal, gem) = getKits(stack)
            ?: return super.m_7626_(stack)
        return stack.m_41778_().translate(
            metal?.displayName, gem?.displayName
        )
    }

    override fun m_142312_(tag: CompoundTag) {
        // A metal already found among the crafting kits is kept, and so is one that
        // ItemLibrary.metal does not know.
        val metal = tag.getStringOrNull(KEY_METAL) ?: return
        if (ItemLibrary.crafting[metal] in ItemLibrary.crafting) return

        // Metals that are not crafting kits are replaced by silver or gold depending on their level
        val kit = ItemLibrary.metal[metal]
            ?: return

        // A metal below gold's level becomes silver and any other becomes gold: if gold's level
        // were 20, a level-15 metal becomes silver and a level-20 one becomes gold.
        val new = when {
            kit.level < ItemLibrary.crafting.gold.level -> ItemLibrary.crafting.silver
            else -> ItemLibrary.crafting.gold
        }

        tag.m_128359_(KEY_METAL, new.materialName)
    }

    fun getItem(metal: CraftingItemKit, gem: GemItemKit, count: Int = 1): ItemStack =
        stack(count, ItemJewelryGetItemClosure(metal, gem))

    override fun isBookEnchantable(stack: ItemStack, book: ItemStack): Boolean = false
}
