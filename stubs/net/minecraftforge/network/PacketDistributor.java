// Stand-in for Forge's net.minecraftforge.network.PacketDistributor (RSMC host stand-in).
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Who gets a message. In the single-process host there is one client, played by the ServerPlayer given to
 * NetworkHooks.setClientPlayer; a target says whether that player is among the receivers.
 */
public class PacketDistributor<T> {
    /** The given player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, (p, target) -> p == target);
    /** Every player. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, (p, none) -> true);
    /** The server (from a client). */
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(NetworkDirection.PLAY_TO_SERVER, (p, none) -> true);
    /** The players that see the entity (in its level, once it was added there), not the entity itself. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, (p, e) -> p != e && seen(e, p));
    /** The players that see the entity, and the entity when it is a player. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, (p, e) -> p == e || seen(e, p));

    /** An entity not yet added to its level (while it joins) is seen by nobody. */
    private static boolean seen(Entity e, ServerPlayer p) {
        return p.f_19853_ == e.f_19853_ && e.f_19853_.getEntity(e.getId()) == e;
    }

    private final NetworkDirection direction;
    private final BiPredicate<ServerPlayer, T> reaches;

    private PacketDistributor(NetworkDirection direction, BiPredicate<ServerPlayer, T> reaches) {
        this.direction = direction;
        this.reaches = reaches;
    }

    public PacketTarget with(Supplier<T> input) {
        T value = input.get();
        return new PacketTarget(direction, p -> reaches.test(p, value));
    }

    public PacketTarget noArg() {
        return new PacketTarget(direction, p -> reaches.test(p, null));
    }

    public static class PacketTarget {
        private final NetworkDirection direction;
        private final java.util.function.Predicate<ServerPlayer> reaches;

        PacketTarget(NetworkDirection direction, java.util.function.Predicate<ServerPlayer> reaches) {
            this.direction = direction;
            this.reaches = reaches;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** Whether the message reaches that player's client. */
        public boolean reaches(ServerPlayer player) {
            return player != null && reaches.test(player);
        }
    }
}
