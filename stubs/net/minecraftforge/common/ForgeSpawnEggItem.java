// Stand-in for Forge's net.minecraftforge.common.ForgeSpawnEggItem (RSMC host stand-in).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

/** A spawn egg whose entity type is resolved later (from a RegistryObject); two tint colours. */
public class ForgeSpawnEggItem extends Item {
    private static final List<ForgeSpawnEggItem> EGGS = new ArrayList<>();
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;
    private final int backgroundColor;
    private final int highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.typeSupplier = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        synchronized (EGGS) {
            EGGS.add(this);
        }
    }

    public EntityType<?> getType() {
        return typeSupplier.get();
    }

    /** The tint of layer 0 (background) or 1 (spots). */
    public int m_43211_(int tintIndex) {
        return tintIndex == 0 ? backgroundColor : highlightColor;
    }

    /** Used on a block: spawns the entity on the clicked face and uses up the egg (unless creative). */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (!(context.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        ItemStack stack = context.getItemInHand();
        Player player = context.getPlayer();
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        if (getType().spawn(level, stack.getTag(), null, player, pos, MobSpawnType.SPAWN_EGG, true, false) != null
                && (player == null || !player.isCreative())) {
            stack.shrink(1);
        }
        return InteractionResult.CONSUME;
    }

    /** The egg made for that entity type, or null. */
    public static ForgeSpawnEggItem fromEntityType(EntityType<?> type) {
        synchronized (EGGS) {
            for (ForgeSpawnEggItem egg : EGGS) if (egg.typeSupplier.get() == type) return egg;
        }
        return null;
    }
}
