/*
 * A clue step that passes only when every configured equipment slot holds the expected item.
 * Otherwise it tells the entity which items to equip and fails. check delegates the comparison to
 * hasCorrectItems, which reads each slot with SnapshotSlot.getItem. It compares that stack with
 * the expected one while ignoring the tags listed in RandomItems.ignoredTags.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.enumCodec
import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.item.sameItemSameTagIgnoring
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.skill.combat.SnapshotSlot
import com.teltavel.rsmc.treasuretrails.ClueScript
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class SpecificItems(
    val items: Map<SnapshotSlot, ItemStack>
) : ClueScript {
    companion object {
        /**
         * Map keys are SnapshotSlot enum values and map values are item stacks.
         */
        val CODEC: MapCodec<SpecificItems> = Codec.unboundedMap(enumCodec<SnapshotSlot>(), ITEMSTACK_CODEC)
            .singleValue(::SpecificItems, SpecificItems::items)

        private val EQUIP_THESE = text("Equip the following items:")

        fun displayText(entity: LivingEntity, items: Iterable<ItemStack>) {
            entity.sendRemoteStatus(EQUIP_THESE)
            for (item in items) {
                // Each item goes on its own status line, indented under the header and shown by
                // its hover name.
                entity.sendRemoteStatus(translate("  %s", item.hoverName))
            }
        }
    }

    private fun hasCorrectItems(living: LivingEntity): Boolean {
        // An empty map skips the loop and returns true, so a script with no slots always passes.
        for ((slot, item) in items) {
            val inSlot = slot.getItem(living)
            // An empty slot fails before the tag-ignoring comparison is reached.
            if (inSlot.isEmpty) return false
            if (!sameItemSameTagIgnoring(inSlot, item, RandomItems.ignoredTags)) {
                return false
            }
        }
        return true
    }

    override fun check(entity: LivingEntity, stack: ItemStack, world: Level): Boolean {
        if (!hasCorrectItems(entity)) {
            // Lists every expected item, including ones already worn, not just the missing ones.
            displayText(entity, items.values)
            return false
        }
        return true
    }
}
