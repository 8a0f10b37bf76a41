package com.teltavel.rsmc.plugins.builtin.barrows.equipment

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.ActivateRandomly
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.RequireBarrowsKit
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.RequireCombatType
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.WretchedStrength
import com.teltavel.rsmc.util.indexedListOf

/**
 * The set effect of a barrows brother's equipment: [effect] works while the whole [kit] is worn and attacks are of
 * [combatType]; it triggers on a quarter of the attacks, except Dharok's wretched strength, which always works.
 */
fun barrowsPassive(
    combatType: CombatType,
    kit: BarrowsItemKit,
    effect: PassiveEffectScript,
    chance: Double = if (effect is WretchedStrength) 1.0 else 0.25,
) = PassiveEffect(
    emptyMap(),
    emptyMap(),
    indexedListOf(RequireCombatType(combatType), RequireBarrowsKit(kit), ActivateRandomly(chance), effect),
)
