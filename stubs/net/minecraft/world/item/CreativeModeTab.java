// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab (RSMC host stand-in).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

/** A creative inventory tab: a label and an icon made on first use. */
public abstract class CreativeModeTab {
    private static final List<CreativeModeTab> TABS = new ArrayList<>();

    private final int id;
    private final String langId;
    private ItemStack iconItemStack = ItemStack.EMPTY;

    public CreativeModeTab(String label) {
        synchronized (TABS) {
            // Ids start at 0; in Minecraft the vanilla tabs take the first ids.
            this.id = TABS.size();
            TABS.add(this);
        }
        this.langId = label;
    }

    public int getId() { return id; }

    public String getRecipeFolderName() { return langId; }

    public Component getDisplayName() { return new TranslatableComponent("itemGroup." + langId); }

    public ItemStack getIconItem() {
        if (iconItemStack.isEmpty()) iconItemStack = makeIcon();
        return iconItemStack;
    }

    public abstract ItemStack makeIcon();

    /** Every tab made so far. */
    public static List<CreativeModeTab> getTabs() {
        synchronized (TABS) {
            return List.copyOf(TABS);
        }
    }
}
