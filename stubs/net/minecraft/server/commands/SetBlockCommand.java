// Stand-in for Minecraft's net.minecraft.server.commands.SetBlockCommand (RSMC host stand-in).
package net.minecraft.server.commands;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/** /setblock: puts the state at the position in the source's level. */
public class SetBlockCommand {
    public static int setBlock(CommandSourceStack source, BlockPos pos, BlockState state) {
        ServerLevel level = source.getLevel();
        if (!level.setBlock(pos, state, 2)) {
            source.sendFailure(new TranslatableComponent("commands.setblock.failed"));
            return 0;
        }
        source.sendSuccess(new TranslatableComponent("commands.setblock.success", pos.getX(), pos.getY(), pos.getZ()), true);
        return 1;
    }
}
