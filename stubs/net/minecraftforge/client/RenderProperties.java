// Stand-in for Forge's net.minecraftforge.client.RenderProperties (RSMC host stand-in): each item's IItemRenderProperties.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class RenderProperties {
    private static final Map<Item, IItemRenderProperties> ITEMS = new HashMap<>();

    /** What the item gave to its initializeClient consumer (asked once), or IItemRenderProperties.DUMMY. */
    public static IItemRenderProperties get(Item item) {
        IItemRenderProperties known = ITEMS.get(item);
        if (known != null) return known;
        IItemRenderProperties[] given = {IItemRenderProperties.DUMMY};
        item.initializeClient(properties -> given[0] = properties);
        ITEMS.put(item, given[0]);
        return given[0];
    }

    public static IItemRenderProperties get(ItemStack stack) {
        return get(stack.m_41720_());
    }
}
