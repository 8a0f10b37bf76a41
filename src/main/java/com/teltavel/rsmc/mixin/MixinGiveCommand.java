/*
 * Takes over GiveCommand.giveItem: at the head of the method it delegates to
 * MixinGiveCommandLogic.giveItem and makes that value the command's result.
 */
package com.teltavel.rsmc.mixin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.teltavel.rsmc.mixinlogic.MixinGiveCommandLogic;
import java.util.Collection;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.server.commands.GiveCommand;
import net.minecraft.server.level.ServerPlayer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GiveCommand.class)
public abstract class MixinGiveCommand {
    // /give hands out counts beyond one stack, in stacks of the item's (plugin) stack size
    @Inject(method = "giveItem", at = @At("HEAD"), cancellable = true)
    private static void giveItem(CommandSourceStack source, ItemInput item, Collection<ServerPlayer> players, int count, CallbackInfoReturnable<Integer> cir) throws CommandSyntaxException {
        // Setting the return value on a cancellable callback returns at once, so the vanilla
        // giveItem body is skipped; a CommandSyntaxException from the logic propagates as
        // declared.
        cir.setReturnValue(MixinGiveCommandLogic.giveItem(source, item, players, count));
    }
}
