package com.teltavel.rsmc.skill.guide

/**
 * The guides shown in the skill guide of one skill, by category.
 */
class SkillGuide {
    private val guides = LinkedHashSet<Guide>()

    val allGuides: List<Guide> get() = synchronized(guides) { guides.sorted() }

    /** [ALL] first, then the categories of the guides. */
    val categories: List<String> get() = listOf(ALL) + allGuides.map { it.category }.distinct().sorted()

    fun getGuides(category: String): List<Guide> =
        if (category == ALL) allGuides else allGuides.filter { it.category == category }

    fun add(guide: Guide) {
        synchronized(guides) { guides += guide }
    }

    fun remove(guide: Guide) {
        synchronized(guides) { guides -= guide }
    }

    companion object {
        const val ALL = "guide.all.category.all"
    }
}
