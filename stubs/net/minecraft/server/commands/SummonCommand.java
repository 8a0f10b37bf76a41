// Stand-in for Minecraft's net.minecraft.server.commands.SummonCommand (RSMC host stand-in).
package net.minecraft.server.commands;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.Vec3;

/** /summon: a new entity of the type at the position in the source's level, a mob prepared as a spawned one. */
public class SummonCommand {
    /** The entity summoned, or null when it could not be (a type without a factory, or refused by the level). */
    public static Entity spawnEntity(CommandSourceStack source, EntityType<?> type, Vec3 pos) {
        ServerLevel level = source.getLevel();
        Entity entity = type.create(level);
        if (entity == null) {
            source.sendFailure(new TranslatableComponent("commands.summon.failed"));
            return null;
        }
        entity.moveTo(pos.x, pos.y, pos.z, level.getRandom().nextFloat() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.m_6518_(level, new DifficultyInstance(level.getDifficulty(), level.getDayTime(), 0L, 0.0F), MobSpawnType.COMMAND, null, null);
        }
        if (!level.addFreshEntity(entity)) {
            source.sendFailure(new TranslatableComponent("commands.summon.failed.uuid"));
            return null;
        }
        source.sendSuccess(new TranslatableComponent("commands.summon.success", entity.getDisplayName()), true);
        return entity;
    }
}
