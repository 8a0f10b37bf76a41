/*
 * Defines the hooks a clue item can run when it is checked, used on an entity or used on a block,
 * each returning true by default. The nested Wrapped class sends each hook by name to an
 * InvocableScript, passing entity, stack and world plus any extra named argument, and turns the
 * returned value into a Boolean.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

interface ClueScript : BaseScript {
    fun check(entity: LivingEntity, stack: ItemStack, world: Level): Boolean = true

    fun useOnEntity(entity: LivingEntity, stack: ItemStack, world: Level, target: LivingEntity): Boolean = true

    fun useOnBlock(entity: LivingEntity, stack: ItemStack, world: Level, pos: BlockPos): Boolean = true

    class Wrapped(override val script: InvocableScript) : ClueScript, WrappedScript {
        /**
         * Builds the shared argument list in a fixed order: entity, stack and world first, then
         * any extra pairs after them.
         */
        private fun args(
            entity: LivingEntity,
            stack: ItemStack,
            world: Level,
            vararg other: Pair<String, Any?>
        ) = listOf("entity" to entity, "stack" to stack, "world" to world, *other)

        override fun check(entity: LivingEntity, stack: ItemStack, world: Level) =
            script.invokeWithList("check") {
                args(entity, stack, world)
            }?.getPolyBoolean() ?: true

        override fun useOnBlock(entity: LivingEntity, stack: ItemStack, world: Level, pos: BlockPos) =
            script.invokeWithList("useOnBlock") {
                args(entity, stack, world, "" to pos)
            }?.getPolyBoolean() ?: true

        override fun useOnEntity(
            entity: LivingEntity,
            stack: ItemStack,
            world: Level,
            target: LivingEntity
        ) = script.invokeWithList("useOnEntity") {
            args(entity, stack, world, "target" to target)
        }?.getPolyBoolean() ?: true
    }
}
