package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.ITEM_BY_NAME_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.text
import com.mojang.serialization.MapCodec
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item

/**
 * A spell script which converts the item in the caster's *offhand* to a different item.
 *
 * ```json
 * {
 *     "type": "convert_item",
 *     "target": "rsmc:rune_platebody",
 *     "result": "rsmc:dragon_platebody"
 * }
 * ```
 *
 * @property target The item to convert.
 * @property result The item to convert to.
 */
class ConvertItem(val target: Item, val result: Item) : SpellScript {

    override fun onSpellCast(context: SpellContext): Boolean {
        val caster = context.player ?: return false
        val offHandItem = caster.offhandItem
        if (offHandItem.item != target) {
            caster.sendRemoteFailure(INCORRECT_ITEM)
            return false
        }
        val oldCount = offHandItem.count
        val new = result.stack(oldCount)
        caster.setItemInHand(InteractionHand.OFF_HAND, new)
        return true
    }

    companion object {

        val CODEC: MapCodec<ConvertItem> = mapCodec {
            it.group(
                ITEM_BY_NAME_CODEC.fieldOfFor(ConvertItem::target),
                ITEM_BY_NAME_CODEC.fieldOfFor(ConvertItem::result)
            ).apply(it, ::ConvertItem)
        }

        private val INCORRECT_ITEM = "You aren't holding the correct item!".text()

    }

}
