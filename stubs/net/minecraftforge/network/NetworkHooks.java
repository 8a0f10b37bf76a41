// Stand-in for Forge's net.minecraftforge.network.NetworkHooks (RSMC host stand-in).
package net.minecraftforge.network;

import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class NetworkHooks {
    private static ServerPlayer clientPlayer;

    /** The server player whose client runs in this process (single-player); messages to clients reach only it. */
    public static void setClientPlayer(ServerPlayer player) {
        clientPlayer = player;
    }

    public static ServerPlayer getClientPlayer() {
        return clientPlayer;
    }

    /** Opens the provider's menu, without extra data for the client's menu factory. */
    public static void openGui(ServerPlayer player, MenuProvider containerSupplier) {
        openGui(player, containerSupplier, buf -> { });
    }

    /**
     * Opens the provider's menu on the server (the player's containerMenu) and, for the client player, its screen:
     * a client player distinct from the server one gets its own menu, made by the MenuType's factory from the extra
     * data written by extraDataWriter; otherwise the screen shows the server menu.
     */
    public static void openGui(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        OptionalInt id = player.openMenu(containerSupplier);
        if (id.isEmpty()) return;
        AbstractContainerMenu menu = player.f_36096_;
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraDataWriter.accept(data);
        if (player != clientPlayer || FMLEnvironment.dist != Dist.CLIENT) return;
        MenuType<?> type = menu.getType();
        Player client = Minecraft.getInstance().f_91074_;
        if (client != null && client != player) {
            menu = type.create(id.getAsInt(), client.m_150109_(), data);
            client.f_36096_ = menu;
        } else {
            client = player;
        }
        MenuScreens.create(menu, client.m_150109_(), containerSupplier.getDisplayName());
    }
}
