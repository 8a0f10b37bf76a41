package com.teltavel.rsmc.library.banner

/** The mod's banner patterns: the symbols of the gods, named rsmc:<god>. */
object BannerPatterns {
    private val gods = listOf("armadyl", "bandos", "guthix", "saradomin", "zamorak", "zaros")

    fun getPatterns(): List<String> = gods.map { "rsmc:$it" }
}
