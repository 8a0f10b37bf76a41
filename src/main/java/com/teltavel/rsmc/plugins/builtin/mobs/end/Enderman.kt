/*
 * Sets up endermen as a builtin plugin. setup registers them as a monster with a task and an
 * ender-pearl stack supplier. It then builds their variant with skills, the shared basic drops, a
 * talisman and a hard clue. Last, it fills the two drop tables named by the companion's
 * BasicDrops.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.end

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.plugins.builtin.mobs.talisman
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class Enderman : BuiltinPlugin {
  override fun setup() {
    addMonsterWithTask("Endermen", { Items.ENDER_PEARL.stack() }, EndermanSetupClosure2, 58, listOf(Combat(65)))
    MobVariants.builtin {
      set(EntityType.ENDERMAN.registryName!!.path, MobVariants.Builder().apply {
        skills(EndermanSetupClosure3x1x1x1(Skills))
        basicDrops(this, Enderman.drops)
        talisman()
        drop("clue.hard")
      }.getVariant(listOf(EntityType.ENDERMAN)))
    }
    // The primary table takes a plain list of two entries, while the secondary table is built from
    // weighted entries.
    drops { tables ->
      tables.set(primary, listOf(
        "mob.bigBones".drops(),
        Items.ENDER_PEARL.drops(),
      ))
      tables(secondary) {
        // The weights in this block add up to 117.25, so the mask's 1/4 is by far the smallest
        // share.
        weighted(ItemLibrary.blackMask.drops(announce = true), 1f / 4)

        with(ItemLibrary.metal) {
          weighted(mithril.hatchet, 3f)
          weighted(rune.dagger, 1f)
          weighted(adamant.fullHelmet, 1f)
          weighted(mithril.shield, 1f)
        }

        // Six runes carry half of this group's total weight of 12.
        with(ItemLibrary.rune.nature.rune) {
          weighted(drops(6), 6f)
          weighted(drops(4), 5f)
          weighted(drops(3), 1f)
        }

        with(ItemLibrary.coin) {
          weighted(drops(44), 28f)
          weighted(drops(132), 12f)
          weighted(drops(440), 1f)
        }

        weighted(ItemLibrary.crop.limpwurt.harvest, 7f)
        weighted(ItemLibrary.unidentifiedHerb, 13f)
        weighted(ItemLibrary.handfulOfSeeds, 33f)
        weighted("mob.gems", 5f)
      }
    }
  }

  companion object {
    /**
     * The same table names are passed to basicDrops when the variant is built in setup.
     */
    val drops = BasicDrops("enderman")
  }
}
