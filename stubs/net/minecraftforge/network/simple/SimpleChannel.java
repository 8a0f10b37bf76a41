// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel (RSMC host stand-in).
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

/**
 * A message channel working in-process: a sent message is encoded into a FriendlyByteBuf, decoded and handed to
 * its consumer with the receiving side's NetworkEvent.Context, at once.
 */
public class SimpleChannel {
    private record Registration<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                   Function<FriendlyByteBuf, M> decoder,
                                   BiConsumer<M, Supplier<NetworkEvent.Context>> consumer,
                                   Optional<NetworkDirection> direction) {
    }

    private static final List<Object> RECEIVED_BY_CLIENT = new ArrayList<>();
    private final ResourceLocation name;
    private final Map<Class<?>, Registration<?>> byType = new HashMap<>();
    private final Map<Integer, Registration<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    /** Every message the client received so far, on any channel, oldest first (a host prints them). */
    public static List<Object> getReceivedByClient() {
        return RECEIVED_BY_CLIENT;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer,
                                    Optional<NetworkDirection> networkDirection) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name);
        Registration<M> r = new Registration<>(index, messageType, encoder, decoder, messageConsumer, networkDirection);
        byType.put(messageType, r);
        byIndex.put(index, r);
    }

    /** Sends to the client(s) of the target (in-process: the client player when the target reaches it). */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER) {
            sendToServer(message);
        } else if (target.reaches(NetworkHooks.getClientPlayer())) {
            deliver(message, NetworkDirection.PLAY_TO_CLIENT);
        }
    }

    /** Sends from the client to the server; the sender is the client player. */
    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER);
    }

    public <M> void sendTo(M message, Connection manager, NetworkDirection direction) {
        deliver(message, direction);
    }

    /** Encodes, decodes and consumes the message as its receiving side; returns whether it was marked handled. */
    @SuppressWarnings("unchecked")
    public <M> boolean deliver(M message, NetworkDirection direction) {
        Registration<M> r = (Registration<M>) byType.get(message.getClass());
        if (r == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " for channel " + name);
        if (r.direction.isPresent() && r.direction.get() != direction) {
            throw new IllegalStateException("Message " + r.type.getName() + " may only be sent " + r.direction.get());
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(r.index);
        r.encoder.accept(message, buf);
        Registration<M> received = (Registration<M>) byIndex.get(buf.readInt());
        M decoded = received.decoder.apply(buf);
        if (direction == NetworkDirection.PLAY_TO_CLIENT) RECEIVED_BY_CLIENT.add(decoded);
        NetworkEvent.Context context = new NetworkEvent.Context(direction,
                direction == NetworkDirection.PLAY_TO_SERVER ? NetworkHooks.getClientPlayer() : null);
        received.consumer.accept(decoded, () -> context);
        return context.getPacketHandled();
    }
}
