// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes (RSMC host stand-in).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeHooks;

/** Attribute suppliers per entity type: those mods gave (Forge's EntityAttributeCreationEvent, kept in ForgeHooks) first. */
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    private static AttributeSupplier fallback;

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = ForgeHooks.getAttributesView().get(type);
        if (s == null) s = SUPPLIERS.get(type);
        if (s != null) return s;
        if (type == EntityType.PLAYER) s = Player.createAttributes().build();
        else if (type == EntityType.ARMOR_STAND) s = LivingEntity.createLivingAttributes().build();
        if (s != null) { SUPPLIERS.put(type, s); return s; }
        // A type with no supplier gets one shared monster attribute set in this stub, unlike
        // Minecraft, whose table simply has no entry for such a type.
        if (fallback == null) fallback = Monster.createMonsterAttributes().build();
        return fallback;
    }

    public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.containsKey(type) || ForgeHooks.getAttributesView().containsKey(type); }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
