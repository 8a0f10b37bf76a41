/*
 * Holds combat equipment state: an InventoryEquipment of extra slots plus the selected fighting
 * style and melee type. Item lists are built by merging the entity's armor and hand slots with the
 * extra slots. Those lists feed stat totals in getTotalWorn and the passive effect lookup that
 * answers combat events. The damage methods act on vanilla slots directly, while changes to the
 * cape and gloves slots are gathered into RSMCEquipmentMessage data and sent to the owning
 * ServerPlayer afterwards. State round-trips through a CompoundTag, with the inventory nested
 * under its own key.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.container.inventory.InventoryEquipment
import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.combat.CollectionCombatObserver
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.findOrNull
import com.teltavel.rsmc.packets.RSMCEquipmentMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.passiveEffect
import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import com.teltavel.rsmc.trackChange
import com.teltavel.rsmc.util.chest
import com.teltavel.rsmc.util.feet
import com.teltavel.rsmc.util.getStringOrNull
import com.teltavel.rsmc.util.head
import com.teltavel.rsmc.util.legs
import com.teltavel.rsmc.util.mainHand
import com.teltavel.rsmc.util.offHand
import com.teltavel.rsmc.util.opposite
import com.teltavel.rsmc.util.takeIfCorrectHand

import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraftforge.network.PacketDistributor

class Equipment(parent: RSMCData) : CollectionCombatObserver {

    /**
     * Extra slots are indexed by RSMCEquipmentSlot ordinal, which is how damageEquipment reads
     * them.
     */
    val inventory = InventoryEquipment(parent)

    var fightingStyle = FightingStyle.CONTROLLED
    /**
     * The default here is SLASH, while readFromNBT falls back to STAB when the key is absent.
     */
    var meleeType = MeleeType.SLASH

    /**
     * The order is head, chest, legs and feet from the entity, then cape, gloves, neck and hand
     * from the inventory, with ammo appended last only when includeAmmo is set. Hands are left out
     * so callers can add them under their own rules.
     */
    private fun getWornItems(entity: LivingEntity, includeAmmo: Boolean): MutableList<ItemStack> {
        val list = mutableListOf(
            entity.head,
            entity.chest,
            entity.legs,
            entity.feet,
            inventory.cape,
            inventory.gloves,
            inventory.neck,
            inventory.hand,
        )
        if(includeAmmo) {
            list.add(inventory.ammo)
        }
        return list
    }

    /**
     * Passing includeShield as false drops the off-hand item whatever it holds, while the main
     * hand is always present.
     */
    fun getEquippedItems(entity: LivingEntity, includeAmmo: Boolean, includeShield: Boolean = true): List<ItemStack> {
        return getWornItems(entity, includeAmmo) + listOfNotNull(
            entity.mainHand,
            if (includeShield) entity.offHand else null)
    }

    fun getEquippedItemsWithPreferredHands(entity: LivingEntity, includeAmmo: Boolean): List<ItemStack> {
        // Each hand's item is kept only when takeIfCorrectHand yields it for that hand, and
        // mapNotNull drops the null results.
        return getWornItems(entity, includeAmmo) + InteractionHand.values().mapNotNull { entity.m_21120_(it).takeIfCorrectHand(it) }
    }

    fun getTotalWorn(entity: LivingEntity, stat: EquipmentStat?, includeAmmo: Boolean): Int {
        if (stat == null) return 0
        // Worn items go through getStat and hands through getHandStat, so a held item counts only
        // if it has weaponDetails and may be halved.
        return getWornItems(entity, includeAmmo).sumOf { getStat(entity, stat, it) } + InteractionHand.values().sumOf { getHandStat(entity, stat, it) }
    }

    override fun getObservers(event: CombatEvent): List<PassiveEffect> {
        // Ammo is included here, and items without a passiveEffect contribute nothing.
        return getEquippedItemsWithPreferredHands(event.entityLiving, true).mapNotNull { it.passiveEffect }
    }

    private fun damageArmor(amount: Int, entity: LivingEntity, slotType: EquipmentSlot) {
        val stack = entity.m_6844_(slotType)
        // Stacks of Items.f_42741_ are skipped and left untouched.
        if (stack.m_41720_() != Items.f_42741_) {
            stack.m_41622_(amount, entity) { it.m_21166_(slotType) }
        }
    }

    private fun damageEquipment(amount: Int, entity: LivingEntity, data: MutableList<RSMCEquipmentMessage.Data>, slot: RSMCEquipmentSlot, block: (LivingEntity) -> Unit) {
        val item = inventory.m_8020_(slot.ordinal)
        // Empty slots are skipped. A slot is reported only when trackChange reports a change in
        // the m_41773_ value across the closure, so unchanged items add no message data.
        if(!item.m_41619_() && trackChange({item.m_41773_()}, EquipmentDamageEquipmentClosure2(item, amount, entity, block))) {
            data.add(RSMCEquipmentMessage.Data(slot, item))
        }
    }

    fun damageArmor(amount: Int, entity: LivingEntity) {
        damageArmor(amount, entity, EquipmentSlot.HEAD)
        damageArmor(amount, entity, EquipmentSlot.CHEST)
        damageArmor(amount, entity, EquipmentSlot.LEGS)
        damageArmor(amount, entity, EquipmentSlot.FEET)
        // Among the extra slots, only cape and gloves are handled, and neck, hand and ammo are
        // untouched. The cape callback targets the CHEST slot, and the gloves callback targets
        // both hand slots.
        trackAndSendEquipmentChanges(entity) { data ->
            damageEquipment(amount, entity, data, RSMCEquipmentSlot.CAPE, { it.m_21166_(EquipmentSlot.CHEST) })
            damageEquipment(amount, entity, data, RSMCEquipmentSlot.GLOVES, { it.m_21166_(EquipmentSlot.MAINHAND); it.m_21166_(EquipmentSlot.OFFHAND) })
        }
    }

    fun damageOffHand(amount: Int, entity: LivingEntity) {
        val offHand = entity.offHand
        // Only an off-hand item with non-null weaponDetails is passed to m_41622_.
        if(offHand.weaponDetails != null) {
            offHand.m_41622_(amount, entity) { it.m_21166_(EquipmentSlot.OFFHAND) }
        }
    }

    fun damageHeldItems(amount: Int, entity: LivingEntity, hand: InteractionHand) {
        val mainItem = entity.m_21120_(hand)
        // The item in the given hand is always passed to m_41622_, while the opposite hand's item
        // is passed only when it has weaponDetails.
        mainItem.m_41622_(amount, entity) { it.m_21190_(hand) }
        val otherHand = hand.opposite
        val offItem = entity.m_21120_(otherHand)
        if(offItem.weaponDetails != null) {
            offItem.m_41622_(amount, entity) { it.m_21190_(otherHand) }
        }
    }

    private fun getStat(entity: LivingEntity, stat: EquipmentStat, item: ItemStack): Int {
        val equipment = item.equipmentDetails ?: return 0
        // Items whose equip requirements the entity cannot access contribute zero rather than
        // their listed stat.
        if(!equipment.getEquipRequirements(item).canAccess(entity)) return 0
        return equipment[stat, item]
    }

    // A weapon held outside its preferred hand contributes only half of a positive stat.
    private fun getHandStat(entity: LivingEntity, stat: EquipmentStat, hand: InteractionHand): Int {
        val item = entity.m_21120_(hand)
        val weaponDetails = item.weaponDetails ?: return 0
        val count = getStat(entity, stat, item)
        // Negative stats skip the halving, so a penalty applies in full. For example, a stat of 7
        // in the non-preferred hand gives 7 / 2 = 3 by integer division, while -7 stays -7.
        if(count < 0) return count
        return if(weaponDetails.preferredHand == hand) {
            count
        } else {
            count / 2
        }
    }

    fun writeToNBT(nbt: CompoundTag) {
        writeToNBT(nbt, inventory, KEY_INVENTORY, InventoryEquipment::write)
        // Both enums are stored by name, and readFromNBT maps them back by that name.
        nbt.m_128359_(KEY_FIGHTING_STYLE, fightingStyle.name)
        nbt.m_128359_(KEY_MELEE_TYPE, meleeType.name)
    }

    fun readFromNBT(nbt: CompoundTag) {
        val inventoryNbt = nbt.m_128469_(KEY_INVENTORY)
        inventory.read(inventoryNbt)
        // A missing key falls back to STAB. A present name that matches no MeleeType makes valueOf
        // throw IllegalArgumentException.
        meleeType = nbt.getStringOrNull(KEY_MELEE_TYPE)?.let { MeleeType.valueOf(it) } ?: MeleeType.STAB
        // An unmatched name yields null from findOrNull, which falls back to CONTROLLED.
        fightingStyle = FightingStyle::class.findOrNull(nbt.m_128461_(KEY_FIGHTING_STYLE)) ?: FightingStyle.CONTROLLED
    }

    fun cycleFightingStyle(direction: Int) {
        fightingStyle = fightingStyle.cycle(direction)
    }

    /**
     * Each section gets a fresh CompoundTag that write fills, nested under key so its contents
     * stay apart from the top-level keys.
     */
    private fun <T> writeToNBT(nbt: CompoundTag, t: T, key: String, write: (T, CompoundTag) -> Unit) {
        val tag = CompoundTag()
        write(t, tag)
        nbt.m_128365_(key,tag)
    }

    companion object {
        private const val KEY_INVENTORY = "equipment"
        private const val KEY_FIGHTING_STYLE = "fightingStyle"
        private const val KEY_MELEE_TYPE = "meleeType"

        /**
         * Runs block to collect the changed slots, then sends them in one packet, only to the
         * entity itself and only if it is a ServerPlayer.
         */
        fun trackAndSendEquipmentChanges(entity: LivingEntity, block: (MutableList<RSMCEquipmentMessage.Data>) -> Unit) {
            val data = mutableListOf<RSMCEquipmentMessage.Data>()
            block(data)
            // Nothing is sent when no slot changed. Entities that are not players still take the
            // changes but receive no message.
            if(data.isEmpty()) return
            (entity as? ServerPlayer)?.let { player ->
                RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, RSMCEquipmentMessage(data.toTypedArray()))
            }
        }
    }

}
