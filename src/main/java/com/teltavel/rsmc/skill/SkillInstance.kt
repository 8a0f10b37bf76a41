/*
 * Tracks one skill's experience, its stored bonus experience and a temporary level boost for an
 * entity, and saves them to NBT. The level is never stored: it is derived from total experience
 * through SkillFunctions, and the effective level adds the boost, which is kept in hundredths and
 * rounded up. addXP lets a ModifyExpEvent and an optional BonusExpEvent adjust the gain and then
 * adds it. On the server it also runs level-up effects and milestones, while on the client it only
 * records a HUD message. Boost changes made by boostLevel are sent to the owning server player.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.event.skill.BonusExpEvent
import com.teltavel.rsmc.event.skill.ModifyExpEvent
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.packets.ExperienceMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSkillInternalBoost
import com.teltavel.rsmc.skill.milestones.SkillMilestones
import com.teltavel.rsmc.util.Memo
import com.teltavel.rsmc.util.translate

import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.network.PacketDistributor

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign

class SkillInstance(val skillName: String) {
    /**
     * Looked up again on every access and may be null, so callers return early or skip the skill's
     * own hooks.
     */
    val skillBase get() = Skills[skillName]

    val expSinceLastLevel: Double get() {
        return totalExperience - SkillFunctions.getXpForLevel(currentLevel)
    }

    val expTilNextLevel: Double get() {
        return SkillFunctions.getXpForLevel(currentLevel + 1) - totalExperience
    }

    /**
     * Fraction of the way from this level's threshold to the next, so a level starting at 100 xp
     * with the next at 200 and a total of 150 gives 0.5; any exception gives 0.0.
     */
    val levelPercentage: Double get() {
        return try{
            val startLevel = SkillFunctions.getXpForLevel(currentLevel)
            return (totalExperience - startLevel) / (SkillFunctions.getXpForLevel(currentLevel + 1) - startLevel)
        }catch (e: Exception){
            0.0
        }
    }

    val effectiveLevel: Int get() {
        return max(0, currentLevel + levelBoost)
    }

    var totalExperience = 0.0
    var bonusExperience = 0.0
    // Stored in hundredths of a level; never lets the effective level drop below zero
    var internalLevelBoost = 0
        set(value) {
            // value / 100 truncates toward zero, so at level 3 a value of -350 is kept while -450
            // becomes -300.
            field = if(currentLevel + value / 100 < 0) -currentLevel * 100 else value
        }


    var currentLevel: Int
        get() = SkillFunctions.getLevelFromXp(totalExperience)
        set(value) {
            // Places the total one point past the level's threshold so that getLevelFromXp lands
            // on that level.
            totalExperience = SkillFunctions.getXpForLevel(value) + 1.0
        }

    private val levelBoost: Int
        get() {
            // Rounds up, so 150 gives 2 and -150 gives -1.
            return ceil(internalLevelBoost / 100.0).toInt()
        }

    val effectiveness = 1.0

    fun writeToNBT(nbt: CompoundTag) {
        nbt.putDouble(KEY_BONUS_EXPERIENCE, bonusExperience)
        nbt.putDouble(KEY_TOTAL_EXPERIENCE, totalExperience)
        nbt.putInt(KEY_LEVEL_BOOST, internalLevelBoost)
    }

    fun readFromNBT(nbt: CompoundTag) {
        bonusExperience = nbt.getDouble(KEY_BONUS_EXPERIENCE)
        totalExperience = nbt.getDouble(KEY_TOTAL_EXPERIENCE)
        // Loaded after totalExperience because the setter clamps against the level derived from
        // it.
        internalLevelBoost = nbt.getInt(KEY_LEVEL_BOOST)
    }

    fun normalizeBoost(entity: LivingEntity){
        if(internalLevelBoost == 0) return
        val skill = skillBase ?: return
        // Steps one whole level toward zero, and NormalizeSkillEvent listeners may change the step
        // through the Memo.
        val amount = Memo(-internalLevelBoost.sign * 100)
        NormalizeSkillEvent(entity, skill, amount).post()
        val pre = internalLevelBoost
        internalLevelBoost += amount.value
        // Overshooting zero, such as 50 minus 100, resets the boost to exactly zero.
        if(pre.sign != internalLevelBoost.sign) internalLevelBoost = 0
    }

    fun clearBoost(){
        internalLevelBoost = 0
    }

    fun boostLevel(amount: Int, entity: LivingEntity){
        if (entity.level.isClientSide()) return
        if(amount == 0) return
        // The upper cap is the larger of this boost and the current rounded boost, so boosts of 3
        // and then 2 stay at 300 rather than 500.
        val maximumBoost = max(max(amount, levelBoost), 0) * 100
        internalLevelBoost =
            (internalLevelBoost + amount * 100).coerceIn(-this.currentLevel * 100, maximumBoost)
        if (entity is ServerPlayer) RSMCPacketHandler.send(
            PacketDistributor.PLAYER.with { entity }, SetSkillInternalBoost(skillName, internalLevelBoost)
        )
    }

    fun getEffectiveness(level: Int): Double {
        // y = -1/1.02^(x-p1) +1
        return -1 / 1.02.pow(effectiveLevel - level.toDouble()) + 1
    }

    fun getCooldown(original: Int): Int {
        // With effectiveness fixed at 1.0 this is the original rounded up, so 7 stays 7.
        return ceil(2.0 * original * 0.5.pow(effectiveness)).toInt()
    }

    fun onLevelChange(previous: Int, entity: LivingEntity) {
        val skill = skillBase
        skill?.onLevelChange(previous, currentLevel, entity)
    }

    @JvmOverloads
    fun addXP(xp: Double, entity: LivingEntity, useBonus: Boolean = true) {
        val skill = skillBase ?: return
        // These checks run before the broadcast, so zero gains and creative players send nothing.
        if (xp == 0.0) return
        if (entity is Player && entity.isCreative) return
        val isClient = entity.level.isClientSide
        if (!isClient && entity is ServerPlayer)
            RSMCPacketHandler.send(
                PacketDistributor.ALL.noArg(), ExperienceMessage(entity.id, skillName, xp, useBonus)
            )

        ModifyExpEvent(entity, this, xp).apply {
            this.post()
            val modifiedXp = this.exp

            // Stored bonus experience is burned up to the amount gained, on top of any event bonus
            val bonusXp = if (useBonus) BonusExpEvent(entity, this@SkillInstance, modifiedXp).apply {
                this.post()
            }.run {
                val target = this.bonusExp
                // With 30 gained and 20 stored, 20 is burned, the pool drops to 0, and 20 plus the
                // event bonus is added.
                val burnBonus = min(modifiedXp, bonusExperience)
                bonusExperience -= max(burnBonus, 0.0)
                burnBonus + target
            } else 0.0

            val totalExp = modifiedXp + bonusXp

            if (isClient) showExpGainHUD(totalExp, entity)

            val previousLevel = currentLevel
            this@SkillInstance.totalExperience += totalExp
            val newLevel = currentLevel
            // Called on every gain, even when the level did not change.
            skill.onLevelChange(previousLevel, newLevel, entity)
            if (entity is Player && previousLevel < newLevel && !isClient) {
                onLevelUp(entity, previousLevel, newLevel)
                SkillMilestones.triggerMilestones(entity, this@SkillInstance)
            }
        }
    }

    private fun showExpGainHUD(xp: Double, entity: LivingEntity) {
        entity.rsmc.skills.lastExpMessage = SkillMessage(this, xp, entity.level.gameTime)
    }

    private fun onLevelUp(player: Player, previousLevel: Int, newLevel: Int) {
        val skill = skillBase ?: return
        FireworkHelper.spawnSkillRockets(player, skill)
        player.sendRemoteStatus(translate("info.skill.level_up", newLevel, skill.displayName))
        // A guide counts as unlocked once its level is at or below the skill level.
        val guides = skill.skillGuide.allGuides
        val previousUnlocked = guides.filter { it.getLevel(skill) <= previousLevel }
        val currentUnlocked = guides.filter { it.getLevel(skill) <= newLevel }
        // Notify only about guides newly unlocked by this level-up that the player can access
        (currentUnlocked - previousUnlocked.toSet()).filter { it.requirements.canAccess(player) }
            .mapNotNull { it.notification }.forEach {
                player.sendRemoteStatus(it)
            }

    }

    companion object {
        private const val KEY_BONUS_EXPERIENCE = "bonusExperience"
        private const val KEY_TOTAL_EXPERIENCE = "totalExperience"
        private const val KEY_LEVEL_BOOST = "levelBoost"
    }
}
