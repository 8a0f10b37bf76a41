// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour (RSMC host stand-in).
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** The behaviour every block shares, driven by its {@link Properties}; the overridable members of a block. */
public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    final Properties properties;
    final Material material;
    private ResourceLocation lootTable;

    public BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.material = properties.material;
    }

    // ---- interaction ----

    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return use(state, level, pos, player, hand, hit);
    }

    /** Share of the block broken per tick by this player: dig speed (Forge's BreakSpeed) / hardness / 30 (or / 100 without the right tool). */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float hardness = state.getDestroySpeed(level, pos);
        if (hardness == -1.0F) return 0.0F;
        ItemStack tool = player.m_21205_();
        boolean empty = tool.m_41619_();
        float speed = player.getDigSpeed(state, pos);
        boolean correct = !state.requiresCorrectToolForDrops() || (!empty && tool.m_41720_().m_8096_(state));
        return speed / hardness / (correct ? 30.0F : 100.0F);
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // An ordinary block does nothing to entities inside it; blocks such as fire override this.
    }

    public void m_6810_(BlockState oldState, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (oldState.getBlock() instanceof net.minecraft.world.level.block.EntityBlock && !oldState.is(newState.getBlock())) {
            level.removeBlockEntity(pos);
        }
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public void m_8101_(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack) {
        // Plain blocks drop nothing extra after breaking (ores override this to give experience).
    }

    // ---- shapes and light ----

    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.box(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getShape(state, level, pos, context);
    }

    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.empty();
    }

    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return !properties.canOcclude && state.getFluidState().isEmpty();
    }

    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return properties.canOcclude ? 0.2F : 1.0F; }

    public PushReaction m_5537_(BlockState state) { return material.getPushReaction(); }

    /** A random tick of the block (only for randomly ticking blocks); nothing happens by default. */
    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, java.util.Random random) {}

    public FluidState m_5888_(BlockState state) { return Fluids.EMPTY.m_76145_(); }

    // ---- drops ----

    /** Loot table id: blocks/<name> of the block's registry name; the empty table for blocks without drops. */
    public ResourceLocation m_60589_() {
        if (lootTable == null) {
            ResourceLocation key = Registry.BLOCK.getKey((Block) this);
            if (properties.noDrops || key == null) return BuiltInLootTables.f_78712_;
            lootTable = new ResourceLocation(key.m_135827_(), "blocks/" + key.m_135815_());
        }
        return lootTable;
    }

    /** Without loot table data, a block drops itself (one of its item) unless its loot table is the empty one. */
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // Unlike Minecraft, which rolls the named loot table with a context built from the
        // builder, this stub never reads the builder, so the tool, its enchantments and the
        // table's conditions change nothing.
        if (m_60589_().equals(BuiltInLootTables.f_78712_)) return List.of();
        ItemStack stack = new ItemStack(((Block) this).asItem(), 1);
        return stack.m_41619_() ? List.of() : List.of(stack);
    }

    // ---- properties ----

    public static class Properties {
        Material material;
        boolean hasCollision = true;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float explosionResistance;
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean isRandomlyTicking;
        boolean canOcclude = true;
        boolean isAir;
        boolean noDrops;

        private Properties(Material material) { this.material = material; }

        public static Properties of(Material material) { return new Properties(material); }

        public static Properties m_60939_(Material material) { return of(material); }

        /** A copy of another block's properties. */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties o = block.properties, p = new Properties(o.material);
            p.hasCollision = o.hasCollision;
            p.soundType = o.soundType;
            p.lightEmission = o.lightEmission;
            p.explosionResistance = o.explosionResistance;
            p.destroyTime = o.destroyTime;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            p.isRandomlyTicking = o.isRandomlyTicking;
            p.canOcclude = o.canOcclude;
            p.isAir = o.isAir;
            p.noDrops = o.noDrops;
            return p;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) { return strength(destroyTime, explosionResistance); }

        public Properties m_60978_(float strength) { return strength(strength, strength); }

        public Properties m_60918_(SoundType soundType) { this.soundType = soundType; return this; }

        public Properties m_60910_() { this.hasCollision = false; this.canOcclude = false; return this; }

        public Properties noOcclusion() { this.canOcclude = false; return this; }

        public Properties m_60955_() { return noOcclusion(); }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) { this.lightEmission = lightEmission; return this; }

        public Properties m_60977_() { this.isRandomlyTicking = true; return this; }

        public Properties m_60999_() { this.requiresCorrectToolForDrops = true; return this; }

        /** Host use: blocks that drop nothing (air, water, barriers). */
        public Properties noDrops() { this.noDrops = true; return this; }

        /** Host use: the air block. */
        public Properties air() { this.isAir = true; return this; }
    }
}
