/*
 * Handles Forge player-interaction events and sends them to the mod's game logic. Right-clicking a
 * block checks the held item's tool requirement, then tries a world recipe. Right-clicking an item
 * tries to eat healing food first, then tries a special attack. Clicking an entity leads to
 * pickpocketing while crouching, and otherwise to a player trade request or a villager shop. The
 * only mutable state is `playerTrades`, which holds pending trade requests. The first click
 * records a request, and a reciprocal click within 600 ticks opens both trading menus.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.container.inventory.InventoryTrading
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.PickpocketEvent
import com.teltavel.rsmc.item.healing
import com.teltavel.rsmc.item.toolRequirement
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.packets.SetSpecialActive
import com.teltavel.rsmc.recipe.world.WorldRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.SkillActionTimes
import com.teltavel.rsmc.skill.checkAndNotify
import com.teltavel.rsmc.skill.getCooldown
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.combat.specialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackHelper
import com.teltavel.rsmc.skill.thieving.Pickpocket
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.TraderKey
import com.teltavel.rsmc.util.isMain
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.consumeItem

import java.util.UUID

import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or

import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.decoration.ArmorStand
import net.minecraft.world.entity.npc.Villager
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific
import net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.network.NetworkHooks

object PlayerInteractHandler {

    @SubscribeEvent
    fun onPlayerInteract(event: LeftClickBlock) {
    }

    @SubscribeEvent
    fun onPlayerInteract(event: RightClickBlock) {
        val stack = event.itemStack
        val player = event.player
        val item = stack.item
        // The tool requirement is checked before the main-hand filter, so a failed requirement
        // also blocks off-hand uses; cancelling the event stops the default block interaction.
        val tool = item.toolRequirement
        if (tool != null) {
            if (!tool.checkAndNotify(player)) {
                event.isCanceled = true
                return
            }
        }

        // Check if we should run the main hand only
        val hand = event.hand
        // Off-hand events stop here, so a world recipe is attempted at most once per click.
        if (!hand.isMain()) {
            return
        }

        // Get the target block
        val world = event.world
        val pos = event.pos

        // Try to apply a world recipe
        if (!world.isClientSide) {
            // Recipes are applied only on the logical server; the client merely passes through.
            WorldRecipes.tryApply(world, pos, stack, player)
        }
    }

    @SubscribeEvent
    fun onPlayerInteract(event: RightClickItem) {
        val player = event.player
        val hand = event.hand

        // Get the holding item
        val stack = player.getItemInHand(hand)

        // Try to eat food
        if (tryEatFood(stack, player)) return

        // Try to use a special ability
        if (tryUseSpecial(player, stack)) return
    }

    private fun tryUseSpecial(player: Player, stack: ItemStack): Boolean {
        // Specials only fire while the player's special flag is armed. Once a usable special is
        // found, the flag is cleared on the server and `true` is returned, even when
        // `onRightClick` rejects the attack.
        if (player.rsmc.isSpecialActive) {
            stack.specialAttack
                ?.takeIf { it.canUse(player) }
                ?.let { special ->
                    if (special.onRightClick(player) && !player.level.isClientSide) {
                        // Use the special attack
                        SpecialAttackHelper.useAttack(player, special)
                    }

                    // Reset
                    if (!player.level.isClientSide) {
                        SetSpecialActive.toggle(player, false)
                    }

                    // Success
                    return true
                }
        }
        // Reached when the flag is off, the item has no special, or `canUse` refuses it.
        return false
    }

    private fun tryEatFood(stack: ItemStack, player: Player): Boolean {
        stack.healing?.let { healAmount ->
            // Cannot eat if at full health
            if (player.health >= player.maxHealth) {
                return true
            }
            // Eating shares the "lastAttack" cooldown key with combat, so eating and attacking
            // share one timer; when `useCooldown` reports true the item is kept.
            if (player.useCooldown("lastAttack", AttackTimes.EAT)) {
                return true
            }
            // Exactly one item is removed from the player's inventory before the heal is applied.
            consumeItem(PlayerInventoryManager(player), stack, 1)
            player.heal(healAmount)
            return true
        }
        return false
    }

    @SubscribeEvent
    fun onPlayerInteract(event: EntityInteract) {
        // Interactions already cancelled by earlier listeners are ignored. `tryPlayerTrade`
        // returns false only when the target is not a player, so villager shops are reached only
        // for non-player targets.
        if (!event.isCanceled) {
            if (event.player.isCrouching) {
                tryPickpocket(event)
            } else {
                if (!tryPlayerTrade(event)) {
                    tryTrade(event)
                }
            }
        }
    }

    @SubscribeEvent
    fun onPlayerInteractSpecific(event: EntityInteractSpecific) {
        updateArms(event)
    }

    private fun updateArms(interact: EntityInteractSpecific) {
        // Only armor stands are affected, and only when the held item's equipment slot type is
        // HAND.
        val stand = interact.target as? ArmorStand ?: return
        if (interact.itemStack.equipmentSlot?.type != EquipmentSlot.Type.HAND) {
            return
        }
        // The flag byte is read, the mask 4 is OR-ed in, and the result is written back; for
        // example, flags 0b0001 become 0b0101.
        stand.entityData[ArmorStand.DATA_CLIENT_FLAGS] =
            updateBit(stand.entityData[ArmorStand.DATA_CLIENT_FLAGS], 4, true)
    }

    /**
     * `bit` is a mask, not a bit index. Clearing uses AND with its inverse: 0b0110 with mask
     * 0b0100 gives 0b0010.
     */
    private fun updateBit(target: Byte, bit: Byte, value: Boolean): Byte {
        return if (value) {
            (target or bit)
        } else {
            (target and bit.inv())
        }
    }

    private fun getPickpocket(target: Entity): Pickpocket? {
        val type = target.type
        // Non-villagers use profession NONE. The lookup tries the exact custom name first, then
        // falls back to the unnamed key.
        val profession = (target as? Villager)?.villagerData?.profession ?: VillagerProfession.NONE
        val customName = target.customName?.string
        return Pickpockets.getByKey(TraderKey(type, profession, customName))
            ?: Pickpockets.getByKey(TraderKey(type, profession, null))
    }

    private fun tryPickpocket(interact: EntityInteract): Boolean {
        val player = interact.player
        val pickpocket = (interact.target as? LivingEntity)?.let { getPickpocket(it) } ?: return false

        // The event is cancelled as soon as the target has a pickpocket entry, before the hand
        // check, so off-hand clicks on such entities are suppressed too.
        interact.isCanceled = true

        // Only handle the main hand
        if (interact.hand == InteractionHand.OFF_HAND) {
            return false
        }

        // Check requirements
        if (!pickpocket.requirements.checkAndNotify(player)) {
            return true
        }

        val key = "lastPickpocket"
        // Cooldowns store the absolute game tick at which they end, so they are compared against
        // the current `gameTime`.
        val now = player.level.gameTime

        // Fail if on cooldown
        if (player.getCooldown(key) > now) {
            return true
        }

        // Allow for overriding the cooldown length
        val event =
            PickpocketEvent(
                player,
                interact.target as LivingEntity,
                player.rsmc.skills.getOrNull(Skills.THIEVING).getCooldown(
                    SkillActionTimes.PICKPOCKET
                )
            )
        // Listeners may change `event.cooldown` or cancel the event; when cancelled, no cooldown
        // is set and nothing is stolen.
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return true
        }

        // The cooldown is recorded on both sides, but the theft itself runs only on the server.
        player.setCooldown(key, now + event.cooldown)

        // Try to pickpocket
        if (!interact.world.isClientSide) {
            pickpocket.doPickpocket(interact.player, interact.target as LivingEntity)
        }
        return true
    }

    /**
     * Pending requests live only in this object's memory. Entries are data-class values, so
     * removal matches on all three fields.
     */
    private val playerTrades: MutableSet<PlayerTrade> = HashSet()

    /**
     * `expirationTime` is an absolute game tick: the request is valid while `gameTime` is less
     * than or equal to it.
     */
    private data class PlayerTrade(val requester: UUID, val receiver: UUID, val expirationTime: Long)

    /**
     * Offers are from the viewer's point of view, so each player's menu receives their own
     * inventory first.
     */
    private class TradeContainerSupplier(
        val yourOffer: InventoryTrading,
        val theirOffer: InventoryTrading
    ) : MenuProvider {
        override fun createMenu(windowId: Int, playerInventory: Inventory, player: Player): AbstractContainerMenu {
            return ContainerTrading(windowId, playerInventory, yourOffer, theirOffer)
        }

        override fun getDisplayName(): Component {
            return translate("gui.trade.player")
        }
    }

    private fun tryPlayerTrade(player: Player, target: Player, world: Level): Boolean {
        if (world.isClientSide) {
            // On the client the click is claimed as handled without touching the request set.
            return true
        }

        val currentTime = world.gameTime

        // Accept
        val response = playerTrades.firstOrNull { trade ->
            trade.requester == target.uuid && trade.receiver == player.uuid
        }
        // Acceptance needs a request from the target to this player. For a request made at tick
        // 1000, a click at tick 1600 still accepts it, while a click at 1601 falls through to the
        // request branch.
        if (response != null && response.expirationTime >= currentTime) {
            val yourOffer = InventoryTrading(player)
            val theirOffer = InventoryTrading(target)
            // Both menus share the same two `InventoryTrading` objects, passed crosswise, so each
            // player sees the other's offer; the buffer carries the partner's UUID to the client
            // menu.
            NetworkHooks.openGui(player as ServerPlayer, TradeContainerSupplier(yourOffer, theirOffer)) { buf ->
                buf.writeUUID(target.uuid)
            }
            NetworkHooks.openGui(target as ServerPlayer, TradeContainerSupplier(theirOffer, yourOffer)) { buf ->
                buf.writeUUID(player.uuid)
            }
            // The request is consumed so that a further click starts a new handshake.
            playerTrades -= response
            return true
        }

        val request = playerTrades.firstOrNull { trade ->
            trade.requester == player.uuid && trade.receiver == target.uuid
        }

        // Ignore repeat requests until the previous one expires
        if (request != null && request.expirationTime >= currentTime) {
            // Repeat clicks within the window return quietly, without sending the status messages
            // again.
            return true
        }
        if (request != null) {
            // An expired request from this player is dropped before a fresh one replaces it.
            playerTrades -= request
        }

        player.sendRemoteStatus(translate("info.player.trade.request", target.displayName))
        target.sendRemoteStatus(translate("info.player.trade.receive", player.displayName))

        // Start a new trade request
        val trade = PlayerTrade(player.uuid, target.uuid, currentTime + 600)
        playerTrades += trade
        return true
    }

    private fun tryPlayerTrade(interact: EntityInteract): Boolean {
        val player = interact.player
        val target = interact.target as? Player ?: return false
        val world = interact.world
        return tryPlayerTrade(player, target, world)
    }

    private fun tryTrade(interact: EntityInteract): Boolean {
        val player = interact.player
        val villager = interact.target as? Villager ?: return false

        // Any villager interaction is cancelled and marked SUCCESS before the hand and shop
        // checks, which blocks the default villager interaction even when no shop matches.
        interact.isCanceled = true
        interact.cancellationResult = InteractionResult.SUCCESS

        // Only handle the main hand
        if (interact.hand == InteractionHand.OFF_HAND) {
            return false
        }

        // Check if there's a shop for this villager
        EntityShops.findMatchingShop(villager, true) ?: return false

        // Open the menu
        if (!villager.level.isClientSide) {
            // The villager's entity id goes both to the server-side provider and into the buffer,
            // so both sides build `ContainerShop` for the same entity.
            NetworkHooks.openGui(player as ServerPlayer, ShopContainerProvider(villager.id)) { buf ->
                buf.writeInt(villager.id)
            }
        }

        return true
    }

    private class ShopContainerProvider(private val entityId: Int) : MenuProvider {

        override fun createMenu(windowId: Int, playerInventory: Inventory, playerEntity: Player): AbstractContainerMenu {
            return ContainerShop(windowId, playerInventory, entityId)
        }

        override fun getDisplayName() = DISPLAY_NAME
    }

    /**
     * The shop title is translated once, when the object is initialised, and is shared by every
     * `ShopContainerProvider`.
     */
    private val DISPLAY_NAME = translate("gui.shop")
}
