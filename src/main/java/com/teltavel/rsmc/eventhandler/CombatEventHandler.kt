/*
 * Forge event subscribers that route living-entity attacks, damage, deaths, heals and knockback
 * through the mod's combat system. An attack must pass slayer requirements and, for melee, weapon
 * requirements and a cooldown; it then wears the attacker's off-hand and the victim's armour. The
 * hurt event resolves the attack instance, lets AttackEvent handlers rewrite the damage, records
 * loot sharing, awards experience and tells tracking clients. Deaths post KillEvent with equipment
 * snapshots. Hurt damage that the combat path does not handle, other than status_effect damage, is
 * multiplied by ten, and every knockback is cancelled.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.combat.CombatEntities
import com.teltavel.rsmc.combat.EntityPair
import com.teltavel.rsmc.combat.EntitySnapshot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.CombatEventDetails
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.entity.projectile.EntityProjectileSpell
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.packets.EntityHealHurtMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialActive
import com.teltavel.rsmc.packets.spells.PostCombatMessage
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.skill.combat.AttackInstance
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.meleeAttackTime
import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackHelper
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import com.teltavel.rsmc.util.NBTTypes
import com.teltavel.rsmc.util.getCompoundOrNull
import com.teltavel.rsmc.util.getOrPut
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.isMain

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingHealEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.minecraftforge.event.entity.living.LivingKnockBackEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.network.PacketDistributor
import kotlin.math.abs
import kotlin.math.min

object CombatEventHandler {

    /**
     * Returns false when the main-hand item's equip requirements fail or when useCooldown on the
     * "lastAttack" key returns true for the weapon's meleeAttackTime; either result cancels the
     * attack in onAttack.
     */
    private fun meleePreCheck(attacker: LivingEntity): Boolean {
        val weapon = attacker.mainHandItem
        val weaponDetails = weapon.equipmentDetails
        val requirements = weaponDetails?.getEquipRequirements(weapon)
        if (requirements != null && !requirements.checkAndNotify(attacker)) return false
        val attackTime = weapon.meleeAttackTime

        if (attacker.useCooldown("lastAttack", attackTime)) return false
        return true
    }

    /**
     * Victims whose type has no SlayerMonsters entry always pass; otherwise the attacker must meet
     * the monster's requirements, and the attemptAttack result decides, with its message sent to
     * the attacker.
     */
    private fun checkSlayer(attacker: LivingEntity, victim: LivingEntity, world: Level): Boolean {
        val monster = SlayerMonsters.get(victim.type) ?: return true
        if (!monster.requirements.checkAndNotify(attacker)) return false
        val attack = monster.attemptAttack(attacker, victim, world)
        attack.sendFormatted(attacker)
        return attack.success
    }

    @SubscribeEvent
    fun onAttack(event: LivingAttackEvent) {
        // status_effect damage skips every check here, matching onCombat, which also leaves it out
        // of combat processing.
        if (event.source.msgId == "status_effect") return
        val attacker = event.source.entity as? LivingEntity ?: return
        val victim = event.entityLiving
        val world = attacker.level
        // The slayer check runs before the combat type lookup, so it also guards sources that have
        // no combat type.
        if (!checkSlayer(attacker, victim, world)) {
            event.isCanceled = true
            return
        }
        // Sources without a combat type stop here, so they wear no gear and trigger no two-hand
        // check.
        val type = getCombatType(event.source) ?: return

        if (type == CombatType.MELEE) {
            if (!meleePreCheck(attacker)) {
                event.isCanceled = true
                return
            }
            // Durability is only changed on the server side.
            if (!attacker.level.isClientSide)
                attacker.rsmc.equipment.damageOffHand(1, attacker)
        }
        checkTwoInteractionHandUsage(attacker)
        if (!victim.level.isClientSide) {
            victim.rsmc.equipment.damageArmor(1, victim)
        }
    }

    @SubscribeEvent
    fun rightClick(event: PlayerInteractEvent.RightClickItem) {
        if (!event.hand.isMain()) return
        checkTwoInteractionHandUsage(event.player)
    }

    /**
     * Only acts when both hands hold items with weapon details and at least one is two-handed; the
     * off-hand is then emptied. Players get the item back through PlayerInventoryManager, while
     * for other entities it is not added anywhere.
     */
    private fun checkTwoInteractionHandUsage(entity: LivingEntity) {
        val mainItem = entity.mainHandItem
        val mainDetails = mainItem.weaponDetails ?: return
        val offItem = entity.offhandItem
        val offDetails = offItem.weaponDetails ?: return
        if (!mainDetails.isTwoHanded && !offDetails.isTwoHanded) return

        entity.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY)

        if (entity is Player) {
            PlayerInventoryManager(entity).addItem(offItem)
        }
    }

    @SubscribeEvent
    fun onCombat(event: LivingHurtEvent) {
        if (event.source.msgId != "status_effect") {
            // onDamageCombat returns false when the source has no combat type or no living
            // attacker, so for example 2 damage from such a source becomes 20.
            if (!onDamageCombat(event))
                event.amount *= 10 // damage outside the combat system is scaled up
        }
        val amount = event.amount
        // Clients tracking the victim get the final amount negated, so a hurt shows as a negative
        // value next to the positive heal amounts from onHeal.
        RSMCPacketHandler.send(
            PacketDistributor.TRACKING_ENTITY.with { event.entityLiving },
            EntityHealHurtMessage(event.entityLiving.id, -event.amount)
        )
        // Cancellation happens after the message, so clients still receive a zero-damage update.
        if (amount == 0f) event.isCanceled = true
    }

    @SubscribeEvent
    fun onDeath(event: LivingDeathEvent) {
        val attacker = event.source.entity as? LivingEntity ?: return
        val entity = event.entityLiving
        val slayer = attacker.rsmc.slayer
        slayer.onEntitySlain(attacker, entity)
        // Drops the victim's id entry from the attacker's lootShare compound, if that compound
        // exists.
        attacker.persistentData.getCompoundOrNull("lootShare")?.remove(entity.id.toString())
        val type = getCombatType(event.source) ?: return
        // Both sides use equipment snapshots taken at death, unlike getCombatEntities, which keeps
        // the attack instance's equipment for the attacker.
        val pair = EntityPair(
            EntitySnapshot(attacker, CombatCalculator.getEquipmentSnapshot(attacker)),
            EntitySnapshot(entity, CombatCalculator.getEquipmentSnapshot(entity))
        )
        KillEvent.postEvents(pair, CombatEventDetails(type, event.source, null))
    }

    /**
     * The attacker's equipment comes from the attack instance rather than a fresh snapshot; only
     * the victim's is read now.
     */
    internal fun getCombatEntities(
        attacker: LivingEntity, victim: LivingEntity, attackInstance: AttackInstance
    ) =
        CombatEntities(
            EntitySnapshot(attacker, attackInstance.equipment),
            EntitySnapshot(victim, CombatCalculator.getEquipmentSnapshot(victim))
        )

    private fun onDamageCombat(event: LivingHurtEvent): Boolean {
        val source = event.source
        val type = getCombatType(source) ?: return false
        val attacker = source.entity as? LivingEntity ?: return false
        val victim = event.entityLiving

        val attackInstance = source.getAttackInstance(attacker)
        val specialAttack = attackInstance.specialAttack
        // A special attack is spent before the events run, and the special-active flag is switched
        // off after every handled hit, with or without one.
        if (specialAttack != null) SpecialAttackHelper.useAttack(attacker, specialAttack)
        SetSpecialActive.toggle(attacker, false)
        // The depth from useAttackDepth is passed to AttackEvent.postEvents, whose result replaces
        // the event's damage.
        attacker.useAttackDepth(source) { depth ->
            val newAmount = AttackEvent.postEvents(
                getCombatEntities(attacker, victim, attackInstance),
                CombatEventDetails(type, source, specialAttack),
                depth,
                type.getHitStat(attacker),
                event.amount
            ).toFloat()
            event.amount = newAmount
            // Only positive damage to a variant with shareLoot records the attacker's id against
            // the current game time in the victim's lootShare tag.
            if (newAmount > 0) {
                val variant = victim.rsmc.variant
                if (variant?.shareLoot == true) {
                    val persistentData = victim.persistentData
                    val lootShare = persistentData.getOrPut(NBTTypes.compound, "lootShare") { CompoundTag() }
                    lootShare.putLong(attacker.id.toString(), attacker.level.gameTime)
                }
            }
            // Damage is capped at the victim's remaining health: 15 damage against 6 health with a
            // type experience of 4 gives 24 exp, times the variant's multiplier or 1.0.
            val realDamage = min(newAmount, victim.health)
            val exp = realDamage * type.experience
            passExp(exp * (victim.rsmc.variant?.experienceMultiplier ?: 1.0), type, attacker)
            // Only spell projectiles get the spell's post-combat hook and the PostCombatMessage;
            // other hits end here.
            val projectile = source.directEntity as? EntityProjectileSpell ?: return@useAttackDepth
            projectile.magicSpell?.onCombatEntityPost(SpellContext(attacker, attacker.level, projectile), victim, realDamage)
            val entityId = projectile.id

            RSMCPacketHandler.send(
                PacketDistributor.TRACKING_ENTITY.with { victim },
                PostCombatMessage(attacker.id, victim.id, entityId, realDamage)
            )
        }
        return true
    }

    internal fun passExp(exp: Double, type: CombatType, entity: LivingEntity) {
        val constitution = entity.rsmc.skills.getOrNull(Skills.CONSTITUTION)
        // For example 30 exp gives 10 constitution XP, while the fighting style still receives the
        // full 30.
        constitution?.addXP(exp / 3, entity) // constitution gets a third of the experience
        entity.rsmc.equipment.fightingStyle.handleExp(entity, exp, type)
    }

    @SubscribeEvent
    fun onHeal(event: LivingHealEvent) {
        if (event.entityLiving.level.isClientSide) return
        val entity = event.entityLiving
        // Entities within 0.1 of max health send no heal message.
        if (abs(entity.health - entity.maxHealth) <= 0.1) return
        RSMCPacketHandler.send(
            PacketDistributor.TRACKING_ENTITY.with { event.entityLiving },
            EntityHealHurtMessage(event.entityLiving.id, event.amount)
        )
    }

    @SubscribeEvent
    fun onKnockback(event: LivingKnockBackEvent) {
        // Cancels every knockback, whatever the source.
        event.isCanceled = true
    }


}
