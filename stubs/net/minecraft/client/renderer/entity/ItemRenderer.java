// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer (RSMC host stand-in): records the items drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.RenderProperties;
import org.spongepowered.asm.mixin.Mixins;

public class ItemRenderer {
    /** One item drawn in a GUI, at its screen position. */
    public record Rendered(ItemStack stack, int x, int y) {
    }

    public float f_115093_; // blitOffset
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer;
    private final List<Rendered> rendered = new ArrayList<>();
    private final Map<ResourceLocation, BakedModel> models = new HashMap<>();

    public ItemRenderer(BlockEntityWithoutLevelRenderer blockEntityRenderer) {
        this.blockEntityRenderer = blockEntityRenderer;
    }

    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() {
        return blockEntityRenderer;
    }

    /** The baked models by location (item models under <item name>#inventory), as baking left them. */
    public Map<ResourceLocation, BakedModel> getModels() {
        return models;
    }

    /** The model drawn for that stack: its item's inventory model, as its overrides pick; null when none was baked. */
    public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) {
        ResourceLocation name = stack.getItem().getRegistryName();
        BakedModel model = name == null ? null : models.get(new ModelResourceLocation(name, "inventory"));
        return model == null ? null : model.getOverrides().resolve(model, stack, level, entity, seed);
    }

    /** Items drawn since the last clear. */
    public List<Rendered> getRendered() {
        return new ArrayList<>(rendered);
    }

    public void clearRendered() {
        rendered.clear();
    }

    /** Records the item and lets its item-stack renderer (IItemRenderProperties) draw it. */
    public void renderGuiItem(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        float[] at = RenderSystem.getModelViewStack().last().pose().transform(x, y);
        rendered.add(new Rendered(stack, Math.round(at[0]), Math.round(at[1])));
        PoseStack poses = new PoseStack();
        poses.translate(x, y, 100 + f_115093_);
        MultiBufferSource.BufferSource buffers = MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_());
        // Only the item-stack renderer draws here; Minecraft draws the baked model and uses this
        // renderer only for built-in models.
        RenderProperties.get(stack).getItemStackRenderer().renderByItem(stack, ItemTransforms.TransformType.GUI, poses, buffers, 15728880, 655360);
        buffers.m_109911_();
    }

    public void m_115123_(ItemStack stack, int x, int y) {
        renderGuiItem(stack, x, y);
    }

    /**
     * The seed is ignored; Minecraft passes it to the model overrides.
     */
    public void renderAndDecorateItem(ItemStack stack, int x, int y, int seed) {
        renderGuiItem(stack, x, y);
    }

    public void m_174253_(ItemStack stack, int x, int y, int seed) {
        renderAndDecorateItem(stack, x, y, seed);
    }

    public void renderAndDecorateItem(LivingEntity entity, ItemStack stack, int x, int y, int seed) {
        renderGuiItem(stack, x, y);
    }

    public void renderGuiItemDecorations(Font font, ItemStack stack, int x, int y) {
        renderGuiItemDecorations(font, stack, x, y, null);
    }

    public void m_115169_(Font font, ItemStack stack, int x, int y) {
        renderGuiItemDecorations(font, stack, x, y);
    }

    /** The count (or the given text) at the item's lower right corner, drawn through the font. */
    public void renderGuiItemDecorations(Font font, ItemStack stack, int x, int y, String text) {
        if (Mixins.inject(ItemRenderer.class, "renderGuiItemDecorations", "HEAD", this, null, font, stack, x, y, text).isCancelled()) return;
        // Draws only the count; Minecraft also draws the durability bar and cooldown overlay.
        if (stack.m_41619_() || text == null && stack.m_41613_() == 1) return;
        String count = text == null ? String.valueOf(stack.m_41613_()) : text;
        PoseStack poses = new PoseStack();
        poses.translate(0, 0, f_115093_ + 200);
        font.drawShadow(poses, count, x + 19 - 2 - font.width(count), y + 6 + 3, 0xFFFFFF);
    }
}
