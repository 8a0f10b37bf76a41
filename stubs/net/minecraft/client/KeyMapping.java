// Stand-in for Minecraft's net.minecraft.client.KeyMapping (RSMC host stand-in): a key with a pressable state.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping implements Comparable<KeyMapping> {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final String category;
    private int key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.key = keyCode;
        this.category = category;
        ALL.add(this);
    }

    /** Presses or releases every mapping bound to the key code (a press counts one click). */
    public static void set(int keyCode, boolean down) {
        for (KeyMapping mapping : ALL) if (mapping.key == keyCode) mapping.setDown(down);
    }

    public void setDown(boolean down) {
        if (down && !isDown) clickCount++;
        isDown = down;
    }

    /** One full press and release (a key held down stays held). */
    public void press() {
        boolean held = isDown;
        setDown(true);
        setDown(held);
    }

    public boolean isDown() {
        return isDown;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public int getKeyCode() {
        return key;
    }

    public void setKey(int keyCode) {
        key = keyCode;
    }

    @Override
    public int compareTo(KeyMapping other) {
        int c = category.compareTo(other.category);
        return c != 0 ? c : name.compareTo(other.name);
    }
}
