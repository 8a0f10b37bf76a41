/*
 * Extension helpers that attach per-item data to items and read or write the NBT of item stacks.
 * Handlers, mass and resource counts are stored through ItemTargetMap delegates, and ammo-slot
 * flags through a private map. Decoration layers, colours, charms and the unbreakable flag each
 * live under a fixed tag key. A stack's worth starts from its ItemValues base, adds a value for
 * each enchantment and is scaled by remaining durability. Further helpers filter potion
 * ingredients by type, split large counts into stacks and send chat messages only on the client
 * side or only on the server side.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.ItemTargetMap
import com.teltavel.rsmc.rgb
import com.teltavel.rsmc.container.inventory.withoutTags
import com.teltavel.rsmc.item.data.mass.MassProvider
import com.teltavel.rsmc.item.data.stackcount.MaxStackCounts
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.RawItemValue
import com.teltavel.rsmc.item.itemhandlers.burial.BurialHandler
import com.teltavel.rsmc.item.itemhandlers.pickup.PickupHandler
import com.teltavel.rsmc.item.plugin.healing.Healing
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients
import com.teltavel.rsmc.util.getCompoundOrNull
import com.teltavel.rsmc.util.getIntOrNull
import com.teltavel.rsmc.util.getOrPutTag
import com.teltavel.rsmc.util.getStringOrNull

import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.pow

import net.minecraft.Util
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.util.LazyOptional
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/**
 * Each property reads and writes a per-Item entry through an ItemTargetMap delegate rather than a
 * field on the item itself.
 */
var Item.burialHandler by ItemTargetMap<Item, BurialHandler>()
var Item.pickupHandler by ItemTargetMap<Item, PickupHandler>()
var Item.mass by ItemTargetMap<Item, MassProvider>()
var Item.requiredResources by ItemTargetMap<Item, Int>()

const val MAX_STACK_SIZE = 2147483646

inline fun props(block: Item.Properties.() -> Unit) = Item.Properties().apply(block)
/**
 * The tag is created only when setupTag is given, so calling this without a block leaves the stack
 * with no tag at all.
 */
fun ItemLike.stack(count: Int = 1, setupTag: (CompoundTag.() -> Unit)? = null) = ItemStack(this, count).also {
    setupTag?.let { s -> s(it.m_41784_()) }
}

fun ItemLike.stack(count: Int = 1, tag: CompoundTag?) = ItemStack(this, count).also {
    // Sets the given compound as the stack's whole tag, replacing whatever it held.
    it.m_41751_(tag)
}

fun <T : ItemLike> RegistryObject<T>.stack(count: Int = 1, setupTag: (CompoundTag.() -> Unit)? = null) = ItemStack(get(), count).also {
    setupTag?.let { s -> s(it.m_41784_()) }
}

val ItemStack.decor get() = m_41783_()?.getCompoundOrNull("decor")
val ItemStack.paint get() = decor?.getCompoundOrNull("paint")
val ItemStack.trim get() = decor?.getCompoundOrNull("trim")
val ItemStack.crest get() = decor?.getCompoundOrNull("crest")

val CompoundTag.color get() = getColorOrNull("color")
fun ItemStack.getColor(key: String) = m_41783_()?.getColorOrNull(key)
/**
 * An int stored under the key is returned as is. Otherwise a string under the key is converted
 * through rgb, and the resulting int overwrites the string so later reads take the int path.
 */
fun CompoundTag.getColorOrNull(key: String): Int? = getIntOrNull(key) ?: run {
    getStringOrNull(key)?.let { s ->
        s.rgb?.also { rgb ->
            m_128405_(key, rgb)
        }
    }
}

val ItemStack.staffWood get() = ItemStaff.getWood(this)
val ItemStack.staffRunes get() = ItemElementalStaff.getRunes(this)

val ItemStack.skill get() = m_41783_()?.getStringOrNull("skill")?.let(Skills::get)

fun ItemStack.applyDecoration(layer: DecorationLayer, color: Int, source: ItemStack? = null) {
    // Only DecoratableItem stacks accept layers, and anything else is left unchanged.
    if (m_41720_() !is DecoratableItem) return

    val decor = CompoundTag().apply {
        m_128405_("color", color)
        if (source != null) m_128365_("item", source.serializeNBT())
    }

    // The layer is keyed by the lowercased layer name inside "decor", so applying the same layer
    // again replaces its colour and source item.
    m_41784_().getOrPutTag("decor").apply {
        m_128365_(layer.name.lowercase(), decor)
    }
}

/**
 * Returns the stored source stack, or null when the item is not decoratable, the layer is absent,
 * or the layer held no item; the layer is still removed in that last case.
 */
fun ItemStack.removeDecoration(layer: DecorationLayer): ItemStack? {
    if (m_41720_() !is DecoratableItem) return null

    val compound = m_41783_()?.getCompoundOrNull("decor")?.getCompoundOrNull(layer.name.lowercase()) ?: return null
    val item = compound.getCompoundOrNull("item")?.let(ItemStack::m_41712_)

    m_41783_()?.getCompoundOrNull("decor")?.apply {
        m_128473_(layer.name.lowercase())
        // Dropping an emptied "decor" compound means hasDecoration and the decor getters see no
        // decoration afterwards.
        if (m_128456_()) m_41783_()?.m_128473_("decor")
    }

    return item
}

fun ItemStack.hasDecoration(layer: DecorationLayer): Boolean {
    return m_41783_()?.getCompoundOrNull("decor")?.getCompoundOrNull(layer.name.lowercase()) != null
}

/**
 * Moves the old trimColor / trimItem tags into the
 * decor compound as its trim layer.
 * */
fun migrateDecorationTags(tag: CompoundTag) {
    // Only stacks still holding "trimColor" are converted, so running this again on a migrated tag
    // does nothing.
    if (!tag.m_128441_("trimColor")) return

    val decor = CompoundTag()
    val trim = CompoundTag().apply {
        m_128405_("color", tag.m_128451_("trimColor"))

        tag.getCompoundOrNull("trimItem")?.let {
            m_128365_("item", it)
        }
    }
    decor.m_128365_("trim", trim)

    tag.m_128473_("trimColor")
    tag.m_128473_("trimItem")
    // Replaces any "decor" compound that is already present with one holding only the trim layer.
    tag.m_128365_("decor", decor)
}

/**
 * Items never assigned a flag read as false.
 */
private val validAmmoSlotItems = HashMap<Item, Boolean>()
var Item.isAlwaysValidInAmmoSlot: Boolean
    get() = validAmmoSlotItems[this] ?: false
    set(value) {
        validAmmoSlotItems[this] = value
    }

/**
 * Get the charm for an item.
 * Returns null if:
 *  - This item has no charm tag, OR
 *  - This charm tag does not name a known charm.
 *
 * Set the charm for an item.
 * When set, this item will have the charm tag
 * added, and durability will be set to 0.
 * If this item is not jewelry, any set call
 * is ignored.
 * */
var ItemStack.charm: Charm?
    get() = m_41783_()?.getStringOrNull("charm")?.let {
        Charms[it]
    }
    set(value) {
        if (m_41720_() !is ItemJewelry) return
        if (value != null) {
            m_41784_().m_128359_("charm", value.name)
            m_41784_().m_128405_("Durability", 0)
        } else {
            m_41749_("charm")
        }
    }


/**
 * Uses ItemFunctionsPileClosure as the factory and returns its item.
 */
fun pile(tab: CreativeModeTab): Item = pile(tab, ItemFunctionsPileClosure)

fun <T : Item> pile(tab: CreativeModeTab, create: (Item.Properties) -> T): T {
    return create(getProps(tab)).apply {
        // Registers MAX_STACK_SIZE as this item's built-in max stack count once it has been
        // created.
        MaxStackCounts.builtin {
            this@apply += MAX_STACK_SIZE
        }
    }
}

var ItemStack.isUnbreakable: Boolean
    get() {
        return m_41783_()?.m_128471_("Unbreakable") ?: false
    }
    set(value) {
        if (value) {
            m_41784_().m_128379_("Unbreakable", true)
        } else {
            m_41749_("Unbreakable")
        }
    }

/**
 * Maps with the identity function and returns the value only when one is present, otherwise null.
 */
fun <T> LazyOptional<T>.orNull(): T? = map { it }.takeIf { it.isPresent }?.get()

/**
 * These wrap the stack in a fail, success or pass interaction result.
 */
val ItemStack.fail get() = InteractionResultHolder.m_19100_(this)
val ItemStack.success get() = InteractionResultHolder.m_19090_(this)
val ItemStack.pass get() = InteractionResultHolder.m_19098_(this)


fun LivingEntity.sendStatus(component: Component) = sendLocal(component, ChatType.STATUS)
fun LivingEntity.sendRemoteStatus(component: Component) = sendRemote(component, ChatType.STATUS)

fun LivingEntity.sendFailure(component: Component) = sendLocal(component, ChatType.FAILURE)
fun LivingEntity.sendRemoteFailure(component: Component) = sendRemote(component, ChatType.FAILURE)

fun LivingEntity.sendSuccess(component: Component) = sendLocal(component, ChatType.SUCCESS)
fun LivingEntity.sendRemoteSuccess(component: Component) = sendRemote(component, ChatType.SUCCESS)

private fun LivingEntity.send(component: Component, type: ChatType, target: Boolean) {
    // Fires only when the level's client-side flag equals target: sendLocal passes true, so it
    // acts on the client, and sendRemote passes false, so it acts on the server. The message is
    // transformed by its ChatType and sent with the nil UUID as sender.
    if (f_19853_.f_46443_ == target) {
        m_6352_(type.transform(component), Util.f_137441_)
    }
}

private fun LivingEntity.sendLocal(component: Component, type: ChatType) = send(component, type, true)
private fun LivingEntity.sendRemote(component: Component, type: ChatType) = send(component, type, false)

private fun calculateEnchantmentValue(enc: Enchantment, level: Int): Int {
    val weight = enc.m_44699_().m_44716_()
    // Rarer enchantments have lower weights and so a higher base; weight 10 gives ceil(3000/10) =
    // 300.
    val base = ceil(ENCHANTMENT_VALUE_BASE / weight).toInt()
    
    // The base grows fivefold over nine levels: with base 300, level 1 gives 300 × 5^0 = 300 and
    // level 10 gives 300 × 5^1 = 1500.
    return (base * 5.0.pow((level - 1) / 9.0)).toInt()
}

private val ItemStack.baseValue get() = ItemValues.getStackData(this)

private val ItemStack.enchantmentValue: Int
    get() {
        if (!m_41793_()) return 0

        var encValue = 0
        // Entries whose id fails to parse or has no registered enchantment are skipped and add
        // nothing.
        repeat(m_41785_().size) {
            val tag = m_41785_().m_128728_(it)
            val id = ResourceLocation.m_135820_(tag.m_128461_("id"))
            val enchantment = id?.let(ForgeRegistries.ENCHANTMENTS::getValue)
            enchantment?.let {
                val level = tag.m_128451_("lvl")
                encValue += calculateEnchantmentValue(enchantment, level)
            }
        }
        return encValue
    }

// region math shit
private const val ENCHANTMENT_VALUE_BASE = 3000.0

/**
 * The base value plus the enchantment value,
 * scaled by the remaining durability.
 * */
var ItemStack.value: Int
    get() {
        // A stack that cannot take damage keeps the full sum; a damaged one is scaled by remaining
        // durability, so 1000 with max 250 and damage 50 gives 1000 × 200/250 = 800.
        val baseEnchVal = baseValue + enchantmentValue
        if (!m_41768_()) return baseEnchVal
        val max = m_41776_()
        return (baseEnchVal * ((max - m_41773_()) / max.toDouble())).toInt()
    }
    set(value) {
        // A positive value is stored under "itemValue", and zero or a negative value removes the
        // key.
        if (value > 0) {
            m_41784_().m_128405_("itemValue", value)
        } else {
            m_41749_("itemValue")
        }
    }

/**
 * Only items registered with a RawItemValue yield a value; every other item yields 0.
 */
val ItemLike.value get() = (ItemValues[m_5456_()] as? RawItemValue)?.value ?: 0

/**
 * Does this item show it's value?
 * */
val ItemStack.showValue get() = ItemValues[m_41720_()]?.showValue(this) ?: true

/**
 * The total value of the stack
 * */
val ItemStack.stackValue get() = value * m_41613_()
// endregion

// region potion crafting
val ItemStack.ingredientUnfiltered get() = PotionIngredients[m_41720_()]
/**
 * These three return the item's potion ingredient only when its type matches, and null otherwise.
 */
val ItemStack.ingredient get() = PotionIngredients[m_41720_()]?.let {
    if (it.type == PotionIngredient.Type.INGREDIENT) it else null
}
val ItemStack.liquid get() = PotionIngredients[m_41720_()]?.let {
    if (it.type == PotionIngredient.Type.LIQUID) it else null
}
val ItemStack.herb get() = PotionIngredients[m_41720_()]?.let {
    if (it.type == PotionIngredient.Type.HERB) it else null
}
// endregion

val ItemStack.mass get() = m_41720_().mass?.getMass(this) ?: 0.0
/**
 * Null when Healing has no entry for the item.
 */
val ItemStack.healing get() = Healing.get(m_41720_())?.getHealingValue(this)

/**
 * Attempt to find a break action for a block state
 * First, this will check it's relative action.
 * If that is null, it will try the block-required action.
 * */
val BlockState.breakRequirement get() =
    SkillActions["break.$this"] ?: m_60734_().breakRequirement

/**
 * Attempt to find a break action for any item-like object
 * Looks up the action break.{registryName}
 * */
val ItemLike.breakRequirement get() = SkillActions["break.${m_5456_().registryName}"]


/**
 * Attempt to find a [ConstructionData] for this item (ItemLike)
 * */
val ItemLike.construction get() = Constructions.find(this)

/**
 * Attempt to find relevant tool skill requirements for this item
 * */
val ItemLike.toolRequirement get() = SkillActions["tool.${m_5456_().registryName}"]?.requirements

/**
 * The Int overload widens the count and delegates to the Long version.
 */
fun ItemLike.getStacks(count: Int) = getStacks(count.toLong())
fun ItemLike.getStacks(count: Long): List<ItemStack> {
    // A count of zero or less yields an empty list.
    if (count <= 0) return emptyList()
    return stack().getStacks(count)
}

fun ItemStack.getStacks(count: Int) = getStacks(count.toLong())
fun ItemStack.getStacks(count: Long): List<ItemStack> {
    if (count <= 0) return emptyList()

    var rem = count
    // Each chunk is a copy of this stack, so its tag carries over, holding at most the max stack
    // size; 130 items with a max of 64 give stacks of 64, 64 and 2.
    val stackSize = m_41741_()

    return mutableListOf<ItemStack>().apply {
        while (rem > 0) {
            val toAdd = m_41777_()
            toAdd.m_41764_(min(rem, stackSize.toLong()).toInt())
            rem -= toAdd.m_41613_()
            add(toAdd)
        }
    }
}

// region tags

fun sameItemSameTagIgnoring(a: ItemStack, b: ItemStack, tags: Array<String>): Boolean {
    // Tags are compared after the named keys are stripped, so two tagless stacks match, but a
    // tagless stack does not match one whose tag is left empty after stripping.
    return a.m_41720_() == b.m_41720_() && a.m_41783_()?.withoutTags(tags) == b.m_41783_()?.withoutTags(tags)
}

// endregion

val ItemStack.damagePercent get() = 1 - (m_41773_() / m_41776_().toDouble())

fun ItemStack.damageOrReduce(amt: Int, player: Player) {
    // SpecialContainerItem stacks lose durability and broadcast a main-hand break event, while all
    // other stacks shrink their count by amt instead.
    if (m_41720_() is SpecialContainerItem) {
        m_41622_(amt, player) {
            it.m_21190_(InteractionHand.MAIN_HAND)
        }
    } else {
        m_41764_(m_41613_() - amt)
    }
}

/**
 * Builds a new single-item stack with the Unbreakable flag set.
 */
val Item.unbreakable get() = stack().also {
    it.isUnbreakable = true
}
