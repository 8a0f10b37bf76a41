// Stand-in for Forge's net.minecraftforge.client.event.TextureStitchEvent (RSMC host stand-in).
package net.minecraftforge.client.event;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class TextureStitchEvent extends Event {
    private final ResourceLocation atlas;

    public TextureStitchEvent(ResourceLocation atlas) {
        this.atlas = atlas;
    }

    public ResourceLocation getAtlasLocation() {
        return atlas;
    }

    public static class Pre extends TextureStitchEvent {
        private final Set<ResourceLocation> sprites;

        public Pre(ResourceLocation atlas, Set<ResourceLocation> sprites) {
            super(atlas);
            this.sprites = sprites;
        }

        public boolean addSprite(ResourceLocation sprite) {
            return sprites.add(sprite);
        }
    }
}
