// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.ItemOverrides (RSMC host stand-in): no predicates.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemOverrides {
    public static final ItemOverrides EMPTY = new ItemOverrides();

    /** The model to draw for that stack; the plain model unless a subclass picks another. */
    public BakedModel resolve(BakedModel model, ItemStack stack, Level level, LivingEntity entity, int seed) {
        return model;
    }
}
