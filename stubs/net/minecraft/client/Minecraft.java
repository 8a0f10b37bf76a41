// Stand-in for Minecraft's net.minecraft.client.Minecraft (RSMC host stand-in): the client of the one-process host.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    /** The client player; the host sets it to the logged-in player (client and server are one process). */
    public Player f_91074_;
    /** The client level; the host sets it to the player's level. */
    public Level f_91073_;
    public final Font f_91062_ = new Font();
    public final Options options = new Options();
    public final net.minecraft.client.particle.ParticleEngine particleEngine = new net.minecraft.client.particle.ParticleEngine();
    public final Gui gui;
    public Screen screen;
    private final Window window = new Window();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;
    private final ItemRenderer itemRenderer;
    private final ItemColors itemColors = new ItemColors();
    private final BlockColors blockColors = new BlockColors();
    private MinecraftServer singleplayerServer;
    private float frameTime;

    protected Minecraft() {
        instance = this;
        blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(f_91062_, entityModels);
        itemRenderer = new ItemRenderer(new BlockEntityWithoutLevelRenderer(blockEntityRenderDispatcher, entityModels));
        gui = new Gui(this);
    }

    public static synchronized Minecraft getInstance() {
        return instance != null ? instance : new Minecraft();
    }

    public static Minecraft m_91087_() {
        return getInstance();
    }

    public Player getPlayer() {
        return f_91074_;
    }

    public void setPlayer(Player player) {
        f_91074_ = player;
        if (player != null && f_91073_ == null) f_91073_ = player.f_19853_;
    }

    public Font getFont() {
        return f_91062_;
    }

    public Window getWindow() {
        return window;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public ItemRenderer m_91291_() {
        return getItemRenderer();
    }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        return blockEntityRenderDispatcher;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    public BlockColors getBlockColors() {
        return blockColors;
    }

    public float getFrameTime() {
        return frameTime;
    }

    public float m_91296_() {
        return getFrameTime();
    }

    public void setFrameTime(float partialTick) {
        frameTime = partialTick;
    }

    public MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public MinecraftServer m_91092_() {
        return getSingleplayerServer();
    }

    public void setSingleplayerServer(MinecraftServer server) {
        singleplayerServer = server;
    }

    /** Closes the open screen and opens the given one (initialised with the window's GUI size), or none. */
    public void setScreen(Screen next) {
        Screen old = screen;
        screen = next;
        if (old != null && old != next) old.removed();
        if (next != null) next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public void m_91152_(Screen next) {
        setScreen(next);
    }

    /** One client tick between ClientTickEvent START and END (key presses are handled there): ticks the open screen. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (screen != null) screen.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
