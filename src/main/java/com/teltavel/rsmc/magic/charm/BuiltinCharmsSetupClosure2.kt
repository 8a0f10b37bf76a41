/*
 * Fills the builtin equipment detail table with charm entries and ignores the loading context. The
 * accuracy, defence and strength charms each give a flat 10 to a set of stats, while the power,
 * glory and fury entries are built by separate closures.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails

internal object BuiltinCharmsSetupClosure2 : (EquipmentDetails, PluginLoadingContext) -> Unit by {
        builtin, _ ->
    builtin["charm.accuracy"] = EquipmentDetail(
        stats = EquipmentStats.hitStats.associate {
            // Each hit style's accuracy stat maps to 10, and if two styles share a key, associate
            // keeps the last pair.
            it.accuracy to 10
        }
    )
    builtin["charm.defence"] = EquipmentDetail(
        stats = EquipmentStats.hitStats.associate {
            it.defence to 10
        }
    )
    builtin["charm.strength"] = EquipmentDetail(
        stats = EquipmentStats.power.associateWith { 10 }
    )
    builtin("charm.power") { BuiltinCharmsSetupClosure2x4(this) }
    builtin("charm.glory") { BuiltinCharmsSetupClosure2x5(this) }
    builtin("charm.fury") { BuiltinCharmsSetupClosure2x6(this) }
}
