/*
 * Builds item ids, e.g. type sword with name iron gives item_sword_iron.
 */
package com.teltavel.rsmc.library.kit

internal class MetalItemKitToolSetClosure2(private val name: String) : (String) -> String {
    override fun invoke(type: String): String {
        return "item_${type}_${name}"
    }
}
