// Stand-in for Minecraft's net.minecraft.server.commands.GiveCommand (RSMC host stand-in).
package net.minecraft.server.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** /give: items into the players' inventories, in stacks; what doesn't fit is dropped for them to pick up. */
public class GiveCommand {
    public static final int MAX_STACKS = 100;

    /** Gives count of the item to each player; the number of players, 0 when the count is too big. */
    public static int giveItem(CommandSourceStack source, ItemInput item, Collection<ServerPlayer> players, int count) throws CommandSyntaxException {
        // Unlike Minecraft's GiveCommand, this stub starts by calling the HEAD injection hook
        // itself, and returns that hook's value without giving anything if the hook cancels.
        CallbackInfoReturnable<Integer> mixin = Mixins.inject(GiveCommand.class, "giveItem", "HEAD", null, null, source, item, players, count);
        if (mixin.isCancelled()) return mixin.getReturnValue();
        ItemStack one = item.createItemStack(1, false);
        int max = one.getMaxStackSize();
        if (count > max * MAX_STACKS) {
            source.sendFailure(new TranslatableComponent("commands.give.failed.toomanyitems", max * MAX_STACKS, one.getDisplayName()));
            return 0;
        }
        for (ServerPlayer player : players) {
            for (int left = count; left > 0; ) {
                int n = Math.min(max, left);
                left -= n;
                ItemStack stack = item.createItemStack(n, false);
                if (player.getInventory().add(stack) && stack.isEmpty()) {
                    stack.setCount(1);
                    ItemEntity shown = player.drop(stack, false);
                    if (shown != null) shown.makeFakeItem();
                    player.f_19853_.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2F,
                        ((player.getRandom().nextFloat() - player.getRandom().nextFloat()) * 0.7F + 1.0F) * 2.0F);
                    player.f_36096_.broadcastChanges();
                } else {
                    ItemEntity dropped = player.drop(stack, false);
                    if (dropped != null) {
                        dropped.setNoPickUpDelay();
                        dropped.setOwner(player.getUUID());
                    }
                }
            }
        }
        source.sendSuccess(players.size() == 1
            ? new TranslatableComponent("commands.give.success.single", count, one.getDisplayName(), players.iterator().next().getDisplayName())
            : new TranslatableComponent("commands.give.success.multiple", count, one.getDisplayName(), players.size()), true);
        return players.size();
    }
}
