/*
 * Spider plugin with its drop tables written inline. After the slayer task and variant are
 * registered, the drops block sets the primary table and fills the secondary table with weighted
 * entries.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import net.minecraft.world.item.Items

class Spider : BuiltinPlugin {
    override fun setup() {
        SlayerTasks.builtin(SpiderSetupClosure)
        MobVariants.builtin(SpiderSetupClosure2)
        drops {
            set(primary, listOf("mob.bones".drops(), Items.f_42401_.drops(0, 2)))
            invoke(secondary) {
                // The weights total 37, so coins hold 20/37 of the weight, about 54%, and
                // "mob.gems" holds 1/37, under 3%.
                weighted(ItemLibrary.coin.drops(2, 12), 20f)
                weighted(ItemLibrary.unidentifiedHerb, 8f)
                weighted(ItemLibrary.rune.air.rune.drops(4), 4f)
                weighted(Items.f_42591_, 4f)
                weighted("mob.gems", 1f)
            }
        }
    }

    companion object {
        val drops = BasicDrops("spider")
    }
}
