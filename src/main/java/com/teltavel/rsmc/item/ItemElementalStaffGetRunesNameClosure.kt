/*
 * Gives a rune kit's material name as the text that stands for that rune.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.RuneItemKit

internal object ItemElementalStaffGetRunesNameClosure : (RuneItemKit) -> CharSequence {
    override fun invoke(rune: RuneItemKit): CharSequence = rune.materialName
}
