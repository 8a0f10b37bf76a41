// Stand-in for Forge's net.minecraftforge.client.ClientRegistry (RSMC host stand-in).
package net.minecraftforge.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public class ClientRegistry {
    public static void registerKeyBinding(KeyMapping key) {
        Minecraft.getInstance().options.keyMappings.add(key);
    }
}
