/*
 * Builds a launcher weapon's two items, an unstrung fletching item and a strung projectile
 * launcher, each obtained through an ItemLibrary.item property delegate and tinted by the same
 * color delegate.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.getValue
import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.Props
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

import net.minecraft.world.item.Item

class ProjectileLauncherItemKit(
    name: String,
    maxUses: Int,
    projectileType: ProjectileType,
    velocity: Float,
    attackTime: () -> Int,
    colorDelegate: ItemColorDelegate,
    getName: (String) -> String
) {
    /**
     * Prefixing "unstrung_" before getName keeps this item's key apart from the strung one built
     * from the same name.
     */
    val unstrung: Item by ItemLibrary.item(getName("unstrung_$name")) {
        Item(Props.fletching).tint(colorDelegate)
    }

    val strung: ItemDecoratableProjectileLauncher by ItemLibrary.item(getName(name)) {
        // Ranged weapon group props take maxUses through m_41503_ and forbid repair.
        val props = ItemGroups.rangedWeapons.props.m_41503_(maxUses).setNoRepair()
        ItemDecoratableProjectileLauncher(props, projectileType, velocity, attackTime).tint(colorDelegate).also {
            it.requiredResources = 3
        }
    }
}
