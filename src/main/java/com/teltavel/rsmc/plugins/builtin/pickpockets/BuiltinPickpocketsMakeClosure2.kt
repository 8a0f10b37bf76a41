/*
 * Builds a function that, when run with a Pickpockets registry and a loading context, stores one
 * Pickpocket entry for the given villager profession. Each run calls the icon supplier again and
 * translates both chat messages with the title filled in.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.thieving.Pickpocket
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.trading.TraderKey
import com.teltavel.rsmc.util.translate

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.ItemStack

internal class BuiltinPickpocketsMakeClosure2(
    private val profession: VillagerProfession,
    private val icon: () -> ItemStack,
    private val title: TranslatableComponent,
    private val baseSuccess: Double,
    private val failure: String,
    private val tableName: String,
    private val level: Int,
    private val xp: Double
) : (Pickpockets, PluginLoadingContext) -> Unit {
    override fun invoke(db: Pickpockets, data: PluginLoadingContext) {
        // The entry is keyed by a value taken from the profession; the failure text is wrapped as
        // "<%s> failure" so the title fills the leading slot, and the drops come from calling
        // drops on tableName.
        db.set(
            profession.m_150028_(),
            Pickpocket(
                TraderKey(EntityType.f_20492_, profession, null),
                SkillRequirements(BuiltinPickpocketsMakeClosure2x1(level, xp)),
                icon(),
                title,
                baseSuccess,
                "<%s> $failure".translate(title),
                "You successfully pickpocket the %s".translate(title),
                tableName.drops()
            )
        )
    }
}
