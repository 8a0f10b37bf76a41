/*
 * Turns a name into the kit's getName result for that name.
 */
package com.teltavel.rsmc.library.kit

internal class FishItemKitCookingClosure(private val kit: FishItemKit) : (String) -> String {
    override fun invoke(name: String) = kit.getName(name)
}
