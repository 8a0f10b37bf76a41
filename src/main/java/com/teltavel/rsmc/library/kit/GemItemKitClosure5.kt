/*
 * Adds an equipment guide keyed on the kit's chest item, with ids built from the material name;
 * for example, "ruby" gives "gem.ruby" and "ruby.gem.armor".
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.guide.Guides

class GemItemKitClosure5(private val kit: GemItemKit) : (Guides, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: Guides, ctx: PluginLoadingContext) = with(builtin) {
        addEquipmentGuideForMaterial(
            kit.chest,
            "gem.${kit.materialName}",
            "guide.category.gemscale.armor",
            "${kit.materialName}.gem.armor"
        )
    }
}
