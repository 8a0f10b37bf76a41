/*
 * Registers high-value entries on a drop table builder in one invoke call, grouped as metal items,
 * runes and then single entries. The weights total 112. The 3000-coin entry alone weighs 60, which
 * is more than the other entries' combined 52.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.getSpirits

/**
 * Drops ammunition, weapons, armour, rune bars, runes, coins, silver spirits and gems.
 */
object BuiltinDropTablesSetupClosure1x15 : (DropTables.Builder) -> Unit {
    private const val AMMO_WEIGHT = 2f
    private const val WEAPON_WEIGHT = 3f
    private const val ARMOR_WEIGHT = 2f

    override fun invoke(builder: DropTables.Builder) {
        ItemLibrary.metal.apply {
            builder.weighted(adamant.javelin.drops(20), AMMO_WEIGHT)
            builder.weighted(rune.arrow.drops(42), AMMO_WEIGHT)
            builder.weighted(steel.arrow.drops(150), AMMO_WEIGHT)
            builder.weighted(rune.greatsword, WEAPON_WEIGHT)
            builder.weighted(rune.battleaxe, WEAPON_WEIGHT)
            builder.weighted(adamant.shield, ARMOR_WEIGHT)
            // Only the dragon helmet is registered noted. It and the rune shield share the lowest
            // weight of 1.
            builder.weighted(dragon.helmet.noted(), 1f)
            builder.weighted(rune.shield, 1f)
            builder.weighted(rune.bar, 5f)
        }
        ItemLibrary.rune.apply {
            builder.weighted(nature.rune.drops(67), 3f)
            builder.weighted(death.rune.drops(45), 2f)
            builder.weighted(law.rune.drops(45), 2f)
        }

        builder.weighted(ItemLibrary.coin.drops(3000), 60f)
        // Silver is given as 100 spirits through getSpirits, not as ore.
        builder.weighted(ItemLibrary.ore.silver.getSpirits(100), 4f)
        // Gems are given by the string key mob.gems instead of an item.
        builder.weighted("mob.gems", 20f)
    }

}
