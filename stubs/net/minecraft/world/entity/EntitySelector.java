// Stand-in for Minecraft's net.minecraft.world.entity.EntitySelector (RSMC host stand-in).
package net.minecraft.world.entity;

import java.util.function.Predicate;
import net.minecraft.world.entity.player.Player;

public final class EntitySelector {
    private EntitySelector() {}

    public static final Predicate<Entity> ENTITY_STILL_ALIVE = Entity::isAlive;
    public static final Predicate<Entity> LIVING_ENTITY_STILL_ALIVE = e -> e.isAlive() && e instanceof LivingEntity;
    public static final Predicate<Entity> NO_SPECTATORS = e -> !e.isSpectator();
    public static final Predicate<Entity> NO_CREATIVE_OR_SPECTATOR =
        e -> !(e instanceof Player p) || (!p.isSpectator() && !p.isCreative());
    public static final Predicate<Entity> f_20406_ = NO_CREATIVE_OR_SPECTATOR;
}
