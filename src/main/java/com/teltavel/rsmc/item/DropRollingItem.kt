/*
 * Item whose use rolls a drop table once per consumed copy and gives every rolled item to the
 * player. The handler gets the table through getDrop, sizes the roll from the held stack and the
 * inventory, builds the loot with rollDrops, and consumes copies only after the loot is added.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.getCount
import com.teltavel.rsmc.util.translate
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import kotlin.math.min

class DropRollingItem(props: Properties, private val getDrop: () -> Drop?) : Item(props) {
    /**
     * The key is looked up on every call to getDrop, not once at construction.
     */
    constructor(props: Properties, key: String) : this(props, { DropTables.get(key) })

    fun rollDrops(context: DropTableContext, count: Int) = getDrop()?.let { drop ->
        rollDrops(context, count, drop)
    } ?: emptyList()

    /**
     * Each roll's list is appended in turn; a roll returning null adds nothing, and a count of
     * zero gives an empty list.
     */
    private fun rollDrops(context: DropTableContext, count: Int, dropTable: Drop) = buildList {
        repeat(count) {
            addAll(DropTables.getDrops(context, dropTable) ?: listOf())
        }
    }

    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        val dropTable = getDrop()

        if (dropTable == null) {
            player.sendFailure(MISSING_TABLE)
            return stack.success
        }

        val inv = PlayerInventoryManager(player)
        // Sneaking rolls up to a full stack at once (capped at 1000), otherwise a single item
        val count = min(inv.getCount(stack::m_41656_), if (player.m_6047_()) min(stack.m_41741_(), 1000) else 1)
        val context = DropTableContext.create(player)
        val items = rollDrops(context, count, dropTable)

        // An empty result, including one from a count of zero, returns here before anything is
        // added or consumed.
        if (items.isEmpty()) {
            player.sendFailure(NO_DROPS)
            return stack.success
        }

        inv.addItems(items)
        inv.consumeItem(stack, count)
        return stack.success
    }

    companion object {
        private val MISSING_TABLE = translate("info.unidentified_item.no_drop_table")
        private val NO_DROPS = translate("info.unidentified_item.no_items")
    }
}
