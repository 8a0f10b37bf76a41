/*
 * Fills a drop table builder with weighted entries for a red dragon: mithril, adamant, rune and
 * dragon metal gear, runes, an unidentified herb, four coin stacks, Items.f_42502_ and a
 * "mob.gems" entry. The object holds no state and only calls weighted on the builder it is given.
 * One instance can therefore be passed wherever a (DropTables.Builder) -> Unit is expected.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.chromatic

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Items

internal object RedDragonSetupClosure1x2x1 : (DropTables.Builder) -> Unit {

    override fun invoke(builder: DropTables.Builder) {
        with(builder) {
            weighted(ItemLibrary.metal.mithril.greatsword, 4f)
            weighted(ItemLibrary.metal.mithril.hatchet, 3f)
            weighted(ItemLibrary.metal.mithril.battleaxe, 3f)
            weighted(ItemLibrary.metal.mithril.javelin.drops(20), 1f)
            weighted(ItemLibrary.metal.mithril.shield, 1f)
            weighted(ItemLibrary.metal.adamant.chestplate, 1f)
            weighted(ItemLibrary.metal.adamant.bar, 1f)
            weighted(ItemLibrary.metal.rune.dart.drops(8), 3f)
            weighted(ItemLibrary.metal.rune.sword, 1f)
            weighted(ItemLibrary.metal.rune.arrow.drops(4), 8f)
            weighted(ItemLibrary.metal.dragon.javelinHead.drops(10), 10f)

            weighted(ItemLibrary.rune.law.rune.drops(4), 5f)
            weighted(ItemLibrary.rune.blood.rune.drops(2), 4f)
            weighted(ItemLibrary.rune.death.rune.drops(5), 3f)
            weighted(ItemLibrary.unidentifiedHerb, 2f)
            // The weights in this table sum to 138. This 196-coin entry has 40 of them, the
            // largest share, while the 690-coin stack has only 1.
            weighted(ItemLibrary.coin.drops(196), 40f)
            weighted(ItemLibrary.coin.drops(66), 29f)
            weighted(ItemLibrary.coin.drops(330), 10f)
            weighted(ItemLibrary.coin.drops(690), 1f)
            weighted(Items.f_42502_.drops(3), 3f)
            weighted("mob.gems", 5f)
        }
    }
}
