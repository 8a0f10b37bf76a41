/*
 * Makes a melee weapon from the kit's melee properties and bar, with the tint color and resource
 * count supplied per instance rather than taken from the kit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.tint

/**
 * Color and requiredResources are fixed at construction, so every invoke yields a new item with
 * the same values.
 */
class MetalItemKitMeleeWeaponClosure(private val kit: MetalItemKit, private val color: ItemColorDelegate, private val requiredResources: Int) : () -> ItemDecoratableMeleeWeapon {
    /**
     * The cast needs tint to return an ItemDecoratableMeleeWeapon.
     */
    override fun invoke(): ItemDecoratableMeleeWeapon
        = (ItemDecoratableMeleeWeapon(kit.meleeWeaponProps
        , kit.bar
            ).tint(color
                ) as ItemDecoratableMeleeWeapon).also { it.requiredResources = requiredResources }
}
