// Stand-in for Minecraft's net.minecraft.client.Options (RSMC host stand-in).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the sneak key; Minecraft's keyMappings is an array of all bindings.
 */
public class Options {
    public boolean advancedItemTooltips;
    public final KeyMapping keyShift = new KeyMapping("key.sneak", 340, "key.categories.movement");
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyShift));
}
