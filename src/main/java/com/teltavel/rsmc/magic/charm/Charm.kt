/*
 * Defines a charm from display text, an icon, a preferred gem and item, and an ordered list of
 * scripts, all decoded through CODEC. Its behaviour scales with a power value taken from the gem
 * socketed in a stack and from whether that stack's item is the preferred one. Right-click and
 * use-on actions run the scripts in order until one reports success. Event behaviour goes through
 * handlers stored per event class, which only set adds; captureClasses hands this charm to each
 * script's registerEvents.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.ITEM_BY_NAME_CODEC
import com.teltavel.rsmc.codec.componentOrEmptyFor
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.lazyCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.util.IndexedList
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraftforge.eventbus.api.Event
import kotlin.math.abs
import kotlin.math.pow
import kotlin.reflect.KClass

class Charm(
    val displayName: Component,
    val description: Component,
    val itemIcon: ItemStack,
    val preferredGem: GemItemKit,
    val preferredItem: Item,
    val scripts: IndexedList<CharmScript>,
) : Comparable<Charm>, PluginObject {
    /**
     * Resolved through Charms.keyFor on each read rather than stored.
     */
    val name get() = Charms.keyFor(this)
    val tooltip = listOf(displayName, description)
    override fun compareTo(other: Charm): Int {
        // Compares the plain strings of the display names, so charms with equal names compare as
        // 0.
        return displayName.string.compareTo(other.displayName.string)
    }

    /**
     * Each exact event class maps to its handlers in the order they were added.
     */
    private val eventHandlers =
        mutableMapOf<KClass<out Event>, MutableList<(CharmEventContext, Event) -> Unit>>()

    operator fun <T : Event> set(eventClass: KClass<out T>, value: (CharmEventContext, T) -> Unit) {
        // The cast lets handlers for different event types share one map; onEvent calls a handler
        // only with an event of the class it was stored under.
        eventHandlers.getOrPut(eventClass) { mutableListOf() }.add(value as (CharmEventContext, Event) -> Unit)
        Charms.captureEventClass(eventClass)
    }

    fun getPower(stack: ItemStack): Double {
        val gem = ItemJewelry.getGem(stack) ?: return 0.0
        // A stack with no gem has already returned 0.0; any item other than preferredItem keeps a
        // quarter of the power.
        val modifier = if (stack.item == preferredItem) 1.0 else 0.25

        val levelDiff = abs(gem.level - preferredGem.level)

        // Power falls off with the level gap between the socketed gem and the preferred one
        val gemModifier = 1 / ((levelDiff.toDouble().pow(2) / 70) + 1)

        return modifier * gemModifier
    }

    fun getStatBonus(stat: EquipmentStat, stack: ItemStack): Int {
        // Details are looked up under "charm." plus the name; without an entry every stat bonus is
        // 0.
        val leDetail = EquipmentDetails["charm.$name"] ?: return 0
        return leDetail[stat, stack]
    }

    fun onRightClick(stack: ItemStack, world: Level, player: Player): Boolean {
        // Power is computed once into the context, so the lambda's power argument goes unused.
        val ctx = CharmEventContext(player, getPower(stack), stack)

        return call(stack) { script, _ ->
            script.use(ctx, world)
        }
    }

    fun onItemUse(context: UseOnContext): Boolean {
        val stack = context.itemInHand

        return call(stack) { script, power ->
            script.useOn(power, context)
        }
    }

    fun captureClasses() {
        scripts.forEach { it.registerEvents(this) }
    }

    fun onEvent(entity: LivingEntity, stack: ItemStack, event: Event) {
        val ctx = CharmEventContext(entity, getPower(stack), stack)

        // The lookup matches the runtime class exactly, so handlers stored under a superclass are
        // not called; an event with no handlers does nothing.
        eventHandlers[event::class]?.forEach {
            it.invoke(ctx, event)
        }
    }

    private fun call(stack: ItemStack, cb: (script: CharmScript, power: Double) -> Boolean): Boolean {
        val power = getPower(stack)

        // any stops at the first script returning true, so later scripts are skipped; an empty
        // list yields false.
        return scripts.any { cb.invoke(it, power) }
    }

    companion object {
        val CODEC = lazyCodec {
            recordCodec<Charm> {
                // Fields follow the constructor order because apply passes them positionally to
                // ::Charm; a missing icon becomes ItemStack.EMPTY and missing scripts an empty
                // list.
                it.group(
                    componentOrEmptyFor(Charm::displayName),
                    componentOrEmptyFor(Charm::description),
                    ITEMSTACK_CODEC.optionalFor(Charm::itemIcon, ItemStack.EMPTY),
                    ItemLibrary.gem.codec.fieldOfFor(Charm::preferredGem),
                    ITEM_BY_NAME_CODEC.fieldOfFor(Charm::preferredItem),
                    BaseScript.listCodec<CharmScript>().orEmptyFor(Charm::scripts),
                )
                    .apply(it, ::Charm)
            }
        }
    }
}
