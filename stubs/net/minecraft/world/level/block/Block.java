// Stand-in for Minecraft's net.minecraft.world.level.block.Block (RSMC host stand-in).
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.ToolAction;
import org.spongepowered.asm.mixin.Mixins;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_CLIENTS = 2;

    public final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;
    private Item item;
    private String descriptionId;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.any());
    }

    // ---- states ----

    public StateDefinition<Block, BlockState> getStateDefinition() { return f_49792_; }

    /** Adds the block's state properties; a plain block has none. */
    public void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public final void m_49959_(BlockState state) { this.defaultState = state; }

    public final BlockState defaultBlockState() { return defaultState; }

    public final BlockState m_49966_() { return defaultBlockState(); }

    public BlockState m_5573_(BlockPlaceContext context) { return defaultBlockState(); }

    // ---- placing and breaking ----

    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // A plain block keeps nothing about who placed it.
    }

    /** Called after the block at pos was destroyed by a player. */
    public void destroy(LevelAccessor level, BlockPos pos, BlockState state) { m_6786_(level, pos, state); }

    public void m_6786_(LevelAccessor level, BlockPos pos, BlockState state) {
        // A plain block has nothing to clean up.
    }

    /** Called once the player has broken the block: drops its resources. */
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        m_49881_(state, level, pos, blockEntity, player, tool);
    }

    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        playerDestroy(level, player, pos, state, blockEntity, tool);
    }

    public void m_7100_(BlockState state, Level level, BlockPos pos, java.util.Random random) {
        // Client-side particles: a plain block shows none.
    }

    /**
     * Forge decides by plant type and soil; here the plant is ignored.
     */
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        return state.m_60767_().m_76333_();
    }

    /** The state a tool turns this one into (stripping, tilling...), or null when the tool does nothing here. */
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
        // Always null here; Forge's default gives the vanilla strip, flatten and till results.
        return null;
    }

    // ---- drops ----

    /** The drops of this state broken at pos by entity with tool, from the block's {@code m_7381_}. */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        // Entity and tool are not passed on, unlike the game, so tool-dependent loot cannot see
        // them.
        LootContext.Builder builder = new LootContext.Builder(level)
            .m_78972_(LootContextParams.f_81460_, new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5))
            .m_78972_(LootContextParams.f_81461_, state)
            .withOptionalParameter(LootContextParams.BLOCK_ENTITY, blockEntity);
        return state.getDrops(builder);
    }

    /** Computes the drops of a broken block and spawns them as item entities in the level (hook point for mixins). */
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        if (Mixins.inject(Block.class, "dropResources", "HEAD", null, null, state, level, pos, blockEntity, entity, tool).isCancelled()) return;
        if (level instanceof ServerLevel server) {
            for (ItemStack stack : m_49874_(state, server, pos, blockEntity, entity, tool)) m_49840_(level, pos, stack);
            state.m_60612_(server, pos, tool);
        }
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        dropResources(state, level, pos, blockEntity, entity, tool);
    }

    /** Spawns the stack as an item entity near the middle of pos. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // No doTileDrops check here; the game drops nothing when that rule is off.
        if (level.f_46443_ || stack.m_41619_()) return;
        java.util.Random r = level.f_46441_;
        double x = pos.m_123341_() + 0.5 + (r.nextDouble() - 0.5) * 0.5;
        double y = pos.m_123342_() + 0.5 + (r.nextDouble() - 0.5) * 0.5 - 0.125;
        double z = pos.m_123343_() + 0.5 + (r.nextDouble() - 0.5) * 0.5;
        level.m_7967_(new ItemEntity(level, x, y, z, stack));
    }

    /** Spawns an experience orb worth amount at the middle of pos. */
    public void popExperience(ServerLevel level, BlockPos pos, int amount) {
        // One orb, no rule check; the game checks doTileDrops and splits the amount into orbs.
        if (amount > 0) level.m_7967_(new ExperienceOrb(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, amount));
    }

    public void m_49805_(ServerLevel level, BlockPos pos, int amount) { popExperience(level, pos, amount); }

    // ---- shapes ----

    /** A shape given in sixteenths of a block. */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return m_49796_(x1, y1, z1, x2, y2, z2);
    }

    // ---- names and item ----

    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation key = Registry.BLOCK.getKey(this);
            if (key == null) return "block.unregistered";
            descriptionId = "block." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    public MutableComponent getName() { return new TranslatableComponent(getDescriptionId()); }

    public MutableComponent m_49954_() { return getName(); }

    /** The item of this block: the block item registered for it (found once, by name or by scanning the items), made and registered when there is none. */
    @Override
    public Item asItem() {
        if (defaultBlockState().isAir()) return Items.AIR;
        if (item == null) {
            ResourceLocation key = Registry.BLOCK.getKey(this);
            Item byName = key == null ? null : Registry.ITEM.get(key);
            if (byName instanceof BlockItem bi && bi.getBlock() == this) item = byName;
            if (item == null) {
                for (Item i : Registry.ITEM) {
                    if (i instanceof BlockItem bi && bi.getBlock() == this) { item = i; break; }
                }
            }
            // The game never makes an item: a block without one gives air.
            if (item == null && key != null) {
                item = new BlockItem(this, new Item.Properties());
                Registry.register(Registry.ITEM, key, item);
            }
        }
        return item != null ? item : Items.AIR;
    }

    @Override
    public Item m_5456_() { return asItem(); }

    @Override
    public String toString() { return "Block{" + Registry.BLOCK.getKey(this) + "}"; }
}
