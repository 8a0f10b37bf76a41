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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    private static final double REACH = 3.0;

    /** The client player; the host sets it to the logged-in player (client and server are one process). */
    public Player f_91074_;
    /** The client level; the host sets it to the player's level. */
    public Level f_91073_;
    public final Font f_91062_ = new Font();
    public final Options options = new Options();
    public final net.minecraft.client.particle.ParticleEngine particleEngine = new net.minecraft.client.particle.ParticleEngine();
    public final Gui gui;
    public Screen screen;
    /** The entity the player looks at within reach, picked at each client tick (null when none). */
    public Entity crosshairPickEntity;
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

    /** Picks the nearest entity that the player's line of sight crosses within the reach (3 blocks). */
    private void pick() {
        crosshairPickEntity = null;
        if (f_91074_ == null || f_91073_ == null) return;
        Vec3 eye = f_91074_.getEyePosition();
        Vec3 to = eye.add(f_91074_.getLookAngle().scale(REACH));
        EntityHitResult hit = ProjectileUtil.getEntityHitResult(f_91073_, f_91074_, eye, to, new AABB(eye, to).inflate(1.0), e -> e instanceof LivingEntity && !e.isSpectator());
        if (hit != null) crosshairPickEntity = hit.getEntity();
    }

    /** One client tick between ClientTickEvent START and END (key presses are handled there): ticks the open screen. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        pick();
        if (screen != null) screen.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
