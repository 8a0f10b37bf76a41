// Stand-in for Minecraft's net.minecraft.world.item.DiggerItem (RSMC host stand-in).
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.ToolAction;

/** A mining tool: fast (tier speed) on the block materials it is made for, worn by use. */
public class DiggerItem extends TieredItem {
    /**
     * Only stored here; Minecraft makes them the wielder's attack modifiers.
     */
    private final float attackDamage;
    private final float attackSpeed;
    private final Material[] mineable;
    private final Set<ToolAction> actions;

    DiggerItem(float attackDamage, float attackSpeed, Tier tier, Material[] mineable, Set<ToolAction> actions, Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
        this.mineable = mineable;
        this.actions = actions;
    }

    public float getAttackDamage() { return attackDamage; }

    public float getAttackSpeed() { return attackSpeed; }

    /**
     * Matches by material rather than by Minecraft's block tag.
     */
    protected boolean mines(BlockState state) {
        return Arrays.asList(mineable).contains(state.m_60767_());
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) { return mines(state) ? getTier().m_6624_() : 1.0f; }

    /**
     * Tier level is ignored; Minecraft also requires a high enough tier for drops.
     */
    @Override
    public boolean m_8096_(BlockState state) { return mines(state); }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.hurtAndBreak(2, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (!level.f_46443_ && state.m_60800_(level, pos) != 0.0f) {
            stack.hurtAndBreak(1, miner, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) { return actions.contains(toolAction); }
}
