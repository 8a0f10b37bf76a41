/*
 * Describes a configurable mob variant: which entity types it applies to, its spawn weight, skill
 * levels, equipment bonuses, gear, drops, attached scripts and free-form properties. Game events
 * for an entity are passed to every attached script through one helper that locks the script list.
 * When an entity joins a level, it is equipped first and then each script's spawn hook runs. The
 * skill set and experience multiplier are rebuilt from the stored maps on every read.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.PoseStackHolder
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.combat.CollectionCombatObserver
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.SnapshotSlot
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.event.world.BlockEvent
import java.util.Random

class MobVariant(
    val entityTypes: IndexedList<EntityType<out LivingEntity>>,
    val wild: Boolean,
    val weight: Float,
    val skills: Map<Skill, Int>,
    val bonuses: Map<EquipmentStat, Int>,
    val equipment: Map<SnapshotSlot, ItemStack>,
    val drop: Drop?,
    val scripts: IndexedList<MobVariantScript>,
    val properties: Map<String, Any>,
    val combatStyles: IndexedList<CombatType>,
    val meleeType: MeleeType?,
    val shareLoot: Boolean,
    val texture: ResourceLocation?,
) : PluginObject, CollectionCombatObserver {

    /**
     * Computed once at construction, so later changes to the script list do not update it; it
     * locks the same monitor as call and selectSpell.
     */
    val usesMagic = synchronized(scripts) { scripts.any { it.usesMagic } }

    /**
     * Not stored: it is looked up from MobVariants on every read.
     */
    val name: String
        get() = MobVariants.keyFor(this)

    /**
     * The same script list serves as observers for every combat event; the event itself is not
     * inspected.
     */
    override fun getObservers(event: CombatEvent) = scripts

    /**
     * Builds a new SkillSet on every read; skills missing from the map keep the SkillSet defaults.
     */
    val skillSet: SkillSet
        get() = SkillSet().also {
            for ((skill, level) in skills)
                it[skill].currentLevel = level
        }

    val experienceMultiplier: Double
        get() {
            val skillList = listOfNotNull(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.CONSTITUTION)
            val averageLevel = skillList.sumOf { skillSet[it].effectiveLevel } / 4
            val defenceList = listOf(EquipmentStats.stab.defence, EquipmentStats.slash.defence, EquipmentStats.crush.defence)
            // The bonus averages use integer division, so defences of 10, 10 and 11 give 10; a
            // missing stat counts as 0.
            val averageDefence = defenceList.sumOf { bonuses[it] ?: 0 } / defenceList.size
            val accuracyList = listOf(EquipmentStats.stab.accuracy, EquipmentStats.slash.accuracy, EquipmentStats.crush.accuracy)
            val averageAccuracy = accuracyList.sumOf { bonuses[it] ?: 0 } / accuracyList.size
            val averagePower = bonuses[EquipmentStats.powerMelee] ?: 0
            val totalBonus = averageDefence + averagePower + averageAccuracy

            // Example: an average level of 80 with defence 50, power 38 and accuracy 40 gives
            // 80*128/5120 = 2, then 2/40.0 + 1 = 1.05. With no bonuses the result is exactly 1.
            return averageLevel * totalBonus / 5120 / 40.0 + 1
        }

    /**
     * Equipping runs before the spawn hooks, so scripts see the entity already wearing its gear.
     */
    fun joinLevel(entity: LivingEntity) {
        equip(entity)
        call { it.onSpawn(entity) }
    }

    private fun equip(entity: LivingEntity) {
        // Equipment is only handed out once per entity.
        if (entity.persistentData.m_128441_("equipped")) return
        // With no equipment the flag is never written, so the check above runs again on each later
        // join.
        if (equipment.isEmpty()) return
        equipment.forEach { (slot, item) ->
            slot.setItem(entity, item.m_41777_())
        }
        // The flag is set only after every slot has been filled.
        entity.persistentData.m_128379_("equipped", true)
    }

    fun onRightClickBlock(self: LivingEntity, world: Level, event: PlayerInteractEvent.RightClickBlock) {
        call { s -> s.onRightClickBlock(self, world, event) }
    }

    fun onBreakBlock(self: LivingEntity, world: Level, event: BlockEvent.BreakEvent) {
        call { s -> s.onBreakBlock(self, world, event) }
    }

    fun onPlaceBlock(self: LivingEntity, world: Level, event: BlockEvent.EntityPlaceEvent) {
        call { s -> s.onPlaceBlock(self, world, event) }
    }

    fun onUpdate(self: LivingEntity, world: Level, event: LivingEvent.LivingUpdateEvent) {
        call { s -> s.onUpdate(self, world, event) }
    }

    fun onEntityInteract(self: LivingEntity, other: LivingEntity, world: Level, event: PlayerInteractEvent.EntityInteract) {
        call { s -> s.onEntityInteract(self, other, world, event) }
    }

    fun onEntityInteractSpecific(
        self: LivingEntity,
        other: LivingEntity,
        world: Level,
        event: PlayerInteractEvent.EntityInteractSpecific
    ) {
        call { s -> s.onEntityInteractSpecific(self, other, world, event) }
    }

    fun onRenderHud(
        self: LivingEntity,
        world: Level,
        ticks: Float,
        screenWidth: Int,
        screenHeight: Int,
        poses: PoseStackHolder
    ) {
        call { s -> s.onRenderHud(self, world, poses, ticks, screenWidth, screenHeight) }
    }

    /**
     * The scripts lock is held for the whole pass, so hooks run one after another in list order; a
     * script that throws stops the scripts after it.
     */
    private inline fun call(block: (MobVariantScript) -> Unit) {
        synchronized(scripts) {
            scripts.forEach(block)
        }
    }

    /**
     * The first script in list order that returns a spell wins; the result is null when every
     * script declines or there are no scripts.
     */
    fun selectSpell(self: LivingEntity, other: LivingEntity, world: Level, random: Random): MagicSpell? {
        synchronized(scripts) {
            for (it in scripts) {
                val spell = it.selectSpell(self, other, world, random)
                if (spell != null) return spell
            }
        }
        return null
    }

    /**
     * Checks only that the key is present, whatever value is stored.
     */
    fun hasProperty(key: String): Boolean = properties.containsKey(key)

    companion object {
        val CODEC: Codec<MobVariant> = recordCodec(MobVariantCompanionCODECClosure)
    }
}
