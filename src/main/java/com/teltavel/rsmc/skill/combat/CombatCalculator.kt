/*
 * Works out combat numbers for living entities: which worn and held items count, the summed
 * equipment stat bonuses they give, and the chance that an attack lands. Item stats are read slot
 * by slot and kept only when the wearer meets the item's equip requirements. A held weapon counts
 * only in its preferred hand. getStats and addStatValue add these into a shared mutable map. Hit
 * chance compares two rolls, each an effective level times the equipment bonus plus 64, and a
 * separate path reads levels, bonuses and equipment directly from a MobVariant.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.combat.CombatEntities
import com.teltavel.rsmc.combat.EntityPair
import com.teltavel.rsmc.combat.EntitySnapshot
import com.teltavel.rsmc.combat.forOther
import com.teltavel.rsmc.combat.stats
import com.teltavel.rsmc.combat.toEntityPair
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.CombatEventDetails
import com.teltavel.rsmc.event.combat.RollEvent
import com.teltavel.rsmc.item.isAlwaysValidInAmmoSlot
import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.HitStat
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.util.chest
import com.teltavel.rsmc.util.feet
import com.teltavel.rsmc.util.head
import com.teltavel.rsmc.util.legs

import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

object CombatCalculator {
    /**
     * Returns the summed stat bonuses from armour, jewellery, ammo and both hands as stat/value
     * pairs, sorted at the end by the comparator.
     */
    fun getWornStats(entity: LivingEntity, includeAmmo: Boolean): List<Pair<EquipmentStat, Int>> {
        val inventory = entity.rsmc.equipment.inventory
        val slots =
            arrayOf(
                    entity.head,
                    entity.chest,
                    entity.legs,
                    entity.feet,
                    inventory.cape,
                    inventory.gloves,
                    inventory.neck,
                    inventory.hand,
                )
                .toMutableList()

        // When includeAmmo is false, the ammo stack still counts if its item is marked always
        // valid in the ammo slot; when true, it is added whatever it holds.
        if (!includeAmmo) {
            // Only add ammo if it's always valid in the ammo slot
            if (inventory.ammo.m_41720_().isAlwaysValidInAmmoSlot) {
                slots.add(inventory.ammo)
            }
        } else {
            // Include whatever is stored in the ammo slot
            slots.add(inventory.ammo)
        }

        val equipmentStats = mutableMapOf<EquipmentStat, Int>()
        slots.forEach {
            // Stacks without equipment details are skipped, and so are items whose equip
            // requirements the entity does not meet.
            val e = it.equipmentDetails ?: return@forEach
            if (!e.getEquipRequirements(it).canAccess(entity)) return@forEach
            getStats(equipmentStats, it, e)
        }

        // Hands go through getHandStats, so a weapon adds its stats only in its preferred hand and
        // adds nothing when held in the other.
        entity.getHandStats(InteractionHand.MAIN_HAND, equipmentStats)
        entity.getHandStats(InteractionHand.OFF_HAND, equipmentStats)
        return equipmentStats.toList().sortedWith(CombatCalculatorGetWornStatsInlinedSortedByClosure())
    }

    /**
     * Keeps the slot when its item has no equipment details or the entity meets the requirements;
     * returns null only when requirements exist and fail.
     */
    private fun validateSlot(slot: SnapshotSlot, entity: LivingEntity): Pair<SnapshotSlot, ItemStack>? {
        val stack = slot.getItem(entity)
        val equipment = stack.equipmentDetails
        val requirements = equipment?.getEquipRequirements(stack)
        val isValidForSlot = if (requirements != null) {
            requirements.canAccess(entity)
        } else {
            true
        }
        return if (isValidForSlot) { slot to stack } else { null }
    }

    /**
     * Builds a slot-to-stack map of items that pass validateSlot, with armour, jewellery and ammo
     * kept as they pass.
     */
    fun getEquipmentSnapshot(entity: LivingEntity): Map<SnapshotSlot, ItemStack> {
        val armorAndJewelry = listOf(
            SnapshotSlot.HEAD,
            SnapshotSlot.CHEST,
            SnapshotSlot.LEGS,
            SnapshotSlot.FEET,
            SnapshotSlot.CAPE,
            SnapshotSlot.GLOVES,
            SnapshotSlot.NECK,
            SnapshotSlot.HAND,
            SnapshotSlot.AMMO,
        ).mapNotNull { validateSlot(it, entity) }.toMap()

        // A hand's stack is kept only when its weapon details name that hand as preferred; a stack
        // without weapon details gives a null preferred hand and is dropped.
        val mainHand = validateSlot(SnapshotSlot.MAINHAND, entity)?.second?.takeIf { it.weaponDetails?.preferredHand == InteractionHand.MAIN_HAND }
        val offHand = validateSlot(SnapshotSlot.OFFHAND, entity)?.second?.takeIf { it.weaponDetails?.preferredHand == InteractionHand.OFF_HAND }

        val handsToProcess = listOf(SnapshotSlot.MAINHAND to mainHand, SnapshotSlot.OFFHAND to offHand)

        // A hand whose stack was filtered to null gets no key, so callers cannot assume MAINHAND
        // or OFFHAND is present.
        return armorAndJewelry + handsToProcess.mapNotNull { (hand, stack) ->
            if (stack != null) hand to stack else null
        }
    }

    /**
     * Adds the held item's stats to worn only if it has weapon and equipment details, the entity
     * meets its requirements, and hand matches its preferred hand.
     */
    private fun LivingEntity.getHandStats(
        hand: InteractionHand,
        worn: MutableMap<EquipmentStat, Int>
    ) {
        val weapon = m_21120_(hand)
        val weaponDetails = weapon.weaponDetails ?: return
        val equipment = weapon.equipmentDetails ?: return
        if (!equipment.getEquipRequirements(weapon).canAccess(this)) return

        if (weaponDetails.preferredHand != hand) return

        getStats(worn, weapon, equipment)
    }

    /**
     * The worn total from getTotalWorn plus the variant's natural bonus for the same key; no
     * variant, or no entry, adds 0.
     */
    fun getStatBonus(
        entity: LivingEntity,
        stat: EquipmentStat?,
        includeAmmo: Boolean
    ): Int {
        val data = entity.rsmc
        val worn = data.equipment.getTotalWorn(entity, stat, includeAmmo)
        val natural = data.variant?.bonuses?.get(stat) ?: 0
        return worn + natural
    }

    /**
     * Non-players may always fight; a player is refused only when m_128471_ on the victim's
     * persistent data returns true for "WasSpawned".
     */
    fun canAttackerFight(attacker: LivingEntity, victim: LivingEntity): Boolean {
        if (attacker !is Player) return true
        if (victim.persistentData.m_128471_("WasSpawned")) return false
        return true
    }

    fun calcHitChance(entities: CombatEntities<EntitySnapshot>, details: CombatEventDetails, hitStat: HitStat): Double {
        val pair = entities.toEntityPair()
        // The attacker's roll uses the accuracy stat and the combat type's accuracy skill;
        // forOther turns the pair around so the defence roll is taken for the other entity.
        val attackRoll = getRoll(pair, details, hitStat.accuracy, CombatType::accuracySkill)
        val defenseRoll = getRoll(pair.forOther(), details, hitStat.defence, CombatType::defenceSkill)
        return calculateHitChance(attackRoll, defenseRoll)
    }

    /**
     * Uses base rolls only, with no RollEvent multiplier, and asks getTotalWorn for the attacker
     * with includeAmmo false.
     */
    fun calcHitChanceAgainstVariant(attacker: LivingEntity, variant: MobVariant, combatType: CombatType, hitStat: HitStat): Double {
        val attackRoll = getBaseRoll(attacker, hitStat.accuracy, combatType.accuracySkill)
        val defenseRoll = getBaseRollForVariant(variant, hitStat.defence, combatType.defenceSkill)
        return calculateHitChance(attackRoll, defenseRoll)
    }

    fun getRoll(entities: EntityPair<EntitySnapshot>, details: CombatEventDetails, stat: EquipmentStat, getSkill: (CombatType) -> Skill) : Double {
        val skill = getSkill(details.combatType)
        val self = entities.entity
        // The base roll takes its equipment bonus from the snapshot's stats, not from the live
        // entity's current gear.
        val baseRoll = calculateBaseRoll(getBaseEffective(self.entity, skill, stat), getBaseEquipment(self, skill, stat))
        val bonusRoll = RollEvent.getRollBonus(entities, details, stat)
        // RollEvent's bonus is applied as a multiplier: a base roll of 4956 with a bonus of 1.1
        // gives about 5451.6.
        return baseRoll * bonusRoll
    }

    private fun getBaseRoll(entity: LivingEntity, stat: EquipmentStat, skill: Skill): Double {
        val effectiveLevel = getBaseEffective(entity, skill, stat)
        val eqBonus = getBaseEquipment(entity, skill, stat) { it.equipment.getTotalWorn(entity, stat, false) }
        return calculateBaseRoll(effectiveLevel, eqBonus)
    }

    private fun getBaseRollForVariant(variant: MobVariant, stat: EquipmentStat, skill: Skill): Double {
        val effectiveLevel = getBaseEffectiveForVariant(variant, skill, stat)
        val eqBonus = getBaseEquipmentForVariant(variant, skill, stat)
        return calculateBaseRoll(effectiveLevel, eqBonus)
    }

    private fun calculateBaseRoll(effectiveLevel: Double, eqBonus: Int): Double {
        // Example: effective level 59 and equipment bonus 20 give 59 × 84 = 4956; a bonus of -64
        // or lower gives a roll of 0 or less.
        return effectiveLevel * (eqBonus + 64)
    }

    private fun getBaseEffective(entity: LivingEntity, skill: Skill, stat: EquipmentStat): Double {
        // An entity without the skill gets level 0, so its effective level is 6 plus any
        // fighting-style bonus for the stat.
        val level = entity.rsmc.skills.getOrNull(skill)?.effectiveLevel ?: 0
        val fightStyleBonus = entity.rsmc.equipment.fightingStyle.bonuses[stat] ?: 0.0
        return getBaseEffective(level, fightStyleBonus)
    }

    private fun getBaseEffective(level: Int, fightStyleBonus: Double): Double {
        // Example: level 50 with a fighting-style bonus of 3.0 gives 50 + 3 + 6 = 59.0.
        return level + fightStyleBonus + 6.0
    }

    private fun getBaseEquipment(entity: EntitySnapshot, skill: Skill?, stat: EquipmentStat): Int {
        val worn = entity.stats[stat] ?: 0
        // The natural bonus is the variant's entry keyed by the skill plus its entry keyed by the
        // stat, each 0 when absent; an entity without a variant gets 0.
        val natural = entity.entity.rsmc.variant?.bonuses?.let { (skill?.let { s -> it[s] } ?: 0) + (it[stat] ?: 0) } ?: 0
        return calculateBaseEquipment(worn, natural)
    }

    private fun getBaseEquipment(entity: LivingEntity, skill: Skill?, stat: EquipmentStat, getWorn: (RSMCData) -> Int): Int {
        val data = entity.rsmc
        val worn = getWorn(data)
        val natural = data.variant?.bonuses?.let { (skill?.let { s -> it[s] } ?: 0) + (it[stat] ?: 0) } ?: 0
        return calculateBaseEquipment(worn, natural)
    }

    private fun calculateBaseEquipment(worn: Int, natural: Int): Int {
        return worn + natural
    }

    private fun getBaseEffectiveForVariant(variant: MobVariant, skill: Skill?, stat: EquipmentStat): Double {
        // A variant with no entry for the skill, or a null skill, is treated as level 0.
        val level = skill?.let { variant.skills[it] } ?: 0
        // The variant's bonus for the stat fills the role that the fighting-style bonus has for
        // entities.
        val fightStyleBonus = variant.bonuses[stat] ?: 0
        return getBaseEffective(level, fightStyleBonus.toDouble())
    }

    private fun getBaseEquipmentForVariant(variant: MobVariant, skill: Skill?, stat: EquipmentStat): Int {
        // Sums, across every item the variant has equipped, that item's stat entry for the skill
        // plus its entry for the stat; items without equipment details add 0.
        val worn = variant.equipment.toList().sumOf { (_, item) -> item.equipmentDetails?.stats?.get(skill, stat) ?: 0 }
        val natural = variant.bonuses.get(skill, stat)
        return calculateBaseEquipment(worn, natural)
    }

    // Sum of the bonuses for the skill (if any) and the stat
    private fun Map<EquipmentStat, Int>.get(skill: Skill?, stat: EquipmentStat) = (skill?.let { get(it) } ?: 0) + (get(stat) ?: 0)

    private fun calculateHitChance(attackRoll: Double, defenseRoll: Double): Double {
        // Equal rolls take the first branch: for rolls of 100 each, 100 / 202 ≈ 0.495, so a tie
        // stays just under one half.
        return when {
            // Example: attack 5000 against defence 10000 gives 5000 / 20002 ≈ 0.25; reversed, the
            // other branch gives 1 − 5002 / 20002 ≈ 0.75.
            defenseRoll >= attackRoll -> attackRoll / (2 * (defenseRoll + 1))
            else -> 1 - (defenseRoll + 2) / (2 * (attackRoll + 1))
        }
    }

}

/**
 * Totals the stats of every stack in a snapshot map; stacks without equipment details are skipped
 * and the requirements are not checked again here.
 */
fun Map<SnapshotSlot, ItemStack>.getStats(): Map<EquipmentStat, Int> {
    val map = buildMap<EquipmentStat, Int> {
        for (itemStack in this@getStats.values) {
            val equipment = itemStack.equipmentDetails ?: continue
            getStats(this, itemStack, equipment)
        }
    }

    return map
}

/**
 * Adds each nonzero stat of the item into worn, so items that share a stat are summed and a stat
 * of 0 never creates a key.
 */
fun getStats(worn: MutableMap<EquipmentStat, Int>, itemStack: ItemStack, equipmentDetail: EquipmentDetail) {
    for (stat in EquipmentStat.values) {
        val statValue = equipmentDetail[stat, itemStack]
        if (statValue != 0) {
            addStatValue(worn, stat, statValue)
        }
    }
}

/**
 * getOrPut inserts the default from function when the key is absent, and the result of update then
 * replaces the stored value.
 */
private fun <K, V> MutableMap<K, V>.modify(key: K, function: () -> V, update: (V) -> V) {
    val value = getOrPut(key, function)
    this[key] = update(value)
}

/**
 * Starts an absent stat at 0, so adding 5 and then -2 leaves 3.
 */
private fun addStatValue(worn: MutableMap<EquipmentStat, Int>, stat: EquipmentStat, statValue: Int) =
    worn.modify(stat, { 0 }, { it + statValue })
