/*
 * Extension helpers check a living entity's skill levels against SkillData requirements and award
 * skill XP, reading levels from entity.rsmc.skills. The check functions let any entity whose
 * isCreative is true pass. Otherwise they stop at the first unmet requirement and send its
 * failureText through notify or notifyRemote. Those two functions stay silent while the cooldown
 * under their key, "lastNotify" by default, reports true. The @JvmName functions at the end pass
 * their arguments on to the extension functions of the same name.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.data.useCooldownRemote
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.pick
import com.teltavel.rsmc.util.translate
import net.minecraft.ChatFormatting
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * The first color is for a met requirement and the second for an unmet one; pick chooses between
 * them using the canAccess result.
 */
private val colors = Pair(ChatFormatting.GREEN, ChatFormatting.RED)

/**
 * Only a Player can count as creative, through m_7500_(); every other entity gets false.
 */
val LivingEntity.isCreative get() = if (this is Player) {
    m_7500_()
} else {
    false
}

infix fun Iterable<SkillData>.checkAndNotify(entity: LivingEntity): Boolean {

    if (entity.isCreative) return true

    val skills = entity.rsmc.skills
    // firstOrNull finds the first unmet requirement. If every requirement is met, or the iterable
    // is empty, the elvis returns true without any message.
    val failed = firstOrNull {
        !it.canAccess(skills)
    } ?: return true

    entity.notify(failed.failureText)
    return false
}

infix fun Iterable<SkillData>.checkAndNotifyRemote(entity: LivingEntity): Boolean {

    if (entity.isCreative) return true

    val skills = entity.rsmc.skills
    val failed = firstOrNull {
        !it.canAccess(skills)
    } ?: return true

    entity.notifyRemote(failed.failureText)
    return false
}

fun Map<Skill, Double>.applyAll(entity: LivingEntity, multiplier: Double = 1.0) {
    // Nothing is awarded when f_19853_.f_46443_ is true.
    if (entity.f_19853_.f_46443_) return
    for ((skill, xp) in this) {
        // Each amount is scaled before it is added: for example, 20.0 XP with a multiplier of 1.5
        // adds 30.0.
        entity.rsmc.skills[skill].addXP(multiplier * xp, entity)
    }
}

fun LivingEntity.notify(component: Component, key: String = "lastNotify") {
    // A true result from useCooldown(key, 80) drops the message. Passing a different key keeps
    // this message from sharing a cooldown with other notifications.
    if (useCooldown(key, 80)) return
    sendFailure(component)
}

fun LivingEntity.notifyRemote(component: Component, key: String = "lastNotify") {
    if (useCooldownRemote(key, 80)) return
    sendRemoteFailure(component)
}

fun Iterable<SkillData>.applyAll(entity: LivingEntity, multiplier: Number = 1.0) {
    // Unlike the Map overload, this one has no early return; each SkillData's onComplete runs.
    // Taking Number lets callers pass an Int multiplier.
    forEach { it.onComplete(entity, multiplier.toDouble()) }
}

infix fun Iterable<SkillData>.canAccess(entity: LivingEntity): Boolean {

    if (entity.isCreative) return true

    val skills = entity.rsmc.skills
    // all returns true for an empty iterable, so having no requirements grants access.
    return all { it.canAccess(skills) }
}

/**
 * Returns null when no requirement names this skill.
 */
infix fun Iterable<SkillData>.getRequirement(skill: Skill?) = firstOrNull {
    it.skill == skill
}

fun Iterable<SkillData>.getTextComponents(entity: LivingEntity): List<MutableComponent> {
    val skills = entity.rsmc.skills
    return map { rs ->
        translate("tooltip.skill.requirement", rs.level, rs.skill.displayName)
            .m_130940_(colors pick rs.canAccess(skills))
    }
}

fun MapBuilder<Skill, Pair<Int, Double>>.getRequirements(): SkillRequirements {
    // Each pair supplies the level first and the Double second to SkillData. An empty builder
    // returns the shared SkillRequirements.empty instead of a new instance.
    val map = get()
    return if (map.isNotEmpty()) {
        SkillRequirements(map.map { (skill, data) ->
            SkillData(skill, data.component1(), data.component2())
        })
    }
    else {
        SkillRequirements.empty
    }
}

inline fun <reified K, V> buildMapNotNullKeys(build: MapBuilder<K, V>.() -> Unit): Map<K, V> {
    return MapBuilder<K, V>().apply(build).get()
}

/** The cooldown of an action for this skill, or the base cooldown when there is no skill. */
fun SkillInstance?.getCooldown(original: Int): Int = this?.getCooldown(original) ?: original

@JvmName("canAccessAll")
fun canAccess(requirements: Iterable<SkillData>, entity: LivingEntity): Boolean = requirements.canAccess(entity)

@JvmName("checkAndNotifyAll")
fun checkAndNotify(requirements: Iterable<SkillData>, entity: LivingEntity): Boolean = requirements.checkAndNotify(entity)

@JvmName("applyAllOf")
fun applyAll(requirements: Iterable<SkillData>, entity: LivingEntity, multiplier: Number = 1.0) = requirements.applyAll(entity, multiplier)
