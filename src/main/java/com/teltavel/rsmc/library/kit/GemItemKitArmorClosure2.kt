package com.teltavel.rsmc.library.kit

/**
 * Maps an armor slot name to the gem armor item id.
 */
class GemItemKitArmorClosure2(private val name: String) : (String) -> String {
    override fun invoke(it: String): String {
        val key = when (it) {
            "shield" -> "bulwark"
            "body" -> "raiment"
            "cape" -> "mantle"
            "head" -> "hood"
            "legs" -> "robe"
            else -> it
        }

        return "item_${key}_${name}"
    }
}
