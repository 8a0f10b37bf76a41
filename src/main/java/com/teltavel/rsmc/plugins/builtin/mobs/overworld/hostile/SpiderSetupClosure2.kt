/*
 * Configures the spider entity variant. Skills and EquipmentStats are each made the receiver so
 * their generated closures can build the skills and the equipment bonuses. It also sets stab
 * melee, applies the drops object from Spider's companion through basicDrops, and adds a beginner
 * clue drop.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType
import net.minecraft.world.entity.EntityType

internal val SpiderSetupClosure2: MobVariants.(PluginLoadingContext) -> Unit = {
    EntityType.f_20479_ {
        with(Skills) {
            skills(SpiderSetupClosure2x1x1x1(this))
        }
        with(EquipmentStats) {
            bonuses(SpiderSetupClosure2x1x2x1(this))
        }
        meleeType = MeleeType.STAB
        // Spider.drops is a shared companion object, so any change to it also changes what this
        // variant drops.
        basicDrops(Spider.drops)
        drop("clue.beginner")
    }
}
