// Stand-in for Minecraft's net.minecraft.world.level.block.LeavesBlock (RSMC host stand-in).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Leaves, with their distance to the nearest log. */
public class LeavesBlock extends Block {
    public static final IntegerProperty DISTANCE = IntegerProperty.create("distance", 1, 7);
    public static final IntegerProperty f_54418_ = DISTANCE;
    /** Leaves placed by a player never decay. */
    public static final BooleanProperty PERSISTENT = BooleanProperty.create("persistent");
    public static final BooleanProperty f_54419_ = PERSISTENT;

    /**
     * Nothing here ticks, so these leaves never decay or recompute DISTANCE. In the game,
     * non-persistent leaves at distance 7 decay on random ticks.
     */
    public LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.any().setValue(DISTANCE, 7).setValue(PERSISTENT, false));
    }

    @Override
    public void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.add(DISTANCE, PERSISTENT); }
}
