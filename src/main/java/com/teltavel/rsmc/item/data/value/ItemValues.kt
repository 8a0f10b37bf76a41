/*
 * Holds an integer value per item, loaded as data, and derives missing values from expressions
 * over other items' values. The operator extensions build VMI expression nodes, and plusAssign
 * registers them in valueMappers; doRecipeMapping registers one built from a recipe's inputs.
 * After loading, postLoad runs applyMappers, which sorts the pending mappers by dependency, stores
 * calculated values for items still lacking one, and then clears them. getStackData reads a
 * stack's own "itemValue" tag first, then the item's stored value, and falls back to 0.
 */
package com.teltavel.rsmc.item.data.value

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.item.SpecialContainerItem
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.ItemDataManager
import com.teltavel.rsmc.plugins.builtin.values.BuiltinValues
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.skill.guide.Guides
import com.teltavel.rsmc.util.getIntOrNull
import com.teltavel.rsmc.util.toposort
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

object ItemValues : ItemDataManager<ItemValue>(ItemValue.CODEC, listOf("values")) {

    override fun getDependencies(list: List<DataManager<*>>): List<DataManager<*>> {
        // Every manager in the list except this one and Guides is returned as a dependency.
        return list.filter { !(it == this || it == Guides) }
    }

    private val valueMappers = mutableMapOf<Item, VMI>()

    private fun applyMappers() {
        // Items that already have a value, from data or from an explicit assignment, are skipped,
        // so a mapper never replaces it.
        val mappers = valueMappers.toList().filter { this[it.first] == null }
        // Mappers are ordered so that each item's dependencies get their value first
        val sortedMappers = try {
            mappers.toposort(ItemValuesApplyMappersSortedClosure2x1, ItemValuesApplyMappersSortedClosure2x2)
        } catch (e: Throwable) {
            LOGGER.error("unable to sort value mappers, most likely a cyclical dependency", e)
            // If sorting fails, the mappers run unsorted, so one may read a dependency that has no
            // value yet.
            mappers
        }
        for ((item, mapper) in sortedMappers) {
            // Because override is false, the result is stored only if it is positive and the item
            // still has no value.
            setItemValue(item, mapper.value.toInt(), false, true)
        }
        // Mappers registered after this point need a later postLoad to take effect.
        valueMappers.clear()
    }

    private fun doRecipeMapping(input: List<ItemStack>, output: List<ItemStack>) {
        // Only the first output stack counts, and an empty output list registers nothing.
        val out = output.firstOrNull() ?: return
        val materials = input
            .filter { it.m_41720_() !is SpecialContainerItem && !it.m_41619_() }
        if(materials.isEmpty()) return
        // The value is the inputs' expression times the builtin multiplier, divided by
        // out.m_41613_(). It is dropped if the output already has a mapper or appears among its
        // own dependencies.
        out.m_41720_() += VMI.Stacks(materials) * BuiltinValues.getMultiplier() / out.m_41613_()
    }

    fun doRecipeMappingWithIngredients(input: List<Ingredient>, output: List<ItemStack>) {
        // Each ingredient is reduced to its first listed stack, and ingredients with no items are
        // dropped.
        doRecipeMapping(input.mapNotNull { it.items.firstOrNull() }
            .filter { it.m_41720_() !is SpecialContainerItem && !it.m_41619_() }, output)
    }

    internal override fun postLoad() {
        applyMappers()
    }

    override fun filterItemsForDump(items: Map<String, ItemValue>): Map<String, ItemValue> {
        // Calculated raw values are left out of dumps, while all other entries pass.
        return items.filter { (it.value as? RawItemValue)?.isCalculated != true }
    }

    private fun setItemValue(item: Item, value: Int, override: Boolean, calculated: Boolean = false) {
        checkLoading()
        // An override write is unconditional, even for zero or negatives; otherwise only a
        // positive value for an item without one is stored.
        if (override || (this[item] == null && value > 0)) {
            set(item, RawItemValue(value, calculated))
        }
    }

    fun getStackData(stack: ItemStack): Int {
        // A stack-level int tag takes precedence over the item's registered value.
        stack.m_41783_()?.getIntOrNull("itemValue")?.let { return it }
        return ItemValues[stack.m_41720_()]?.getValue(stack) ?: 0
    }

    infix operator fun ItemLike.plusAssign(value: Int) =
        setItemValue(m_5456_(), value, true)

    infix operator fun ItemLike?.plusAssign(other: ItemLike) {
        this plusAssign VMI.I(other.m_5456_())
    }

    infix operator fun ItemLike?.plusAssign(other: VMI) {
        this?.m_5456_()?.let {
            // The first mapper registered for an item wins, and a mapper that depends on its own
            // item is rejected.
            if (!valueMappers.containsKey(it) && !other.dependencies.contains(it)) valueMappers[it] = other
        }
    }

    /**
     * These helpers wrap items and numbers into nodes, so item * 2 + 3 builds Plus(Times(I(item),
     * Num(2)), Num(3)).
     */
    infix operator fun ItemLike.plus(other: Number): VMI.Plus = (VMI.I(m_5456_())).plus(VMI.Num(other))
    infix operator fun ItemLike.plus(other: ItemLike): VMI.Plus = (VMI.I(m_5456_())).plus(VMI.I(other.m_5456_()))
    infix operator fun ItemLike.plus(other: VMI): VMI.Plus = (VMI.I(m_5456_())).plus(other)
    infix operator fun VMI.plus(other: Number): VMI.Plus = this.plus(VMI.Num(other))
    infix operator fun VMI.plus(other: ItemLike): VMI.Plus = this.plus(VMI.I(other.m_5456_()))
    infix operator fun VMI.plus(other: VMI): VMI.Plus = VMI.Plus(this, other)

    infix operator fun ItemLike.times(other: Number): VMI.Times = (VMI.I(m_5456_())).times(VMI.Num(other))
    infix operator fun VMI.times(other: Number): VMI.Times = this.times(VMI.Num(other))
    infix operator fun VMI.times(other: VMI): VMI.Times = VMI.Times(this, other)

    infix operator fun ItemLike.div(other: Number): VMI.Div = (VMI.I(m_5456_())).div(VMI.Num(other))
    infix operator fun VMI.div(other: Number): VMI.Div = this.div(VMI.Num(other))
    infix operator fun VMI.div(other: VMI): VMI.Div = VMI.Div(this, other)
}
