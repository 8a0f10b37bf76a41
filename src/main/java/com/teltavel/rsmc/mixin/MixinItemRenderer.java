/*
 * Swaps ItemRenderer's slot-decoration drawing for MixinItemRendererLogic, passing the call's
 * arguments on together with a shadowed renderer field and then cancelling the original.
 */
package com.teltavel.rsmc.mixin;

import com.teltavel.rsmc.mixinlogic.MixinItemRendererLogic;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemRenderer.class)
public class MixinItemRenderer {
    /**
     * Read on each call and passed to the logic, so the logic sees the renderer's current value of
     * this field.
     */
    @Shadow
    public float f_115093_;

    // The decorations of an item in a slot: durability bar, the mod's short count (K, M) and the cooldown overlay
    @Inject(method = "renderGuiItemDecorations(Lnet/minecraft/client/gui/Font;Lnet/minecraft/world/item/ItemStack;IILjava/lang/String;)V", at = @At("HEAD"), cancellable = true)
    private void renderGuiItemDecorations(Font font, ItemStack stack, int x, int y, String countString, CallbackInfo ci) {
        MixinItemRendererLogic.renderGuiItemDecorations(font, stack, x, y, countString, f_115093_);
        // Without this cancel the vanilla decorations would also be drawn over the mod's own
        // decorations.
        ci.cancel();
    }
}
