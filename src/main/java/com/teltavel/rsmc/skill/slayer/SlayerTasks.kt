/*
 * Provides one shared DataManager that decodes SlayerTask entries with SlayerTask.CODEC and names
 * ItemVariants, MobVariants and Skills as its dependencies.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.Skills

object SlayerTasks : DataManager<SlayerTask>(SlayerTask.CODEC) {
    override val dependencies: List<DataManager<out PluginObject>> =
        listOf(ItemVariants, MobVariants, Skills)
}
