// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor (RSMC host stand-in).
package net.minecraft.world.level;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** Read and write access to a level: blocks, entities, sounds. */
public interface LevelAccessor extends LevelReader {
    /** Sets the block; flags as in the game (1 neighbours, 2 clients); false when nothing changed. */
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    default boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags); }

    boolean removeBlock(BlockPos pos, boolean isMoving);

    default boolean m_7471_(BlockPos pos, boolean isMoving) { return removeBlock(pos, isMoving); }

    boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity);

    default boolean destroyBlock(BlockPos pos, boolean dropBlock) { return destroyBlock(pos, dropBlock, null); }

    boolean addFreshEntity(Entity entity);

    List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate);

    /**
     * This passes every entity, spectators included. The game's two-argument form leaves out
     * spectators.
     */
    default List<Entity> getEntities(Entity except, AABB box) { return getEntities(except, box, e -> true); }

    <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate);

    default <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return getEntitiesOfClass(type, box, predicate);
    }

    /**
     * This also passes spectators. The game's predicate-less form filters them out.
     */
    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return getEntitiesOfClass(type, box); }

    List<? extends Player> players();

    default Player getPlayerByUUID(UUID id) {
        for (Player p : players()) if (p.getUUID().equals(id)) return p;
        return null;
    }

    default Player m_46003_(UUID id) { return getPlayerByUUID(id); }

    /** Plays a sound at the middle of the block for everyone near but the given player. */
    void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    default void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos, sound, source, volume, pitch);
    }

    Random getRandom();

    MinecraftServer getServer();
}
