package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.droptable.provider.DropResult
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.getRandomItem
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block

/** The named drops (drop tables of mobs, blocks, caskets...), and the rolling of drops. */
object DropTables : DataManager<Drop>(Drop.CODEC, listOf("drops", "dropTables")) {
    override val dependencies: List<DataManager<out PluginObject>> = listOf(Skills, ItemVariants, Charms)

    /** The name a block's drop is kept under. */
    fun keyOf(block: Block) = block.registryName.toString()

    operator fun get(block: Block): Drop? = this[keyOf(block)]

    operator fun set(block: Block, drop: Drop) {
        this[keyOf(block)] = drop
    }

    operator fun set(name: String, drops: List<Drop>) {
        this[name] = drops.drops()
    }

    operator fun set(name: String, provider: DropProvider) {
        this[name] = provider.drops()
    }

    /** Names [name] as another name for the drop kept under [other]. */
    operator fun set(name: String, other: String) {
        this[name] = other.drops()
    }

    operator fun invoke(name: String, block: Builder.() -> Unit) {
        this[name] = dropTable(block).drops()
    }

    operator fun invoke(block: Block, build: Builder.() -> Unit) {
        this[block] = dropTable(build).drops()
    }

    /**
     * Rolls [drop] for [context]: the stacks it gives after the [CleanDropsEvent] listeners had their say,
     * announcing the drops marked so; null when the drop does not apply to the context.
     */
    fun getDrops(context: DropTableContext, drop: Drop): List<ItemStack>? {
        if (!drop.isValid(context)) return null
        val result = drop.getResult(context)
        val items = result.items.filterNot { it.isEmpty }.toMutableList()
        CleanDropsEvent(context.attacker, context, items).post()
        context.source.announce(context, result.announcements)
        return items.filterNot { it.isEmpty }
    }

    /** Picks one of [drops] by weight and luck and rolls it; an exclusive drop leaves [drops] once picked. */
    fun getResult(context: DropTableContext, drops: MutableList<Weighted<Drop>>): DropResult {
        val drop = drops.getRandomItem(context.random, context.luck) ?: return DropResult.EMPTY
        drop.modifyDrops(drops)
        return drop.getResult(context)
    }

    /** Collects the weighted entries of a [DropTable]. */
    class Builder {
        private val drops = mutableListOf<Weighted<Drop>>()

        val table: DropTable get() = DropTable(drops.toIndexedList())

        operator fun plusAssign(drop: Weighted<Drop>) {
            drops += drop
        }

        fun weighted(drop: Drop, weight: Float = 1f, tail: Float = 1f) {
            this += Weighted(drop, weight, tail)
        }

        fun weighted(name: String, weight: Float = 1f, tail: Float = 1f) = weighted(name.drops(), weight, tail)

        fun weighted(item: ItemLike, weight: Float = 1f, tail: Float = 1f) = weighted(item.drops(), weight, tail)

        fun weighted(stack: ItemStack, weight: Float = 1f, tail: Float = 1f) = weighted(stack.drops(), weight, tail)

        fun weighted(drops: List<Drop>, weight: Float = 1f, tail: Float = 1f) = weighted(drops.drops(), weight, tail)

        fun weighted(provider: DropProvider, weight: Float = 1f, tail: Float = 1f) = weighted(provider.drops(), weight, tail)

        fun weighted(script: DropProviderScript, weight: Float = 1f, tail: Float = 1f) = weighted(script.drops(), weight, tail)

        @JvmName("weightedDrop")
        fun Drop.weighted(weight: Float = 1f, tail: Float = 1f) = weighted(this, weight, tail)

        @JvmName("weightedName")
        fun String.weighted(weight: Float = 1f, tail: Float = 1f) = weighted(this, weight, tail)

        @JvmName("weightedItem")
        fun ItemLike.weighted(weight: Float = 1f, tail: Float = 1f) = weighted(this, weight, tail)

        @JvmName("weightedProvider")
        fun DropProvider.weighted(weight: Float = 1f, tail: Float = 1f) = weighted(this, weight, tail)

        @JvmName("weightedList")
        fun List<Drop>.weighted(weight: Float = 1f, tail: Float = 1f) = weighted(this, weight, tail)

        @JvmName("weightedStack")
        fun ItemStack.weighted(weight: Float = 1f, tail: Float = 1f) = weighted(this, weight, tail)
    }
}
