/*
 * Builds a tinted melee weapon from the kit's armor properties, not its melee ones, and marks it
 * as needing 3 resources.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.library.tint

class MetalItemKitDefenderClosure2(private val kit: MetalItemKit) : () -> ItemDecoratableMeleeWeapon {
    /**
     * The count is set inside also, after the cast, so the same item comes back.
     */
    override fun invoke(): ItemDecoratableMeleeWeapon
        = (ItemDecoratableMeleeWeapon(kit.armorProps
        , kit.bar
            ).tint(kit.toolColor
                ) as ItemDecoratableMeleeWeapon).also { it.requiredResources = 3 }
}
