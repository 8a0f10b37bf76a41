// Stand-in for Minecraft's net.minecraft.commands.arguments.item.ItemInput (RSMC host stand-in).
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** An item (and tag) named in a command. */
public class ItemInput {
    private final Item item;
    private final CompoundTag tag;

    public ItemInput(Item item, CompoundTag tag) {
        this.item = item;
        this.tag = tag;
    }

    public Item getItem() { return item; }

    /** A stack of that many; with checkSize, more than a stack holds is refused (the mod's /give makes oversized ones unchecked). */
    public ItemStack createItemStack(int count, boolean checkSize) throws CommandSyntaxException {
        ItemStack stack = new ItemStack(item, count);
        if (tag != null) stack.m_41751_(tag.copy());
        if (checkSize && count > stack.m_41741_()) {
            throw new CommandSyntaxException("Can't give more than " + stack.m_41741_() + " of " + Registry.ITEM.getKey(item));
        }
        return stack;
    }

    public ItemStack m_120980_(int count, boolean checkSize) throws CommandSyntaxException { return createItemStack(count, checkSize); }
}
