// Stand-in for Minecraft's net.minecraft.world.level.block.DoorBlock (RSMC host stand-in).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/** A two-block-high door: each half is a state with its {@code half}. */
public class DoorBlock extends Block {
    public static final EnumProperty<DoubleBlockHalf> f_52730_ = EnumProperty.create("half", DoubleBlockHalf.class);

    public DoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.any().setValue(f_52730_, DoubleBlockHalf.LOWER));
    }

    @Override
    public void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.add(f_52730_); }
}
