/*
 * Keeps SlayerMonster data keyed by entity type, built from SlayerMonster.CODEC and
 * SlayerMonstersClosure, and declares which other data managers it depends on.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.KeyedDataManager
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType

object SlayerMonsters : KeyedDataManager<EntityType<*>, SlayerMonster>(SlayerMonster.CODEC, SlayerMonstersClosure) {

    override val dependencies: List<ItemVariants> = listOf(ItemVariants)

    /**
     * Ignores the passed list and always returns ItemVariants and Skills, whatever managers are
     * supplied.
     */
    override fun getDependencies(list: List<DataManager<*>>): List<DataManager<out PluginObject>> =
        listOf(ItemVariants, Skills)
}
