// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient (RSMC host stand-in).
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** A set of accepted item stacks (e.g. what repairs a tool). */
public class Ingredient implements Predicate<ItemStack> {
    private final ItemLike[] items;

    private Ingredient(ItemLike[] items) {
        this.items = items;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(items.clone());
    }

    /** One stack of each accepted item (resolved when asked, so blocks may be given before their items exist). */
    public ItemStack[] getItems() {
        return Arrays.stream(items).map(ItemStack::new).filter(s -> !s.isEmpty()).toArray(ItemStack[]::new);
    }

    public ItemStack[] m_43908_() { return getItems(); }

    public boolean isEmpty() { return getItems().length == 0; }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        for (ItemStack s : getItems()) if (s.is(stack.getItem())) return true;
        return false;
    }
}
