/*
 * Keeps loaded shop definitions indexed by entity type, villager profession and optional custom
 * name, and lazily builds a trading inventory for each entity. After loading, postLoad indexes
 * every shop by its key. findMatchingShop then resolves an entity to a shop, creates an
 * InventoryShop restored from the entity's "shopInventory" NBT, and caches it per side and entity
 * id. saveInventories writes those cached inventories back into each entity's persistent data.
 * Builder and the String invoke operator build villager shop definitions in a DSL style.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.item.plugin.healing.Healing
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.builtin.shops.BuiltinShops
import com.teltavel.rsmc.util.NBTTypes
import com.teltavel.rsmc.util.getOrNull
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.npc.Villager
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.Level

object EntityShops : DataManager<Shop>(Shop.CODEC, listOf("shops")) {
    private val shopsByKey = mutableMapOf<TraderKey, Shop>()
    /**
     * The outer key separates client-side from server-side caches, so the same entity id on both
     * sides maps to two distinct inventories.
     */
    private val inventories = mutableMapOf</*IsClient*/Boolean, HashMap<Int, InventoryShop>>()

    override val dependencies: List<DataManager<out PluginObject>> = listOf(ItemVariants, Healing)

    /**
     * Only the key index is reset; cached inventories survive a reload.
     */
    override fun clearExtra() {
        shopsByKey.clear()
    }

    /**
     * If two shops share a TraderKey, the one later in allItems overwrites the earlier.
     */
    override fun postLoad() {
        allItems.forEach {
            shopsByKey[it.key] = it
        }
    }

    fun saveInventories(world: Level) {
        // Nothing is saved for a side that has never created an inventory, and entities no longer
        // found by id are skipped.
        val map = inventories[world.isClientSide] ?: return
        map.forEach { (entityId, inventory) ->
            val entity = world.getEntity(entityId) ?: return@forEach
            val nbt = CompoundTag()
            inventory.write(nbt)
            entity.persistentData.put("shopInventory", nbt)
        }
    }

    /**
     * Lookup precedence: a villager named "Bob" with profession P tries (VILLAGER, P, "Bob")
     * first, then (VILLAGER, P, null); entities that are not villagers use
     * VillagerProfession.NONE.
     */
    private fun getShopOrNull(entity: LivingEntity): Shop? {
        val type = entity.type
        val profession: VillagerProfession =
            (entity as? Villager)?.villagerData?.profession ?: VillagerProfession.NONE
        //Try custom name first!
        val custom = entity.customName?.string
        if (custom != null) shopsByKey[TraderKey(type, profession, custom)]?.let { return it }
        //Try no name second
        shopsByKey[TraderKey(type, profession, null)]?.let { return it }
        //Try nothing, shop doesn't exist
        return null;
    }

    fun findMatchingShop(
        entity: LivingEntity,
        create: Boolean = false
    ): InventoryShop? {
        val entityId = entity.id

        // Shadows the field with this side's map, creating it on first use.
        val inventories = inventories.getOrPut(entity.level.isClientSide) { hashMapOf() }
        // A cached inventory is returned even when create is false.
        inventories[entityId]?.let { return it }
        if (!create) return null
        val shop = getShopOrNull(entity) ?: return null
        // A shop without a name yields null and nothing is cached, so the lookup repeats on the
        // next call.
        val inventory = InventoryShop(shop.name ?: return null)
        entity.persistentData.getOrNull(NBTTypes.compound, "shopInventory")?.let { inventory.read(it) }
        inventories[entityId] = inventory
        return inventory
    }

    class Builder {
        /**
         * Keyed by slot, so stocking the same slot again replaces the earlier entry.
         */
        private val stockedItems = hashMapOf<Int, StockedItem>()
        private val scripts = mutableListOf<ShopScript>()

        fun getShop(
            buy: Double,
            sell: Double,
            entityType: EntityType<*>,
            profession: VillagerProfession,
            customName: String?
        ): Shop {
            return Shop(
                stockedItems,
                TraderKey(entityType, profession, customName),
                buy,
                sell,
                scripts.toIndexedList()
            )
        }

        fun Item.stock(slot: Int, amount: Int, restockTime: Int = 1200, buy: Int? = null, sell: Int? = null) {
            stack().stock(slot, amount, restockTime, buy, sell)
        }

        fun ItemStack.stock(
            slot: Int,
            amount: Int,
            restockTime: Int = 1200,
            buy: Int? = null,
            sell: Int? = null
        ) {
            stockedItems[slot] = StockedItem(this, amount, restockTime, buy, sell)
        }

        /** Stocks [item] in [slot], as called without a receiver. */
        fun stock(item: ItemLike, slot: Int, amount: Int, restockTime: Int = 1200, buy: Int? = null, sell: Int? = null) =
            item.asItem().stock(slot, amount, restockTime, buy, sell)

        /**
         * The extension ItemStack.stock compiles to the same JVM signature as this overload, so a
         * distinct JVM name avoids the clash.
         */
        @JvmName("stockStack")
        fun stock(stack: ItemStack, slot: Int, amount: Int, restockTime: Int = 1200, buy: Int? = null, sell: Int? = null) =
            stack.stock(slot, amount, restockTime, buy, sell)

        fun script(script: ShopScript) {
            scripts.add(script)
        }
    }


    /**
     * Registers a villager shop under this name with the given profession and buy/sell rates,
     * filled in by [block].
     */
    inline operator fun String.invoke(
        profession: VillagerProfession,
        buy: Double = BuiltinShops.DEFAULT_BUY,
        sell: Double = BuiltinShops.DEFAULT_SELL,
        block: Builder.() -> Unit
    ) {
        // Shops built here are always villager shops with no custom name, passed to set under this
        // string.
        val builder = Builder()
        builder.apply(block)
        set(this, builder.getShop(buy, sell, EntityType.VILLAGER, profession, null))
    }
}
