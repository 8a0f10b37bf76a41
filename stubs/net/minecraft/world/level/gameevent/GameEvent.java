// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent (RSMC host stand-in).
package net.minecraft.world.level.gameevent;

/** A named event in the world that listeners (sensors) may notice. */
public class GameEvent {
    public static final GameEvent FLUID_PICKUP = new GameEvent("fluid_pickup", 16);
    public static final GameEvent f_157816_ = FLUID_PICKUP;

    private final String name;
    private final int notificationRadius;

    public GameEvent(String name, int notificationRadius) {
        this.name = name;
        this.notificationRadius = notificationRadius;
    }

    public String getName() { return name; }

    public int getNotificationRadius() { return notificationRadius; }

    @Override
    public String toString() { return "Game Event{ " + name + " , " + notificationRadius + "}"; }
}
