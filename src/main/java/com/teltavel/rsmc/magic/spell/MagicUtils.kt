/*
 * Casts magic spells for living entities through one shared gate, useSpell. That gate checks the
 * global and per-spell cooldowns, runs a caller-supplied block against a fresh SpellContext, then
 * calls the spell's onSpellCast hook. If all of that succeeds, it sends a visual effect packet or
 * spawns a projectile and records both cooldown timestamps. For player casts, castSpell's block
 * checks failure messages, requirements and runes, and applies held rune savers. Runes are
 * consumed, saver durability spent and requirements applied only after the gate returns a result.
 * Calls on the client side return true without doing anything.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.data.hasCooldown
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.entity.mob.getRad
import com.teltavel.rsmc.item.RuneSaver
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.spells.CastStandardSpellMessage
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem
import com.teltavel.rsmc.util.inventory.hasItem

import kotlin.math.cos
import kotlin.math.sin

import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import net.minecraftforge.network.PacketDistributor

object MagicUtils {
    /**
     * Returns true only after a full server-side cast, and false for a null spell or any failed
     * check.
     */
    fun castSpell(caster: LivingEntity, maybeSpell: MagicSpell?): Boolean {
        // Don't run on client
        if (caster.level.isClientSide) return true

        if (maybeSpell == null) return notifyInvalidSpell(caster)
        val spell = maybeSpell

        // The block yields the per-hand rune-saver results paired with the rune list, or null to
        // stop the cast before onSpellCast, effects and cooldowns.
        this.useSpell<Pair<Map<InteractionHand, Boolean>, List<ConsumableItemStack>>>(caster, spell, null) {
            val spellFailureMessages = spell.getFailureMessages(it)
            if (spellFailureMessages.isNotEmpty()) {
                spellFailureMessages.forEach { spellFailureMessage -> caster.sendFailure(spellFailureMessage) }
                return@useSpell null
            }

            if (!checkAndNotify(spell.requirements.toList(), caster)) return@useSpell null

            val requiredItems = spell.instanceRunes

            // Rune savers run before the rune check and receive the same list that is later
            // checked and consumed, so whatever reduceRunes does to it is seen by both.
            val usedSavers = this.useRuneSavers(caster, requiredItems)

            if (!this.checkCasterRunes(caster, requiredItems)) return@useSpell null

            usedSavers to requiredItems
        }?.let {
            val (usedSavers, requiredItems) = it
            // Runes are consumed only here, after onSpellCast has also succeeded, so a vetoed cast
            // leaves the inventory untouched.
            this.consumeRunes(requiredItems, caster)

            for ((hand, usedSaver) in usedSavers) {
                if (usedSaver) {
                    // Each hand whose saver was applied loses one durability point, and
                    // broadcastBreakEvent fires for that hand if the item breaks.
                    caster.getItemInHand(hand).hurtAndBreak(1, caster) { it.broadcastBreakEvent(hand) }
                }
            }

            spell.requirements.applyAll(caster)
            return true
        }

        return false
    }

    fun castMobSpell(caster: LivingEntity, target: LivingEntity, spell: MagicSpell): Boolean {
        // The closure's result is passed through, and a null from useSpell, such as when a
        // cooldown is active, is reported as true.
        return this.useSpell(caster, spell, target, MagicUtilsCastMobSpellClosure) ?: true
    }

    fun useSpellTablet(caster: LivingEntity, spell: MagicSpell?): Boolean {
        if (caster.level.isClientSide) return true

        if (spell != null) {
            // Any gate failure, including an active cooldown, is reported to the caster as an
            // invalid spell and returns false.
            return this.useSpell(caster, spell, null, MagicUtilsUseSpellTabletClosure1x1)
                ?: return notifyInvalidSpell(caster)
        }

        return notifyInvalidSpell(caster)
    }

    private fun <T> useSpell(
        caster: LivingEntity,
        spell: MagicSpell,
        target: LivingEntity?,
        block: (context: SpellContext) -> T?
    ): T? {
        // Cooldowns are checked first, so a spell on cooldown sends no requirement or rune
        // messages and touches no rune saver.
        if (!this.checkCooldowns(caster, spell)) return null
        if (!this.checkPvpStatus(caster, spell)) return null

        val context = SpellContext(caster, caster.level)

        // A null from the block aborts the cast before any cooldown is recorded.
        val output = block(context) ?: return null

        // The spell itself can still veto the cast after the block's checks, and then neither the
        // effect nor the cooldown happens.
        if (!spell.onSpellCast(context)) return null

        doSpellEffect(spell, context.world, caster, target)

        this.updateCooldowns(caster, spell)

        return output
    }

    private fun consumeRunes(spellRunes: List<ConsumableItemStack>, caster: LivingEntity) {
        // Non-player casters and creative players consume nothing, and only entries flagged
        // consume are removed.
        if (caster !is Player) return
        if (caster.isCreative) return

        val inv = PlayerInventoryManager(caster)
        for ((item, consume) in spellRunes) {
            if (consume) {
                inv.consumeItem(item)
            }
        }
    }

    private fun checkCooldown(caster: LivingEntity, cooldown: Int, key: String): Boolean {
        return caster.hasCooldown(key, cooldown)
    }

    fun checkCooldowns(caster: LivingEntity, spell: MagicSpell): Boolean {
        // A true result from hasCooldown means the key is still cooling down, so either active
        // cooldown blocks the cast. The per-spell key embeds the name, so a spell named "x" uses
        // "lastSpell_x".
        val isGcd = checkCooldown(caster, spell.cooldowns.global, "lastAttack")
        if (isGcd) return false

        val isSpellCooldown = checkCooldown(caster, spell.cooldowns.spell, "lastSpell_${spell.name}")
        if (isSpellCooldown) return false

        return true
    }

    private fun notifyInvalidSpell(caster: LivingEntity): Boolean {
        caster.sendFailure(translate("info.spell.invalid_spell"))
        return false
    }

    private fun checkPvpStatus(caster: LivingEntity, spell: MagicSpell): Boolean {
        // PvP status is not checked; every cast is allowed
        return true
    }

    // Checks the item held in the given hand and, if it is a rune saver, lets it reduce the runes needed
    private fun useRuneSaver(caster: LivingEntity, hand: InteractionHand, runes: List<ConsumableItemStack>): Boolean {
        val itemStack = caster.getItemInHand(hand)
        // Returns false, meaning no saver was used, when the item has no equipment details, fails
        // its equip requirements (checkAndNotify also messages the caster), has no weapon details,
        // is held in a hand other than its preferred one, or is not a RuneSaver.
        val equipmentDetails = itemStack.equipmentDetails ?: return false

        if (!checkAndNotify(equipmentDetails.getEquipRequirements(itemStack), caster)) return false

        val weaponDetail = equipmentDetails.weaponDetails ?: return false
        if (weaponDetail.preferredHand != hand) return false

        val runeSaver = itemStack.item as? RuneSaver ?: return false
        runeSaver.reduceRunes(itemStack, caster, runes)
        return true
    }

    internal fun useRuneSavers(caster: LivingEntity, runes: List<ConsumableItemStack>): Map<InteractionHand, Boolean> {
        // There is one map entry per hand, and savers in both hands can each reduce the same rune
        // list in turn.
        return InteractionHand.values().associateWith { useRuneSaver(caster, it, runes) }
    }

    // Non-creative players must carry every rune; anyone else always passes
    internal fun checkCasterRunes(caster: LivingEntity, spellRunes: List<ConsumableItemStack>): Boolean {
        if (caster is Player && !caster.isCreative) {
            val inv = PlayerInventoryManager(caster)
            val result = spellRunes.all { inv.hasItem(it.item) }
            if (!result) caster.sendFailure(translate("info.spell.need_runes"))
            return result
        } else {
            return true
        }
    }

    /**
     * Send visual effect packet
     */
    private fun doSpellEffect(spell: MagicSpell, world: Level, caster: LivingEntity, target: Entity?) {
        // A spell with projectile data spawns a projectile instead of sending the standard effect
        // packet, and the return skips the packet.
        spell.projectileData?.let {
            castProjectileSpell(spell, world, caster, target, it)
            return
        }

        // The packet goes to every player tracking the caster, plus the caster itself when it is a
        // player.
        RSMCPacketHandler.send(
            PacketDistributor.TRACKING_ENTITY_AND_SELF.with { caster },
            CastStandardSpellMessage(spell.name, caster.id)
        )
    }

    private fun castProjectileSpell(
        spell: MagicSpell,
        world: Level,
        caster: LivingEntity,
        target: Entity?,
        projectileData: SpellProjectileData
    ) {
        if (world.isClientSide) return

        // Split the velocity along the caster's pitch and head yaw
        val velocity = projectileData.velocity
        // The vertical part is the sine of the negated pitch angle and the horizontal part its
        // cosine, so the total speed stays at velocity. The horizontal part is then split between
        // X and Z by the head yaw in the same way.
        val velY = sin(-getRad(caster.xRot)).toFloat() * velocity
        val velXZ = cos(-getRad(caster.xRot)).toFloat() * velocity
        val velX = sin(-getRad(caster.yHeadRot)).toFloat() * velXZ
        val velZ = cos(-getRad(caster.yHeadRot)).toFloat() * velXZ

        // If the entity type cannot be created, no projectile appears, but useSpell still records
        // the cooldowns.
        val projectile = EntityLibrary.spell.get().create(world) ?: return

        projectile.magicSpell = spell
        projectile.caster = caster
        projectile.target = target

        // The projectile starts at the caster's eye height above its feet position.
        projectile.moveTo(caster.position().add(0.0, caster.eyeHeight + 0.0, 0.0))
        projectile.deltaMovement = Vec3(velX.toDouble(), velY.toDouble(), velZ.toDouble())

        world.addFreshEntity(projectile)
    }

    private fun updateCooldowns(caster: LivingEntity, spell: MagicSpell) {
        // The current game time is stored under both keys as the last-use tick, which
        // checkCooldowns later reads through hasCooldown.
        val time = caster.level.gameTime
        caster.setCooldown("lastAttack", time)
        caster.setCooldown("lastSpell_${spell.name}", time)
    }
}
