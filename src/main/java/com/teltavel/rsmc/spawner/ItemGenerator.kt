/*
 * Creates an item entity holding a copy of a configured stack, only on the server and only when no
 * matching item already lies inside the configured box, so one spot never fills with duplicates.
 * CODEC reads and writes the stack and box as a record.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.codec.AABB_CODEC
import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.recordCodec
import com.mojang.serialization.Codec
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.AABB

class ItemGenerator(private val stack: ItemStack, private val boundingBox: AABB): EntityGenerator {
    override fun generate(level: Level): Entity? {
        if(level.isClientSide) return null
        val entities = level.getEntities(EntityType.ITEM, boundingBox) { true }
        // Matching compares item and tags but not count, so a single matching item in the box
        // blocks a configured stack of 64.
        return if(entities.any { ItemStack.isSameItemSameTags(stack, it.item) }) {
            null
        } else {
            // If the entity type cannot be created, nothing is produced.
            val entity = EntityType.ITEM.create(level) ?: return null
            // The copy keeps the configured stack from being shared with, and changed through, the
            // spawned entity.
            entity.item = stack.copy()
            entity
        }
    }

    companion object {
        val CODEC: Codec<ItemGenerator> = recordCodec {
            it
                .group(
                    ITEMSTACK_CODEC.fieldOfFor(ItemGenerator::stack),
                    AABB_CODEC.fieldOfFor(ItemGenerator::boundingBox),
                ).apply(it, ::ItemGenerator)
        }
    }
}
