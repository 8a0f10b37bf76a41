// Stand-in for Minecraft's net.minecraft.world.item.HoeItem (RSMC host stand-in).
package net.minecraft.world.item;

import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.ToolActions;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        // Mines one material, not Minecraft's hoe block tag; using it does not till.
        super(attackDamage, attackSpeed, tier, new Material[]{Material.f_76274_}, ToolActions.DEFAULT_HOE_ACTIONS, properties);
    }
}
