/*
 * Registers a mob variant for EntityType.f_20568_ inside the MobVariants scope. It sets skills and
 * bonuses, puts a willow staff in the main hand and marks the mob as a magic user. It then adds a
 * weighted random spell-selection script and attaches Evoker.drops, all within one builder block.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.RandomSpellSelect
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.SnapshotSlot
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.weighted

import net.minecraft.world.entity.EntityType

internal object EvokerSetupClosure : (MobVariants, PluginLoadingContext) -> Unit {
    override fun invoke(variants: MobVariants, context: PluginLoadingContext) {
        with(variants) {
            EntityType.f_20568_ {
                skills(EvokerSetupClosure1x1x1x1(Skills))
                bonuses(EvokerSetupClosure1x1x2)
                equipment {
                    val staff = ItemLibrary.staff
                    val wood = ItemLibrary.wood
                    SnapshotSlot.MAINHAND += staff.getItem(wood.willow)
                }
                // Magic combat goes with the spell script added next. That script weights
                // fireStrike at 2 and weaken at 1, so fireStrike holds two thirds of the weight
                // when both spells are registered.
                uses(CombatType.MAGIC)
                // Spells that are not registered are left out of the selection
                scripts += RandomSpellSelect(
                    listOfNotNull(
                        MagicSpells["fireStrike"]?.weighted(2f),
                        MagicSpells["weaken"]?.weighted(1f)
                    ).toIndexedList()
                )
                basicDrops(Evoker.drops)
            }
        }
    }
}
