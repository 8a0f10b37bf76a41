/*
 * Defines a potion item whose effects, colour and two potency values live in the stack's tag
 * rather than in the item type. Potions come from makePotion: three PotionIngredient inputs give a
 * colour blended from their colours, the ingredient's effect names and potencies summed from the
 * liquid and herb. getEffect reads these tag values back into a PotionEffectInstance, which the
 * name, tooltip and use handlers all share. Using a potion posts a UsePotionEvent, checks a
 * cooldown, runs a callback, and consumes a dose only if every returned message succeeds.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.skill.UsePotionEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.potion.PotionEffect
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.getListOrNull
import com.teltavel.rsmc.util.toStringList
import com.teltavel.rsmc.util.toStringListTag
import com.teltavel.rsmc.util.plusAssign
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.ChatFormatting
import net.minecraft.client.Minecraft
import net.minecraft.core.NonNullList
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge

class ItemPotion(
    properties: Item.Properties,
    private val doses: Int,
    private val nextStack: (ItemStack) -> ItemStack
) : Item(properties) {
    /**
     * A single-item stack is replaced outright by the next stack. A larger stack shrinks by one
     * and the next potion goes into the player's inventory, so the used stack stays in hand.
     */
    private fun useDose(stack: ItemStack, player: Player): ItemStack {
        val nextPotion = nextStack(stack)
        if (stack.m_41613_() == 1) {
            return nextPotion
        }

        stack.m_41764_(stack.m_41613_() - 1)
        PlayerInventoryManager(player).addItem(nextPotion)
        return stack
    }

    /**
     * Lists one dose4 potion for each INGREDIENT-type ingredient, sorted by its first effect name.
     * Each uses coconut liquid and clean fellstalk so that only the ingredient varies. Ingredients
     * with no item are skipped, and so are empty stacks, which makePotion returns when an input
     * lacks ingredient data.
     */
    override fun m_6787_(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        if (!m_41389_(group)) {
            return
        }

        val liquid = ItemLibrary.fruit.coconut.liquid.stack()
        val herb = ItemLibrary.herb.fellstalk.clean.stack()

        val ingredients = PotionIngredients
            .filter { it.type == PotionIngredient.Type.INGREDIENT }
            .sortedBy { it.effects.first() }

        for (ingredient in ingredients) {
            val item = ingredient.item ?: continue
            val stack = item.stack()
            val potion = ItemLibrary.potion.dose4.makePotion(liquid, herb, stack)

            if (!potion.m_41619_())
                items.add(potion)
        }
    }

    /**
     * Returns null when the stack has no tag or no effects list. Unknown effect names are dropped,
     * so the instance may hold an empty list, which m_7626_ treats as unknown.
     */
    private fun getEffect(stack: ItemStack): PotionEffectInstance? {
        val tag = stack.m_41783_() ?: return null
        return tag
            .getListOrNull(KEY_EFFECTS)
            ?.toStringList()
            ?.mapNotNull { PotionEffects[it] }
            ?.let { PotionEffectInstance(it, tag.m_128451_(KEY_STATIC_POTENCY), tag.m_128459_(KEY_DYNAMIC_POTENCY)) }
    }

    /**
     * The order matters. The event is posted before the cooldown check so listeners can cancel it
     * or change cooldownEvent.cooldown first. Every callback message is sent even when one fails,
     * but a dose is spent only when all of them succeed.
     */
    private fun processItemUse(level: Level, player: Player, stack: ItemStack, callback: (PotionEffectInstance, LivingEntity, Level) -> List<BooleanMessage>) : InteractionResultHolder<ItemStack> {
        val effect = getEffect(stack) ?: return stack.fail
        val cooldownEvent = UsePotionEvent(player, stack, effect, AttackTimes.POTION)

        if (MinecraftForge.EVENT_BUS.post(cooldownEvent)) {
            return stack.fail
        }

        // A true result from useCooldown under "lastAttack" ends the use with fail before the
        // callback runs.
        if (player.useCooldown("lastAttack", cooldownEvent.cooldown)) {
            return stack.fail
        }

        val results = callback(effect, player, level)
        val success = results.all(BooleanMessage::success)

        results.forEach {
            it.sendFormatted(player)
        }

        if (!success) {
            return stack.fail
        }

        return useDose(stack, player).success
    }

    /**
     * Runs only when player.m_6047_() is true and otherwise passes; m_7203_ fails in that same
     * case, so only one of the two paths handles a given use.
     */
    override fun m_6225_(context: UseOnContext) : InteractionResult {
        val player = context.m_43723_() ?: return InteractionResult.FAIL
        if (!player.m_6047_()) {
            return InteractionResult.PASS
        }

        val level = context.m_43725_()
        val stack = context.m_43722_()

        return processItemUse(level, player, stack, ItemPotionUseOnResultClosure(context)).let {
            // Puts the holder's resulting stack back into the used hand, since useDose may return
            // a different stack.
            player.m_21008_(context.m_43724_(), it.m_19095_())
            it.m_19089_()
        }
    }

    override fun m_7203_(level: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)

        if (player.m_6047_()) {
            return stack.fail
        }

        return processItemUse(level, player, stack, ItemPotionUseClosure)
    }

    // Tooltip
    override fun m_7373_(
        stack: ItemStack,
        level: Level?,
        tooltip: MutableList<Component>,
        flagIn: TooltipFlag
    ) {
        // Adds nothing when the stack has no effect data or when Minecraft.m_91087_().f_91074_ is
        // null, because the description is built for that entity.
        val effect = getEffect(stack) ?: return
        val them = Minecraft.m_91087_().f_91074_ ?: return
        val description = effect.getDescription(them)

        for (msg in description) {
            val component = text().m_7220_(msg).m_130940_(ChatFormatting.DARK_GREEN)
            tooltip.add(component)
        }
    }

    // Converts the old single effect entry into the effect list
    override fun m_142312_(tag: CompoundTag) {
        // Only tags with the legacy key are touched. Its string becomes a one-element list under
        // KEY_EFFECTS, replacing any list already there.
        if (!tag.m_128441_(KEY_EFFECT)) {
            return
        }

        val effect = tag.m_128461_(KEY_EFFECT)
        tag.m_128473_(KEY_EFFECT)
        tag.m_128365_(KEY_EFFECTS, listOf(effect).toStringListTag())
    }

    /**
     * Both components are built once per item instance and embed that item's dose count.
     */
    private val unknownName = translate("item.rsmc.potion.unknown_effect", doses)
    private val mixedName = translate("item.rsmc.potion.multiple_effects", doses)

    private fun getKnownName(effect: PotionEffect) : TranslatableComponent {
        return translate("item.rsmc.potion.single_effect", effect.displayName, doses)
    }

    /**
     * No effect data or an empty list gives unknownName, exactly one effect gives its own name,
     * and two or more give mixedName.
     */
    override fun m_7626_(stack: ItemStack): Component {
        val effect = getEffect(stack) ?: return unknownName

        val effects = effect.effects
        if (effects.isEmpty()) {
            return unknownName
        }

        return effects.singleOrNull()?.let {
            getKnownName(it)
        } ?: mixedName
    }

    fun makePotion(liquid: Item, herb: Item, ingredient: Item): ItemStack {
        return makePotion(liquid.stack(), herb.stack(), ingredient.stack())
    }

    /**
     * Fails with an empty stack if any input lacks its data. Otherwise it also records each input
     * item's registry name under KEY_LIQUID, KEY_HERB and KEY_INGREDIENT.
     */
    fun makePotion(liquid: ItemStack, herb: ItemStack, ingredient: ItemStack): ItemStack {
        val liquidData = liquid.liquid ?: return ItemStack.f_41583_
        val herbData = herb.herb ?: return ItemStack.f_41583_
        val ingredientData = ingredient.ingredient ?: return ItemStack.f_41583_
        val potion = makePotion(liquidData, herbData, ingredientData)
        val tag = potion.m_41784_()

        setItem(tag, KEY_LIQUID, liquid)
        setItem(tag, KEY_HERB, herb)
        setItem(tag, KEY_INGREDIENT, ingredient)

        return potion
    }

    private fun setItem(tag: CompoundTag, key: String, stack: ItemStack) {
        tag.m_128359_(key, "${stack.m_41720_().registryName}")
    }

    fun makePotion(liquid: PotionIngredient, herb: PotionIngredient, ingredient: PotionIngredient): ItemStack {
        val liquidColor = liquid.color
        val herbColor = herb.color
        val ingrColor = ingredient.color

        val r = getComponent(liquidColor, herbColor, ingrColor, 0x10)
        val g = getComponent(liquidColor, herbColor, ingrColor, 0x08)
        val b = getComponent(liquidColor, herbColor, ingrColor, 0x00)

        val color = (r shl 0x10) + (g shl 0x08) + b
        val effects = ingredient.effects

        // Only the liquid and herb add potency. The ingredient supplies the effects and the
        // heaviest colour weight.
        val staticP = liquid.staticPotency + herb.staticPotency
        val dynamicP = liquid.dynamicPotency + herb.dynamicPotency

        return makePotion(effects, color, staticP, dynamicP)
    }

    fun makePotion(effects: List<String>, color: Int, staticPotency: Int, dynamicPotency: Double): ItemStack = stack {

        plusAssign(KEY_EFFECTS, effects.toStringListTag())
        plusAssign(KEY_COLOR, color)
        plusAssign(KEY_STATIC_POTENCY, staticPotency)
        plusAssign(KEY_DYNAMIC_POTENCY, dynamicPotency)
    }

    // Weighted average of one colour channel
    private fun getComponent(liquidColor: Int, herbColor: Int, ingrColor: Int, shift: Int): Int {
        return (
                COMPONENT_LIQUID * ((liquidColor shr shift) and 0xFF) +
                COMPONENT_HERB * ((herbColor shr shift) and 0xFF) +
                COMPONENT_INGREDIENT * ((ingrColor shr shift) and 0xFF)
        ) / COMPONENT_TOTAL
    }

    companion object {
        private const val KEY_EFFECTS = "effects"
        private const val KEY_EFFECT = "effectName"
        private const val KEY_COLOR = "color"

        const val KEY_STATIC_POTENCY = "staticPotency"
        const val KEY_DYNAMIC_POTENCY = "dynamicPotency"

        const val KEY_LIQUID = "liquid"
        const val KEY_HERB = "herb"
        const val KEY_INGREDIENT = "ingredient"

        /**
         * Lists the three tag keys that record which items a potion was made from.
         */
        val keys = listOf(
            KEY_LIQUID,
            KEY_HERB,
            KEY_INGREDIENT
        )

        private const val COMPONENT_INGREDIENT : Int = 5
        private const val COMPONENT_LIQUID : Int = 2
        private const val COMPONENT_HERB : Int = 1
        private const val COMPONENT_TOTAL : Int = 8
    }
}
