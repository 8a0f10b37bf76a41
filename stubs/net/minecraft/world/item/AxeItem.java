// Stand-in for Minecraft's net.minecraft.world.item.AxeItem (RSMC host stand-in).
package net.minecraft.world.item;

import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.ToolActions;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        // Mines two materials, not Minecraft's axe block tag; using it does not strip.
        super(attackDamage, attackSpeed, tier, new Material[]{Material.f_76320_, Material.f_76300_}, ToolActions.DEFAULT_AXE_ACTIONS, properties);
    }
}
