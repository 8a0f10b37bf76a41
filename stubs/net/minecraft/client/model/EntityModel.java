// Stand-in for Minecraft's net.minecraft.client.model.EntityModel (RSMC host stand-in).
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

/**
 * young starts false here; Minecraft's EntityModel starts it true.
 */
public abstract class EntityModel<T extends Entity> extends Model {
    public float attackTime;
    public boolean riding;
    public boolean young;

    public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    public void prepareMobModel(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }
}
