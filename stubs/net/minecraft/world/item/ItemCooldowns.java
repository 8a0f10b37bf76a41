// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns (RSMC host stand-in).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** A player's item cooldowns, counted in ticks. */
public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) { return getCooldownPercent(item, 0.0f) > 0.0f; }

    /** The part (1..0) of the item's cooldown still to run. */
    public float getCooldownPercent(Item item, float partialTicks) {
        int[] c = cooldowns.get(item);
        if (c == null) return 0.0f;
        float total = c[1] - c[0];
        float left = c[1] - (tickCount + partialTicks);
        return Math.max(0.0f, Math.min(1.0f, left / total));
    }

    public float m_41521_(Item item, float partialTicks) { return getCooldownPercent(item, partialTicks); }

    public void addCooldown(Item item, int ticks) { cooldowns.put(item, new int[]{tickCount, tickCount + ticks}); }

    public void removeCooldown(Item item) { cooldowns.remove(item); }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(c -> c[1] <= tickCount);
    }
}
