// Stand-in for Minecraft's net.minecraft.world.level.block.RotatedPillarBlock (RSMC host stand-in).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/** A pillar (log) lying along one axis. */
public class RotatedPillarBlock extends Block {
    public static final EnumProperty<Direction.Axis> f_55923_ = EnumProperty.create("axis", Direction.Axis.class);

    /**
     * There is no placement or rotation override, so placed pillars always get axis Y. The game
     * takes the axis from the clicked face.
     */
    public RotatedPillarBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.any().setValue(f_55923_, Direction.Axis.Y));
    }

    @Override
    public void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.add(f_55923_); }

}
