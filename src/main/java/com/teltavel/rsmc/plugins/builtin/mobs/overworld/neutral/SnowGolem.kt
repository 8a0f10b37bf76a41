/*
 * Snow golem plugin with inline drops. The primary table is set to EMPTY_DROP, and the secondary
 * table weighs the vial of water at 1 against EMPTY_DROP at 4.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.neutral

import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.library.item.ItemLibrary

class SnowGolem : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(SnowGolemSetupClosure)
        drops {
            set(primary, EMPTY_DROP)
            invoke(secondary) {
                weighted(ItemLibrary.vialOfWater, 1f)
                // With weights 1 and 4, the vial holds one fifth of the secondary table's total
                // weight.
                weighted(EMPTY_DROP, 4f)
            }
        }
    }

    companion object {
        val drops = BasicDrops("snow_golem")
    }
}
