// Stand-in for Minecraft's net.minecraft.advancements.critereon.FilledBucketTrigger (RSMC host stand-in).
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Advancement trigger "a player filled a container": the triggers are recorded (no advancements here). */
public class FilledBucketTrigger {
    public record Triggered(UUID player, ItemStack stack) {}

    private final List<Triggered> triggered = new ArrayList<>();

    public void trigger(ServerPlayer player, ItemStack stack) { triggered.add(new Triggered(player.getUUID(), stack.copy())); }
    public void m_38772_(ServerPlayer player, ItemStack stack) { trigger(player, stack); }
    public List<Triggered> getTriggered() { return triggered; }
}
