/*
 * Holds a spell's display data, rune cost and spell scripts, and passes each game event to those
 * scripts in list order. Casting and block or entity impact succeed only when every script agrees,
 * while combat damage takes the highest value any script returns. The guide entry and tooltip are
 * built once, when the spell is constructed. spellBook and name are looked up again on each
 * access, so they follow the current contents of SpellBooks and MagicSpells.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.particle.doRSMCParticles
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.json.spell.ColoredIcon
import com.teltavel.rsmc.plugins.json.spell.SpellCooldowns
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ColoredIconGuideIcon
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.withStyle
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import java.util.Random
import kotlin.math.floor
import net.minecraft.ChatFormatting
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class MagicSpell(
    val displayName: Component,
    val description: Component,

    val spellBookName: String = "standard",
    val cooldowns: SpellCooldowns = SpellCooldowns(),
    val size: Double = 2.0,
    val requirements: SkillRequirements = SkillRequirements.empty,
    val runes: IndexedList<ConsumableItemStack> = emptyIndexedList(),
    val projectileData: SpellProjectileData? = null,
    val tabletColor: Int? = null,
    val canPlayerUse: Boolean = true,
    val sound: SpellSoundData? = null,
    val icon: ColoredIcon = ColoredIcon.default,
    val colorsList: IndexedList<Weighted<Triple<Double, Double, Double>>> = emptyIndexedList(),
    val spellScripts: IndexedList<SpellScript> = emptyIndexedList()
) : PluginObject {

    // Only spells usable by players and belonging to a known spell book get a guide entry.
    override val guide = takeIf { canPlayerUse }?.spellBook?.let { book ->
        Guide(
            displayName,
            ColoredIconGuideIcon(icon),
            Tooltip(
                buildList {
                    add(TooltipTextComponent(description))

                    // With no runes, the tooltip shows only the description and no item row.
                    if (runes.isNotEmpty()) {
                        add(TooltipItemStacks.single(runes.map { it.item }))
                        addAll(runes.map { TooltipTextComponent(it.item.m_41786_()) })
                    }
                }
            ),
            requirements,
            book.displayName.string,
            translate(NOTIFICATION, displayName)
        )
    }

    val tooltip = listOf(
        displayName.withStyle(ChatFormatting.DARK_RED),
        description.withStyle(ChatFormatting.GRAY)
    )

    val spellBook get() = SpellBooks[spellBookName]
    /**
     * Returns a new mutable list on each call, built from copy() of each rune, so adding to or
     * removing from it leaves runes unchanged.
     */
    val instanceRunes get() = runes.map { it.copy() }.toMutableList()
    val hasTablet get() = tabletColor != null
    val name get() = MagicSpells.keyFor(this)

    @OnlyIn(Dist.CLIENT)
    fun render(poses: PoseStack, x: Int, y: Int) {
        icon.bindAndRender(poses, x, y)
    }

    fun tryPlaySound(world: Level, posX: Double, posY: Double, posZ: Double, rand: Random) {
        // The early return also lets the following line read sound's fields without null checks.
        sound ?: return
        world.m_7785_(posX, posY, posZ, sound.sound, SoundSource.MASTER, sound.volume, sound.getPitch(rand), false)
    }

    fun doParticleEffect(world: Level, i: Double, j: Double, k: Double) {
        // With no colours there is nothing to draw, so no particles are spawned.
        if (colorsList.isEmpty()) return
        doRSMCParticles(
            colorsList,
            floor(16 * size).toInt().coerceAtLeast(1),
            world,
            i,
            j,
            k,
            size
        )
    }

    /**
     * Messages from the spell book come first, then one per script that returns a non-null
     * message; an unknown book adds none.
     */
    fun getFailureMessages(context: SpellContext) = buildList {
        spellBook?.getFailureMessages(context.caster, context.world)?.let { result -> addAll(result) }
        spellScripts.forEach {
            it.getFailureMessage(context)?.let { result -> add(result) }
        }
    }

    /**
     * all stops at the first script that returns false, so later scripts are not called for that
     * cast; with no scripts the cast succeeds.
     */
    fun onSpellCast(context: SpellContext) = spellScripts.all { it.onSpellCast(context) }

    fun onProjectileUpdate(context: SpellContext) {
        spellScripts.forEach {
            it.onProjectileUpdate(context)
        }
    }

    fun onSpellExpired(context: SpellContext) {
        spellScripts.forEach {
            it.onSpellExpired(context)
        }
    }

    /**
     * Unlike onSpellCast, map calls every script before the results are combined, so each script
     * sees the impact even after one fails.
     */
    fun onImpactBlock(context: SpellContext, pos: BlockPos) =
        spellScripts.map { it.onImpactBlock(context, pos) }.all { it }


    /**
     * Scripts returning 3f and 5f give 5f; with no scripts the result is -1f.
     */
    fun onCombatEntity(context: SpellContext, target: LivingEntity): Float =
        spellScripts.maxOfOrNull { it.onCombatEntity(context, target) } ?: -1f


    fun onCombatEntityPost(context: SpellContext, target: LivingEntity, amount: Float) {
        return spellScripts.forEach { it.onCombatEntityPost(context, target, amount) }
    }

    fun onImpactEntity(context: SpellContext, target: Entity) =
        spellScripts.map { it.onImpactEntity(context, target) }.all { it }

    override fun onAdded() {
        super.onAdded()
    }

    override fun onRemoved() {
        super.onRemoved()
    }

    companion object {
        private const val NOTIFICATION = "guide.magic.spell.notification"
        val CODEC: Codec<MagicSpell> = lazyCodec(MagicSpellCompanionCODECClosure)
    }
}
