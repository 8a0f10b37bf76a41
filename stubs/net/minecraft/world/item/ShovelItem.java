// Stand-in for Minecraft's net.minecraft.world.item.ShovelItem (RSMC host stand-in).
package net.minecraft.world.item;

import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.ToolActions;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        // The game matches blocks by a block tag and turns ground into paths on use.
        super(attackDamage, attackSpeed, tier, new Material[]{Material.f_76314_, Material.f_76317_, Material.f_76313_, Material.f_76300_, Material.f_76280_},
                ToolActions.DEFAULT_SHOVEL_ACTIONS, properties);
    }
}
