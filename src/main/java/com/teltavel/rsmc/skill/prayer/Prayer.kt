/*
 * Models one prayer: its text, prayer book, type bit flags, requirements, per-stat modifiers,
 * drain, overhead flag, icon and scripts. In combat it returns its scripts as observers, and its
 * own roll hooks add the modifier stored for the rolled stat to the event's scale. Regeneration
 * and skill normalization go to each script in list order. CODEC comes from recordCodec with
 * PrayerCompanionCODECClosure.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.combat.CollectionCombatObserver
import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.event.combat.RollEvent
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.json.spell.ColoredIcon
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.text
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.Codec
import net.minecraft.ChatFormatting
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class Prayer(
    val displayName: Component,
    val description: Component,
    val prayerBookName: String,
    val type: Int,
    val requirements: SkillRequirements,
    val selfStats: Map<EquipmentStat, Modifier>,
    val otherStats: Map<EquipmentStat, Modifier>,
    val drain: Double,
    val overhead: Boolean,
    val icon: ColoredIcon = ColoredIcon.default,
    val scripts: IndexedList<PrayerScript>
) : PluginObject,
    CollectionCombatObserver {
    /**
     * Built once at construction: the first line takes displayName with BLUE formatting and the
     * second takes description with GRAY.
     */
    val tooltip: List<MutableComponent> = listOf(
        text().m_7220_(displayName).m_130940_(ChatFormatting.BLUE),
        text().m_7220_(description).m_130940_(ChatFormatting.GRAY)
    )

    /**
     * Looked up through Prayers.keyFor on every access, not stored.
     */
    val name get() = Prayers.keyFor(this)

    /**
     * Hands back the same script list whatever the event is.
     */
    override fun getObservers(event: CombatEvent) = scripts

    /**
     * Computed on first access from PrayerGuideClosure2 given this prayer.
     */
    override val guide: Guide? by lazy(PrayerGuideClosure2(this))

    @OnlyIn(Dist.CLIENT)
    fun bindIcon() = icon.bind()

    @OnlyIn(Dist.CLIENT)
    fun render(poses: PoseStack, x: Int, y: Int) = icon.bindAndRender(poses, x, y)

    /**
     * Two prayers can be active together when they belong to the same prayer book
     * and share none of their type flags.
     */
    fun isCompatible(other: Prayer) = prayerBookName == other.prayerBookName && type and other.type == 0

    /**
     * Collects each script's failure message and drops nulls, so an empty list means no script
     * reported a failure.
     */
    fun getFailureMessages(entity: LivingEntity, level: Level) = scripts.mapNotNull { it.getFailureMessage(entity, level) }

    override fun onRollSelf(event: RollEvent.Self) {
        // A stat with no entry in selfStats leaves the roll unchanged.
        selfStats[event.stat]?.let { event.scale += it }
    }

    override fun onRollOther(event: RollEvent.Other) {
        // Same as onRollSelf but reads otherStats.
        otherStats[event.stat]?.let { event.scale += it }
    }

    fun onRegen(event: RegenerationEvent) = call { prayer -> prayer.onRegen(event) }

    fun onNormalize(event: NormalizeSkillEvent) = call { prayer -> prayer.onNormalize(event) }

    /**
     * Runs the callback on each script in list order.
     */
    private inline fun call(callback: (PrayerScript) -> Unit) = scripts.forEach(callback)

    companion object {
        // Type bit flags; prayers sharing a flag cannot be active at once.
        const val N: Int = 0x0
        const val A: Int = 0x1
        const val P: Int = 0x2
        const val D: Int = 0x4
        const val O: Int = 0x8

        // AP is 0x3, so it clashes with A (0x3 and 0x1 is 1) but not with D (0x3 and 0x4 is 0); N
        // is 0 and clashes with nothing.
        const val AP: Int = A or P
        // APD is 0x7, so it clashes with A, P and D but not with O.
        const val APD: Int = A or D or P

        private const val NOTIFICATION = "guide.prayer.notification"

        val CODEC: Codec<Prayer> = recordCodec(PrayerCompanionCODECClosure)
    }
}
