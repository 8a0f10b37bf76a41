/*
 * Defines a decodable clue whose behaviour comes from its scripts: each use callback runs every
 * script and succeeds only if all pass, and its difficulty list limits which difficulties accept
 * it.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class Clue(
    val weight: Float,
    val tail: Float,
    internal val difficulties: IndexedList<ClueDifficulty>,
    internal val scripts: IndexedList<ClueScript>
) : PluginObject {

    companion object {
        /**
         * Missing weight and tail decode as 1, and missing difficulty or script lists decode as
         * empty, so a bare record still yields a clue.
         */
        val CODEC: Codec<Clue> = recordCodec {
            instance ->
            instance.group(
                Codec.FLOAT.optionalFor(Clue::weight, 1f),
                Codec.FLOAT.optionalFor(Clue::tail, 1f),
                ClueDifficulties.codec.indexedList().orEmptyFor(Clue::difficulties),
                BaseScript.listCodec(ClueScript::class).orEmptyFor(Clue::scripts)
            ).apply(instance, ::Clue)
        }
    }

    val name get() = Clues.keyFor(this)

    fun use(entity: LivingEntity, stack: ItemStack, world: Level): Boolean {
        // map is eager, so every script's check runs even after one fails; all then requires each
        // result to be true, and an empty script list gives true.
        return scripts.map { it.check(entity, stack, world) }.all { it }
    }

    fun useOnBlock(entity: LivingEntity, stack: ItemStack, world: Level, pos: BlockPos): Boolean {
        // Within one script the block action runs only if its check passed, but every script is
        // still evaluated before the results are combined.
        return scripts.map { it.check(entity, stack, world) && it.useOnBlock(entity, stack, world, pos) }.all { it }
    }

    fun useOnEntity(entity: LivingEntity, stack: ItemStack, world: Level, target: LivingEntity): Boolean {
        return scripts.map { it.check(entity, stack, world) && it.useOnEntity(entity, stack, world, target) }.all { it }
    }

    fun isValidForDifficulty(difficulty: ClueDifficulty): Boolean {
        // An empty list means the clue accepts any difficulty.
        return difficulties.isEmpty() || difficulties.contains(difficulty)
    }
}
