// Stand-in for Minecraft's net.minecraft.server.commands.TeleportCommand (RSMC host stand-in).
package net.minecraft.server.commands;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** /tp: moves an entity to a position, a player into another level too. */
public class TeleportCommand {
    public static int performTeleport(CommandSourceStack source, Entity target, ServerLevel level, double x, double y, double z) {
        if (target instanceof ServerPlayer player) {
            player.teleportTo(level, x, y, z, player.getYRot(), player.getXRot());
        } else if (target.getLevel() == level) {
            target.teleportTo(x, y, z);
        } else {
            // Here a non-player entity cannot change levels; Minecraft instead moves it into the
            // other level as a copy.
            source.sendFailure(new TranslatableComponent("commands.teleport.invalidPosition"));
            return 0;
        }
        source.sendSuccess(new TranslatableComponent("commands.teleport.success.location.single", target.getDisplayName(), x, y, z), true);
        return 1;
    }
}
