/*
 * Helpers for built-in spell definitions: a block-harvest routine gated by the block's break
 * requirement and the Forge break event, plus builders for weighted spell colours, consumable rune
 * lists, rune stacks and spell icon textures.
 */
package com.teltavel.rsmc.plugins.builtin.spells

import com.teltavel.rsmc.item.breakRequirement
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.magic.spell.ConsumableItemStack
import com.teltavel.rsmc.plugins.resolveColors
import com.teltavel.rsmc.plugins.json.spell.ColoredIcon
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.weighted
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.toIndexedList
import kotlin.Triple
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.common.ForgeHooks

fun Level.harvestBlock(player: Player, pos: BlockPos): Boolean {
    val state = m_8055_(pos)
    val block = state.m_60734_()
    val requirement = block.breakRequirement

    // A failing requirement returns false, and blocks with no requirement pass.
    if (requirement != null && requirement.checkAndNotify(player).not()) {
        return false
    }

    // A level that is not a ServerLevel breaks nothing but still returns true.
    val level = this as? ServerLevel ?: return true
    val exp = ForgeHooks.onBlockBreakEvent(level, (player as ServerPlayer).f_8941_.m_9290_(), player, pos)
    // Forge returns -1 when the break event is cancelled; otherwise the result is the experience
    // amount used below.
    if (exp == -1) return false

    val blockEntity = level.m_7702_(pos)
    level.m_7471_(pos, false)
    state.m_60734_().m_6240_(level, player, pos, state, blockEntity, player.m_21205_())

    if (exp > 0) state.m_60734_().m_49805_(level, pos, exp)

    return true
}

/**
 * This name keeps the function from clashing on the JVM with the extension above, which compiles
 * to the same static signature.
 */
@JvmName("harvestBlockAt")
fun harvestBlock(level: Level, player: Player, pos: BlockPos) = level.harvestBlock(player, pos)

/**
 * Weights 5, 3 and 2 give primary 50%, secondary 30% and tertiary 20% of the total weight of 10.
 */
fun spellColors(primary: String, secondary: String, tertiary: String): IndexedList<Weighted<Triple<Double, Double, Double>>> = resolveColors(listOf(
    primary.weighted(5f),
    secondary.weighted(3f),
    tertiary.weighted(2f)
))

fun spellRunes(vararg runes: ItemStack): IndexedList<ConsumableItemStack> = runes.map { ConsumableItemStack(it, true) }.toIndexedList()

fun RuneItemKit.rune(count: Int = 1) = rune.stack(count)

/**
 * For example, ancientTexture("bolt") gives textures/spell/ancient/bolt.png with the default
 * 0xFFFFFF tint.
 */
private fun texture(type: String, name: String, color: Int = 0xFFFFFF) = ColoredIcon(rsmcRL("textures/spell/$type/$name.png"), color)
fun standardTexture(name: String, color: Int = 0xFFFFFF) = texture("standard", name, color)
fun ancientTexture(name: String) = texture("ancient", name)
fun lunarTexture(name: String) = texture("lunar", name)
