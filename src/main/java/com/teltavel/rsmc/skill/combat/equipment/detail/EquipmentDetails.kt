package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.util.toIndexedList
import net.minecraft.world.level.ItemLike

/**
 * The equipment details of items, by the item's registry name or by a key an item or stack names.
 * Builtins use the DSL: `invoke(CombatType.MELEE) { item(weapon, passive, category) { skills { ... }; stats { ... } } }`.
 */
object EquipmentDetails : DataManager<EquipmentDetail>(EquipmentDetail.CODEC) {
    override val dependencies: List<DataManager<out PluginObject>> = listOf(Skills)

    fun keyFor(item: ItemLike): String = item.asItem().registryName.toString()

    /** Adds the details [block] builds under [name]. */
    operator fun invoke(name: String, block: Builder.() -> Unit) {
        set(name, Builder(null, null, null, null).apply(block).build())
    }

    /** Adds the details of items of one combat type. */
    operator fun invoke(type: CombatType?, block: CombatTypeBuilder.() -> Unit) = CombatTypeBuilder(type).block()

    @JvmName("invokeType")
    operator fun CombatType.invoke(block: CombatTypeBuilder.() -> Unit) = invoke(this, block)

    /** Adds the details of this item. */
    operator fun ItemLike.invoke(
        type: CombatType? = null,
        weapon: WeaponDetails? = null,
        passive: PassiveEffect? = null,
        category: String? = null,
        block: Builder.() -> Unit,
    ) {
        set(keyFor(this), Builder(type, weapon, passive, category).apply(block).build())
    }

    class CombatTypeBuilder(private val type: CombatType?) {
        operator fun invoke(
            item: ItemLike,
            weapon: WeaponDetails? = null,
            passive: PassiveEffect? = null,
            category: String? = null,
            block: Builder.() -> Unit,
        ) = with(EquipmentDetails) { item(type, weapon, passive, category, block) }

        @JvmName("invokeItem")
        operator fun ItemLike.invoke(
            weapon: WeaponDetails? = null,
            passive: PassiveEffect? = null,
            category: String? = null,
            block: Builder.() -> Unit,
        ) = invoke(this, weapon, passive, category, block)
    }

    /**
     * Collects the details of one item: the levels needed to wear it ([skills], checked against the actual level)
     * and its bonuses ([stats]).
     */
    class Builder(
        private val combatType: CombatType?,
        private val weaponDetails: WeaponDetails?,
        private val passiveEffect: PassiveEffect?,
        private val category: String?,
    ) {
        val skills = MapBuilder<Skill, Int>()
        val stats = MapBuilder<EquipmentStat, Int>()
        val scripts = mutableListOf<EquipmentDetailScript>()

        fun applyStats(values: Map<EquipmentStat, Int>) {
            values.forEach { (stat, value) -> stats.plusAssign(stat, value) }
        }

        fun build() = EquipmentDetail(
            SkillRequirements(skills.get().map { (skill, level) -> SkillData(skill, level, 0.0, false) }),
            stats.get(),
            combatType,
            weaponDetails,
            passiveEffect,
            scripts.toIndexedList(),
            category,
        )
    }
}
