// Stand-in for Minecraft's net.minecraft.client.gui.screens.MenuScreens (RSMC host stand-in): menu type -> screen factory.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }

    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        if (SCREENS.put(type, factory) != null) throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
    }

    public static ScreenConstructor<?, ?> getScreenFactory(MenuType<?> type) {
        return SCREENS.get(type);
    }

    /** Opens the screen registered for the menu's type on the (already open) menu; null when none is registered. */
    @SuppressWarnings("unchecked")
    public static Screen create(AbstractContainerMenu menu, Inventory inventory, Component title) {
        ScreenConstructor<AbstractContainerMenu, ?> factory = (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(menu.getType());
        // Minecraft logs a warning here, but this stub just returns null.
        if (factory == null) return null;
        // Unlike Minecraft, the player's open container menu is not set to this menu.
        Screen screen = factory.create(menu, inventory, title);
        Minecraft.getInstance().setScreen(screen);
        return screen;
    }
}
