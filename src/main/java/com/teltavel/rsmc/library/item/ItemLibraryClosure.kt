/*
 * Registers Prayer "sacrifice" actions for bones, dragon bones and ashes. For each item it takes a
 * key from the "sacrifice" name plus the item, builds an action whose requirements add a Prayer
 * pair, and stores the action under that key with builtin.set.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions

internal object ItemLibraryClosure : Function2<SkillActions, PluginLoadingContext, Unit> {
    override fun invoke(builtin: SkillActions, context: PluginLoadingContext) {
        //Add Prayer to bones
        val boneReq = builtin.key("sacrifice", ItemLibrary.bones)
        val boneAction =
            SkillActions.Builder()
                .apply {
                    requirements {
                        // Bones and ashes use the same pair, 0 to 0.1.
                        Skills.PRAYER += 0 to 0.1
                    }
                }
                .action
        builtin.set(boneReq, boneAction)
        //Add Prayer to dragon bones
        val dragonBoneReq = builtin.key("sacrifice", ItemLibrary.dragonBones)
        val dragonBoneAction =
            SkillActions.Builder()
                .apply {
                    requirements {
                        // Dragon bones keep the same first value of 0 but use 36.0 as the second
                        // value, where bones and ashes use 0.1.
                        Skills.PRAYER += 0 to 36.0
                    }
                }
                .action
        builtin.set(dragonBoneReq, dragonBoneAction)
        //Add Prayer to ashes
        val ashesReq = builtin.key("sacrifice", ItemLibrary.ashes)
        val ashesAction =
            SkillActions.Builder()
                .apply {
                    requirements {
                        Skills.PRAYER += 0 to 0.1
                    }
                }
                .action
        builtin.set(ashesReq, ashesAction)
    }
}
