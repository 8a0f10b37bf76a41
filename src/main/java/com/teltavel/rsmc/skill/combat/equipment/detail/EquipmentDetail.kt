/*
 * Holds one item's combat equipment data: equip requirements, static stat bonuses, optional combat
 * type, weapon details, passive effect, stat scripts and a category string. Stat lookups ask the
 * scripts first and fall back to the static map. The companion codec turns a record into this
 * class, filling absent fields with empty defaults or null.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.codec.codec
import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.mojang.serialization.Codec
import net.minecraft.world.item.ItemStack

data class EquipmentDetail(
    private val requirements: SkillRequirements = SkillRequirements.empty,
    val stats: Map<EquipmentStat, Int> = mapOf(),
    val combatType: CombatType? = null,
    val weaponDetails: WeaponDetails? = null,
    val passiveEffect: PassiveEffect? = null,
    private val scripts: IndexedList<EquipmentDetailScript> = emptyIndexedList(),
    internal val category: String? = null
) : PluginObject {
    /**
     * Built from this detail on first access and then reused for later reads.
     */
    override val guide: Guide? by lazy(EquipmentDetailGuideClosure2(this))

    /**
     * The stack is not consulted, so every stack of the item gets the same requirements.
     */
    fun getEquipRequirements(stack: ItemStack): SkillRequirements = requirements

    operator fun get(stat: EquipmentStat, stack: ItemStack): Int {
        // The first script that yields a value overrides the static stats
        val initial = scripts.firstNotNullOfOrNull { it.get(stat, stack) }

        // A non-null script result wins even when it is 0. For example, with stats {S to 5}, a
        // script returning 0 gives 0, all scripts returning null give 5, and an unlisted stat
        // gives 0.
        return initial ?: stats[stat] ?: 0
    }

    companion object {
        val CODEC: Codec<EquipmentDetail> = lazyCodec {
            recordCodec {
                // Field order here must match the lambda parameters and the constructor arguments.
                // Missing requirements, stats and scripts decode to empty values, and the nullable
                // fields are unwrapped with getOrNull.
                it.group(
                    optionalFor(SkillRequirements.USE_ACTUAL_CODEC, EquipmentDetail::requirements, SkillRequirements.empty),
                    optionalFor(Codec.unboundedMap(EquipmentStat.CODEC, Codec.INT), EquipmentDetail::stats, mapOf()),
                    nullableFor(CombatType.values().codec(), EquipmentDetail::combatType),
                    nullableFor(WeaponDetails.CODEC, EquipmentDetail::weaponDetails),
                    nullableFor(PassiveEffect.CODEC, EquipmentDetail::passiveEffect),
                    orEmptyFor(BaseScript.listCodec<EquipmentDetailScript>(), EquipmentDetail::scripts),
                    nullableFor(Codec.STRING, EquipmentDetail::category)
                ).apply(it) { skills, stats, combatType, weaponDetails, passiveEffect, scripts, category ->
                    EquipmentDetail(
                        skills,
                        stats,
                        combatType.getOrNull(),
                        weaponDetails.getOrNull(),
                        passiveEffect.getOrNull(),
                        scripts,
                        category.getOrNull()
                    )
                }
            }
        }
    }
}
