package com.teltavel.rsmc.mixin;

import com.teltavel.rsmc.mixinlogic.MixinItemLogic;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ItemStack.class)
public abstract class MixinItemStack {
    // An item's maximum stack size is the plugins' (RawMaxStackCount) where they set one; the item is the receiver of the redirected call
    @Redirect(method = "getMaxStackSize", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/Item;getMaxStackSize()I"))
    private static int getMaxStackSize(Item item) {
        return MixinItemLogic.getStackSizeLimit(item, item.getMaxStackSize());
    }
}
