/*
 * Fills a skill-to-level map builder with the godsword's skill requirement when invoked.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills

/** A godsword needs 75 Attack. */
internal object GodSwordStatsGodswordClosure1x2x1 : (MapBuilder<Skill, Int>) -> Unit {
    override fun invoke(builder: MapBuilder<Skill, Int>) {
        // `with` makes the builder the receiver that its `+=` needs.
        with(builder) { Skills.ATTACK += 75 }
    }
}
