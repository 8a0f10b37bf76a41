/*
 * Replaces Block.dropResources with the mod's own logic. The injection runs at the head of the
 * method, passes every argument to MixinBlockLogic.dropResources, and then cancels, so the vanilla
 * body never runs.
 */
package com.teltavel.rsmc.mixin;

import com.teltavel.rsmc.mixinlogic.MixinBlockLogic;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Block.class)
public abstract class MixinBlock {
    // The drops of a broken block come from the mod's drop tables and go into the harvesting player's inventory
    @Inject(method = "dropResources(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/entity/BlockEntity;Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/item/ItemStack;)V", at = @At("HEAD"), cancellable = true)
    private static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack stack, CallbackInfo ci) {
        // Runs on every call, whatever the entity, block entity or tool; any handling of null
        // arguments rests with MixinBlockLogic.
        MixinBlockLogic.dropResources(state, level, pos, blockEntity, entity, stack);
        // The cancel is what stops vanilla drops; without it the vanilla body would also run, and
        // a block would drop its vanilla items as well.
        ci.cancel();
    }
}
