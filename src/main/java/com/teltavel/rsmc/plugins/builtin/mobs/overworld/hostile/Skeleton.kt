/*
 * Skeleton plugin. Setup registers a slayer task first, then its variant, then its drops, passing
 * each closure to SlayerTasks, MobVariants and the companion BasicDrops("skeleton") in turn.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.skill.slayer.SlayerTasks

class Skeleton : BuiltinPlugin {
    override fun setup() {
        SlayerTasks.builtin(SkeletonSetupClosure)
        MobVariants.builtin(SkeletonSetupClosure2)
        drops(SkeletonSetupClosure3)
    }

    companion object {
        val drops = BasicDrops("skeleton")
    }
}
