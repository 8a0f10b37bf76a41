// Stand-in for Minecraft's net.minecraft.world.item.PickaxeItem (RSMC host stand-in).
package net.minecraft.world.item;

import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.ToolActions;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        // The game matches blocks by a block tag, not by materials.
        super(attackDamage, attackSpeed, tier, new Material[]{Material.f_76278_, Material.f_76279_, Material.f_76276_, Material.f_76316_},
                ToolActions.DEFAULT_PICKAXE_ACTIONS, properties);
    }
}
