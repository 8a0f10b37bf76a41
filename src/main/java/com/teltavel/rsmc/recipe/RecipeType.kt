package com.teltavel.rsmc.recipe

/** Where a recipe is made: the crafting station or way of combining. */
enum class RecipeType {
    ARTISAN, ANVIL, SMELTER, CRUCIBLE, MOBILE, COMBINE, CHARM, CONSTRUCTION;

    /** The name used in translation keys. */
    val key: String get() = name.lowercase()
}
