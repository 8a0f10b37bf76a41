// Stand-in for Minecraft's net.minecraft.world.item.SwordItem (RSMC host stand-in).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

/** A sword: cuts cobweb fast, worn by hitting (1) and by breaking blocks (2). */
public class SwordItem extends TieredItem {
    /**
     * No attack damage or speed attribute modifiers are built from these, unlike the game's sword.
     */
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
    }

    public float getDamage() { return attackDamage; }

    public float getAttackSpeed() { return attackSpeed; }

    @Override
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, net.minecraft.world.entity.player.Player player) {
        return !player.m_7500_();
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) { return state.m_60713_(Blocks.f_50033_) ? 15.0f : 1.0f; }

    @Override
    public boolean m_8096_(BlockState state) { return state.m_60713_(Blocks.f_50033_); }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.hurtAndBreak(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (state.m_60800_(level, pos) != 0.0f) stack.hurtAndBreak(2, miner, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }
}
