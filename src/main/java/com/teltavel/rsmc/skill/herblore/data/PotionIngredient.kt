/*
 * Represents a herblore potion ingredient decoded from data through CODEC, carrying a type, a tint
 * color, skill requirements, flat and fractional potency, and effect keys. Tooltip lines are built
 * once at construction and then shared by addTooltip and the guide. The item is looked up through
 * PotionIngredients by this instance's key. The guide is built lazily from that item and is null
 * when no item resolves.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.codec.codec
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.json.spell.COLOR_CODEC
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.getTextComponents
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item

class PotionIngredient(
    val type: Type,
    val color: Int,
    val requirements: SkillRequirements = SkillRequirements.empty,
    val staticPotency: Int = 0,
    val dynamicPotency: Double = 0.0,
    val effects: IndexedList<String> = emptyIndexedList()
): PluginObject {
    /**
     * Not stored: every read asks PotionIngredients for this instance's key again and resolves the
     * item from it.
     */
    val item: Item? get() = PotionIngredients.keyFor(this).getItem()

    /**
     * Keys come from the lowercase enum name, so HERB gives guide.herblore.herb.category.
     */
    private val category = "guide.herblore.${type.name.lowercase()}.category"
    private val description = "guide.herblore.${type.name.lowercase()}.description"
    /**
     * Order is fixed: one line per effect, then static potency, then dynamic potency; a zero
     * potency adds no line.
     */
    private val descriptions: List<Component> = run {
        val tooltip = mutableListOf<Component>()

        effects.forEach {
            tooltip += translate("tooltip.ingredient.effect", it)
        }

        // A static potency of 3 becomes "+3".
        getNumericString(staticPotency) { it.toString() }?.let { addString("static", it, tooltip) }
        // Dynamic potency is a fraction shown as a whole percent: 0.25 gives "+25%", -0.1 gives
        // "-10%", and 0.004 rounds to "+0%".
        getNumericString(dynamicPotency) { "%.0f".format(it * 100) + "%" }?.let { addString("dynamic", it, tooltip) }

        tooltip
    }

    /**
     * lazy keeps the first result, so a null from an unresolved item stays null on later reads.
     */
    override val guide: Guide? by lazy {
        val item = item?.stack() ?: return@lazy null
        Guide(
            item.hoverName,
            ItemStackGuideIcon(item),
            Tooltip.mapped(listOf(translate(description)) + descriptions),
            requirements,
            category,
            translate(NOTIFICATION, item.hoverName)
        )
    }

    /**
     * Mutates the caller's list, appending the shared lines and then the requirement lines for
     * this player.
     */
    fun addTooltip(player: Player, toolTip: MutableList<Component>) {
        toolTip.addAll(descriptions)
        toolTip.addAll(requirements.getTextComponents(player))
    }

    // Null for zero; otherwise the formatted value, prefixed with "+" when positive.
    private fun <T: Number> getNumericString(number: T, format: (T) -> String): String? {
        if (number.toDouble() == 0.0) {
            return null
        }
        val string = format(number)
        // Negative values get no prefix because the formatted text already carries the minus sign.
        val sign = if (number.toDouble() < 0) "" else "+"
        return "$sign$string"
    }

    fun canPlayerAccess(player: Player): Boolean {
        return requirements.canAccess(player)
    }

    private fun addString(key: String, other: String, toolTip: MutableList<Component>) {
        // The key is "static" or "dynamic" and selects the translation.
        val translate = translate("tooltip.ingredient.potency.$key", other)
        toolTip += translate
    }

    enum class Type {
        HERB, LIQUID, INGREDIENT
    }

    companion object {
        private const val NOTIFICATION = "guide.herblore.ingredient.notification"

        /**
         * Only type is required; missing color and potencies become 0, and missing requirements
         * and effects become empty. The field order must match the constructor's parameter order
         * for apply.
         */
        val CODEC: Codec<PotionIngredient> = recordCodec {
            it.group(
                codec(Type.values()).fieldOfFor(PotionIngredient::type),
                COLOR_CODEC.optionalFor(PotionIngredient::color, 0),
                SkillRequirements.orEmptyFor(PotionIngredient::requirements),
                Codec.INT.optionalFor(PotionIngredient::staticPotency, 0),
                Codec.DOUBLE.optionalFor(PotionIngredient::dynamicPotency, 0.0),
                Codec.STRING.indexedList().orEmptyFor(PotionIngredient::effects)
            ).apply(it, ::PotionIngredient)
        }
    }
}
