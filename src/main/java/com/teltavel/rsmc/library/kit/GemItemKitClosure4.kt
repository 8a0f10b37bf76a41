/*
 * Registers a skill action keyed "slayerGem" for the kit's gem, then attaches requirement and
 * guide builders that each hold the kit; the loading context goes unused.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.action.SkillActions

class GemItemKitClosure4(private val kit: GemItemKit) : (SkillActions, PluginLoadingContext) -> Unit {
    override fun invoke(builtin: SkillActions, ctx: PluginLoadingContext) = with(builtin) {
        key("slayerGem", kit.gem).invoke {
            requirements(GemItemKitClosure4x1x1(kit))
            guide(GemItemKitClosure4x1x2(kit))
        }
    }
}
