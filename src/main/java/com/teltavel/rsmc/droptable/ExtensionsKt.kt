package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.droptable.provider.ItemDrop
import com.teltavel.rsmc.droptable.provider.ItemsDrop
import com.teltavel.rsmc.droptable.provider.NamedDrop
import com.teltavel.rsmc.droptable.provider.NothingDrop
import com.teltavel.rsmc.droptable.provider.ScriptedDrop
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.Vec3

public val EMPTY_DROP: Drop = DropData.`default`.getDrop(NothingDrop)

public val NOTHING_DROP: Drop = DropData(groom = true).getDrop(NothingDrop)

/**
 * Combine drop comp with rates to build a drop with [DropData]
 */
public fun DropProvider.drops(
    min: Int,
    max: Int,
    groom: Boolean,
    exclusive: Boolean,
    announce: Boolean,
    scripts: List<DropScript>
): Drop = DropData(min, max, groom, exclusive, announce, scripts).getDrop(this)

/**
 * Combine drop comp with rates to build a drop with [DropData]
 */
public fun DropProvider.drops(data: DropData = DropData.default): Drop = data.getDrop(this)

/**
 * Get drop from item
 */
public fun ItemLike.drops(
    min: Int = 1,
    max: Int = min,
    scripts: List<DropScript> = emptyList(),
    groom: Boolean = false,
    exclusive: Boolean = false,
    announce: Boolean = false
): Drop = drops(DropData(min, max, groom, exclusive, announce, scripts))

/**
 * Get drop from item and drop data
 */
public fun ItemLike.drops(data: DropData = DropData.default): Drop = ItemDrop(stack()).drops(data)

/**
 * Get drop banknote of item
 */
public fun ItemLike.noted(
    min: Int = 1,
    max: Int = min,
    scripts: List<DropScript> = emptyList(),
    groom: Boolean = false,
    exclusive: Boolean = false,
    announce: Boolean = false
): Drop = stack().noted(DropData(min, max, groom, exclusive, announce, scripts))

/**
 * Get drop banknote of item and drop data
 */
public fun ItemLike.noted(data: DropData = DropData.default): Drop = stack().noted(data)

/**
 * Get drop from item stack
 */
public fun ItemStack.drops(
    min: Int = 1,
    max: Int = min,
    scripts: List<DropScript> = emptyList(),
    groom: Boolean = false,
    exclusive: Boolean = false,
    announce: Boolean = false
): Drop = drops(DropData(min, max, groom, exclusive, announce, scripts))

/**
 * Get drop from item stack and drop data
 */
public fun ItemStack.drops(data: DropData = DropData.default): Drop = ItemDrop(this).drops(data)

/**
 * Get drop banknote of item stack
 */
public fun ItemStack.noted(
    min: Int = 1,
    max: Int = min,
    scripts: List<DropScript> = emptyList(),
    groom: Boolean = false,
    exclusive: Boolean = false,
    announce: Boolean = false
): Drop = noted(DropData(min, max, groom, exclusive, announce, scripts))

/**
 * Get drop banknote of item stack and drop data
 */
public fun ItemStack.noted(data: DropData = DropData.default): Drop =
    ItemDrop(ItemBanknote.tryNote(this)).drops(data)

/**
 * Get drop from a list of drops
 */
public fun List<Drop>.drops(
    min: Int = 1,
    max: Int = min,
    scripts: List<DropScript> = emptyList(),
    groom: Boolean = false,
    exclusive: Boolean = false,
    announce: Boolean = false
): Drop = drops(DropData(min, max, groom, exclusive, announce, scripts))

/**
 * Get drop from a list of drops and drop data
 */
public fun List<Drop>.drops(data: DropData = DropData.default): Drop =
    ItemsDrop(toIndexedList()).drops(data)

/**
 * Get drop from name
 */
public fun String.drops(
    min: Int = 1,
    max: Int = min,
    scripts: List<DropScript> = emptyList(),
    groom: Boolean = false,
    exclusive: Boolean = false,
    announce: Boolean = false
): Drop = drops(DropData(min, max, groom, exclusive, announce, scripts))

/**
 * Get drop from name and drop data
 */
public fun String.drops(data: DropData = DropData.default): Drop = NamedDrop(this).drops(data)

/**
 * Get drop from drop table
 */
public fun DropTable.drops(
    min: Int = 1,
    max: Int = min,
    scripts: List<DropScript> = emptyList(),
    groom: Boolean = false,
    exclusive: Boolean = false,
    announce: Boolean = false
): Drop = drops(DropData(min, max, groom, exclusive, announce, scripts))

/**
 * Get drop from drop table
 */
public fun DropTable.drops(data: DropData = DropData.default): Drop = data.getDrop(this)

/**
 * Get drop from drop provider script
 */
public fun DropProviderScript.drops(
    min: Int = 1,
    max: Int = min,
    scripts: List<DropScript> = emptyList(),
    groom: Boolean = false,
    exclusive: Boolean = false,
    announce: Boolean = false
): Drop = drops(DropData(min, max, groom, exclusive, announce, scripts))

/**
 * Get drop from drop provider script
 */
public fun DropProviderScript.drops(data: DropData = DropData.default): Drop = ScriptedDrop(this).drops(data)

public fun dropRange(min: Int?, max: Int?): Pair<Int, Int> {
    val a: Int = min?.coerceAtLeast(1) ?: 1
    val b: Int = max?.coerceAtLeast(1) ?: a
    return if (a <= b) a to b else b to a
}

public fun dropTable(block: DropTables.Builder.() -> Unit): DropTable {
    val builder = DropTables.Builder()
    builder.block()
    return builder.table
}

public fun Array<Item>.dropTable(): DropTable = dropTable {
    for (item in this@dropTable) {
        weighted(item)
    }
}

@JvmName("dropTableOf")
public fun dropTable(items: Array<out ItemLike>): DropTable = dropTable {
    for (item in items) {
        weighted(item)
    }
}

/**
 * Bones and ashes drops of a given amount
 */
public fun bones(amount: Int): Drop = ItemLibrary.bones.drops(amount)

public fun ashes(amount: Int): Drop = ItemLibrary.ashes.drops(amount)

@JvmName("ashesOf")
public fun Int.ashes(): Drop = ashes(this)

// Static forms of the drop builders above, for calls that name the item first

@JvmName("dropsOfItem")
public fun drops(item: ItemLike, min: Int = 1, max: Int = min, scripts: List<DropScript> = emptyList(),
                 groom: Boolean = false, exclusive: Boolean = false, announce: Boolean = false): Drop =
    item.drops(min, max, scripts, groom, exclusive, announce)

@JvmName("dropsOfStack")
public fun drops(stack: ItemStack, min: Int = 1, max: Int = min, scripts: List<DropScript> = emptyList(),
                 groom: Boolean = false, exclusive: Boolean = false, announce: Boolean = false): Drop =
    stack.drops(min, max, scripts, groom, exclusive, announce)

@JvmName("dropsOfName")
public fun drops(name: String, min: Int = 1, max: Int = min, scripts: List<DropScript> = emptyList(),
                 groom: Boolean = false, exclusive: Boolean = false, announce: Boolean = false): Drop =
    name.drops(min, max, scripts, groom, exclusive, announce)

@JvmName("dropsOfList")
public fun drops(drops: List<Drop>, min: Int = 1, max: Int = min, scripts: List<DropScript> = emptyList(),
                 groom: Boolean = false, exclusive: Boolean = false, announce: Boolean = false): Drop =
    drops.drops(min, max, scripts, groom, exclusive, announce)

@JvmName("dropsOfTable")
public fun drops(table: DropTable, min: Int = 1, max: Int = min, scripts: List<DropScript> = emptyList(),
                 groom: Boolean = false, exclusive: Boolean = false, announce: Boolean = false): Drop =
    table.drops(min, max, scripts, groom, exclusive, announce)

/** The drop kept for the block of this state, if any. */
public fun BlockState.dropTable(): Drop? = DropTables[m_60734_()]

/** Rolls this drop for [entity] gathering a resource at [origin]. */
public fun Drop.drops(entity: LivingEntity, origin: Vec3): List<ItemStack>? =
    DropTables.getDrops(DropTableContext.create(entity, source = DropSource.RESOURCE, origin = origin), this)
