package com.teltavel.rsmc.data

import com.teltavel.rsmc.combat.CollectionCombatObserver
import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.skill.isCreative
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBook
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import com.teltavel.rsmc.util.translate
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.StringTag
import net.minecraft.world.entity.LivingEntity

/**
 * The prayer points and active prayers of an entity; the active prayers observe its combat.
 * The maximum is ten points per Prayer level.
 */
class PrayerData(private val parent: RSMCData) : CollectionCombatObserver {
    /** A new entity starts with the full points of Prayer level 1. */
    var prayerPoints = POINTS_PER_LEVEL
        private set

    val maxPrayerPoints: Double get() = parent.skills[Skills.PRAYER].currentLevel * POINTS_PER_LEVEL

    private val active = LinkedHashSet<String>()

    /** The prayer book shown in the prayer book screen. */
    var prayerBook: PrayerBook?
        get() = bookName?.let { PrayerBooks[it] } ?: PrayerBooks.STANDARD
        set(value) {
            bookName = value?.let { PrayerBooks.nullableKeyFor(it) }
        }
    private var bookName: String? = null

    val activePrayers: List<Prayer> get() = active.mapNotNull { Prayers[it] }

    fun isActive(prayer: Prayer) = Prayers.nullableKeyFor(prayer) in active

    /** Takes the points and the active prayers (their keys) that the server sent, on the client. */
    fun setFromServer(points: Double, activeKeys: List<String>) {
        prayerPoints = points
        active.clear()
        active += activeKeys
    }

    override fun getObservers(event: CombatEvent): List<CombatObserver> = activePrayers

    fun setPoints(entity: LivingEntity, points: Double) {
        prayerPoints = points.coerceIn(0.0, maxPrayerPoints)
        if (prayerPoints <= 0.0 && active.isNotEmpty()) {
            active.clear()
            entity.sendRemoteFailure(OUT_OF_POINTS)
        }
    }

    fun addPoints(entity: LivingEntity, amount: Double) = setPoints(entity, prayerPoints + amount)

    fun refill(entity: LivingEntity) = setPoints(entity, maxPrayerPoints)

    /**
     * Turns [prayer] off when it is active, else on when the entity may use it, turning off the active
     * prayers it is not compatible with. Returns whether the prayer changed.
     */
    fun toggle(entity: LivingEntity, prayer: Prayer): Boolean {
        val key = Prayers.nullableKeyFor(prayer) ?: return false
        if (active.remove(key)) return true
        if (prayerPoints <= 0.0 && !entity.isCreative) {
            entity.sendRemoteFailure(OUT_OF_POINTS)
            return false
        }
        if (!prayer.requirements.checkAndNotify(entity)) return false
        val failure = prayer.getFailureMessages(entity, entity.level) +
            (PrayerBooks[prayer.prayerBookName]?.getFailureMessages(entity, entity.level) ?: emptyList())
        if (failure.isNotEmpty()) {
            failure.forEach { entity.sendRemoteFailure(it) }
            return false
        }
        activePrayers.filter { !it.isCompatible(prayer) }.forEach { active.remove(Prayers.nullableKeyFor(it)) }
        active += key
        return true
    }

    /** Turns off the active prayers that match [predicate]. */
    fun deactivate(predicate: (Prayer) -> Boolean) {
        activePrayers.filter(predicate).forEach { active.remove(Prayers.nullableKeyFor(it)) }
    }

    /** Drains the points the active prayers use in one tick. */
    fun tick(entity: LivingEntity) {
        if (active.isEmpty() || entity.isCreative) return
        val drain = activePrayers.sumOf { it.drain } / TICKS_PER_SECOND
        if (drain > 0.0) addPoints(entity, -drain)
    }

    fun onRegen(event: RegenerationEvent) = activePrayers.forEach { it.onRegen(event) }

    fun onNormalize(event: NormalizeSkillEvent) = activePrayers.forEach { it.onNormalize(event) }

    fun writeToNBT(nbt: CompoundTag) {
        nbt.putDouble(KEY_POINTS, prayerPoints)
        nbt.put(KEY_ACTIVE, ListTag().also { list -> active.forEach { list.add(StringTag.valueOf(it)) } })
        bookName?.let { nbt.putString(KEY_BOOK, it) }
    }

    fun readFromNBT(nbt: CompoundTag) {
        prayerPoints = if (nbt.contains(KEY_POINTS)) nbt.getDouble(KEY_POINTS) else POINTS_PER_LEVEL
        active.clear()
        val list = nbt.getList(KEY_ACTIVE, 8)
        for (i in 0 until list.size) active += list.getString(i)
        bookName = if (nbt.contains(KEY_BOOK)) nbt.getString(KEY_BOOK) else null
    }

    companion object {
        private const val POINTS_PER_LEVEL = 10.0
        private const val TICKS_PER_SECOND = 20.0
        private const val KEY_POINTS = "points"
        private const val KEY_ACTIVE = "active"
        private const val KEY_BOOK = "prayerBook"

        private val OUT_OF_POINTS = translate("info.prayer.out_of_points")
    }
}
