// Stand-in for Minecraft's net.minecraft.world.entity.EntityType (RSMC host stand-in).
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> implements EntityTypeTest<Entity, T> {
    private static final MobCategory MON = MobCategory.MONSTER, CRE = MobCategory.CREATURE, MISC = MobCategory.MISC;

    public static final EntityType<Player> PLAYER = reg("player", Builder.<Player>createNothing(MISC).sized(0.6F, 1.8F), null);
    public static final EntityType<Player> f_20532_ = PLAYER;
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = reg("experience_orb", Builder.<ExperienceOrb>of(ExperienceOrb::new, MISC).sized(0.5F, 0.5F), null);
    public static final EntityType<ItemEntity> ITEM = reg("item", Builder.<ItemEntity>of(ItemEntity::new, MISC).sized(0.25F, 0.25F), null);
    public static final EntityType<ArmorStand> ARMOR_STAND = reg("armor_stand", Builder.<ArmorStand>of(ArmorStand::new, MISC).sized(0.5F, 1.975F), null);
    public static final EntityType<Villager> VILLAGER = reg("villager", Builder.<Villager>of(Villager::new, MISC).sized(0.6F, 1.95F), null);
    public static final EntityType<Villager> f_20492_ = VILLAGER;
    /**
     * Every hostile type here is built on the generic Monster factory, so create gives a plain
     * Monster, unlike Minecraft, where each such type has its own entity class such as Zombie or
     * Skeleton.
     */
    public static final EntityType<Monster> ZOMBIE = monster("zombie", 0.6F, 1.95F, MobType.UNDEAD);
    public static final EntityType<Monster> f_20501_ = ZOMBIE;
    public static final EntityType<Monster> f_20458_ = monster("husk", 0.6F, 1.95F, MobType.UNDEAD);
    public static final EntityType<Monster> f_20562_ = monster("drowned", 0.6F, 1.95F, MobType.UNDEAD);
    public static final EntityType<Monster> f_20530_ = monster("zombie_villager", 0.6F, 1.95F, MobType.UNDEAD);
    public static final EntityType<Monster> f_20531_ = monster("zombified_piglin", 0.6F, 1.95F, MobType.UNDEAD);
    public static final EntityType<Monster> f_20524_ = monster("skeleton", 0.6F, 1.99F, MobType.UNDEAD);
    public static final EntityType<Monster> f_20481_ = monster("stray", 0.6F, 1.99F, MobType.UNDEAD);
    public static final EntityType<Monster> WITHER_SKELETON = monster("wither_skeleton", 0.7F, 2.4F, MobType.UNDEAD);
    public static final EntityType<Monster> f_20497_ = WITHER_SKELETON;
    public static final EntityType<Monster> f_20496_ = monster("wither", 0.9F, 3.5F, MobType.UNDEAD);
    public static final EntityType<Monster> f_20500_ = monster("zoglin", 1.3965F, 1.4F, MobType.UNDEAD);
    public static final EntityType<Monster> f_20558_ = monster("creeper", 0.6F, 1.7F, MobType.UNDEFINED);
    public static final EntityType<Monster> f_20479_ = monster("spider", 1.4F, 0.9F, MobType.ARTHROPOD);
    public static final EntityType<Monster> f_20554_ = monster("cave_spider", 0.7F, 0.5F, MobType.ARTHROPOD);
    public static final EntityType<Monster> ENDERMAN = monster("enderman", 0.6F, 2.9F, MobType.UNDEFINED);
    public static final EntityType<Monster> PIGLIN = monster("piglin", 0.6F, 1.95F, MobType.UNDEFINED);
    public static final EntityType<Monster> f_20512_ = monster("piglin_brute", 0.6F, 1.95F, MobType.UNDEFINED);
    public static final EntityType<Monster> f_20513_ = monster("pillager", 0.6F, 1.95F, MobType.ILLAGER);
    public static final EntityType<Monster> f_20568_ = monster("evoker", 0.6F, 1.95F, MobType.ILLAGER);
    public static final EntityType<Monster> f_20455_ = monster("guardian", 0.85F, 0.85F, MobType.WATER);
    public static final EntityType<Monster> f_20563_ = monster("elder_guardian", 1.9975F, 1.9975F, MobType.WATER);
    public static final EntityType<Mob> f_20453_ = reg("ghast", Builder.<Mob>of(Mob::new, MON).sized(4.0F, 4.0F), MobType.UNDEFINED);
    public static final EntityType<Mob> ENDER_DRAGON = reg("ender_dragon", Builder.<Mob>of(Mob::new, MON).sized(16.0F, 8.0F), MobType.UNDEFINED);
    public static final EntityType<Slime> f_20526_ = reg("slime", Builder.<Slime>of(Slime::new, MON).sized(2.04F, 2.04F), MobType.UNDEFINED);
    public static final EntityType<Slime> f_20468_ = reg("magma_cube", Builder.<Slime>of(Slime::new, MON).sized(2.04F, 2.04F), MobType.UNDEFINED);
    public static final EntityType<Phantom> f_20509_ = reg("phantom", Builder.<Phantom>of(Phantom::new, MON).sized(0.9F, 0.5F), MobType.UNDEAD);
    public static final EntityType<AgeableMob> f_20557_ = animal("cow", 0.9F, 1.4F, MobType.UNDEFINED);
    public static final EntityType<AgeableMob> f_20504_ = animal("mooshroom", 0.9F, 1.4F, MobType.UNDEFINED);
    public static final EntityType<AgeableMob> f_20520_ = animal("sheep", 0.9F, 1.3F, MobType.UNDEFINED);
    public static final EntityType<AgeableMob> f_20555_ = animal("chicken", 0.4F, 0.7F, MobType.UNDEFINED);
    public static final EntityType<AgeableMob> f_20507_ = animal("panda", 1.3F, 1.25F, MobType.UNDEFINED);
    public static final EntityType<AgeableMob> f_20514_ = animal("polar_bear", 1.4F, 1.4F, MobType.UNDEFINED);
    public static final EntityType<AgeableMob> f_20525_ = animal("skeleton_horse", 1.3965F, 1.6F, MobType.UNDEAD);
    public static final EntityType<AgeableMob> f_20502_ = animal("zombie_horse", 1.3965F, 1.6F, MobType.UNDEAD);
    public static final EntityType<PathfinderMob> f_20460_ = pathfinder("iron_golem", MISC, 1.4F, 2.7F, MobType.UNDEFINED);
    public static final EntityType<PathfinderMob> f_20528_ = pathfinder("snow_golem", MISC, 0.7F, 1.9F, MobType.UNDEFINED);
    public static final EntityType<PathfinderMob> f_20480_ = pathfinder("squid", MobCategory.WATER_CREATURE, 0.8F, 0.8F, MobType.WATER);
    public static final EntityType<PathfinderMob> f_147034_ = pathfinder("glow_squid", MobCategory.WATER_CREATURE, 0.8F, 0.8F, MobType.WATER);
    public static final EntityType<PathfinderMob> f_20556_ = pathfinder("cod", MobCategory.WATER_AMBIENT, 0.5F, 0.3F, MobType.WATER);
    public static final EntityType<PathfinderMob> f_20519_ = pathfinder("salmon", MobCategory.WATER_AMBIENT, 0.7F, 0.4F, MobType.WATER);
    public static final EntityType<PathfinderMob> f_20516_ = pathfinder("pufferfish", MobCategory.WATER_AMBIENT, 0.7F, 0.7F, MobType.WATER);
    public static final EntityType<PathfinderMob> f_20489_ = pathfinder("tropical_fish", MobCategory.WATER_AMBIENT, 0.5F, 0.4F, MobType.WATER);
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = reg("firework_rocket", Builder.<FireworkRocketEntity>of(FireworkRocketEntity::new, MISC).sized(0.25F, 0.25F), null);
    public static final EntityType<Mob> f_20549_ = reg("bat", Builder.<Mob>of(Mob::new, MobCategory.AMBIENT).sized(0.5F, 0.9F), MobType.UNDEFINED);

    private static <T extends Entity> EntityType<T> reg(String name, Builder<T> builder, MobType mobType) {
        EntityType<T> type = builder.build(name);
        // The MobType is stored on the type in this stub, while Minecraft reports it per entity
        // through LivingEntity.getMobType.
        type.mobType = mobType == null ? MobType.UNDEFINED : mobType;
        return Registry.register(Registry.ENTITY_TYPE, "minecraft:" + name, type);
    }

    private static EntityType<Monster> monster(String name, float w, float h, MobType t) { return reg(name, Builder.<Monster>of(Monster::new, MON).sized(w, h), t); }
    private static EntityType<AgeableMob> animal(String name, float w, float h, MobType t) { return reg(name, Builder.<AgeableMob>of(AgeableMob::new, CRE).sized(w, h), t); }
    private static EntityType<PathfinderMob> pathfinder(String name, MobCategory c, float w, float h, MobType t) { return reg(name, Builder.<PathfinderMob>of(PathfinderMob::new, c).sized(w, h), t); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final boolean fireImmune;
    private final kotlin.jvm.functions.Function2<PlayMessages.SpawnEntity, Level, T> customClientFactory;
    private MobType mobType = MobType.UNDEFINED;
    private String descriptionId;
    private Component description;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune,
                      kotlin.jvm.functions.Function2<PlayMessages.SpawnEntity, Level, T> customClientFactory) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
        this.customClientFactory = customClientFactory;
    }

    public static ResourceLocation getKey(EntityType<?> type) { return Registry.ENTITY_TYPE.getKey(type); }

    public static Optional<EntityType<?>> byString(String name) {
        // A malformed name makes the ResourceLocation constructor throw here, unlike Minecraft,
        // which parses with tryParse and gives an empty Optional.
        return Optional.ofNullable(Registry.ENTITY_TYPE.get(new ResourceLocation(name)));
    }

    /** Makes a new entity of this type in the level (not yet added to it); null for types without a factory (players). */
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    public T customClientSpawn(PlayMessages.SpawnEntity message, Level level) {
        return customClientFactory == null ? create(level) : customClientFactory.invoke(message, level);
    }

    /** Creates, places, sets up (finalizeSpawn for mobs) and adds an entity to the level. */
    public T spawn(ServerLevel level, CompoundTag itemTag, Component customName, Player player, BlockPos pos,
                   MobSpawnType spawnType, boolean alignPosition, boolean invertY) {
        T entity = create(level);
        if (entity == null) return null;
        // Aligning adds a fixed 1.0 and invertY is ignored in this stub, unlike Minecraft, which
        // derives the offset from the collision shape of the block at the position.
        double y = alignPosition ? pos.getY() + 1.0 : pos.getY();
        entity.moveTo(pos.getX() + 0.5, y, pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.f_20885_ = mob.getYRot();
            // The difficulty has zero inhabited time and moon phase here, unlike Minecraft, which
            // takes it from getCurrentDifficultyAt for the spawn position.
            mob.m_6518_(level, new DifficultyInstance(level.getDifficulty(), level.getGameTime(), 0L, 0.0F), spawnType, null, itemTag);
        }
        // The EntityTag is merged with no operator check and the player argument is unused, unlike
        // Minecraft, which refuses the tag for some types unless the player is an operator.
        if (itemTag != null && itemTag.m_128441_("EntityTag")) {
            CompoundTag saved = entity.saveWithoutId(new CompoundTag());
            UUID uuid = entity.getUUID();
            CompoundTag extra = itemTag.getCompound("EntityTag");
            for (String key : extra.getAllKeys()) saved.put(key, extra.get(key));
            entity.setUUID(uuid);
            entity.load(saved);
        }
        if (customName != null) entity.setCustomName(customName);
        // Passengers are not added and no ambient sound plays, unlike Minecraft, which uses
        // addFreshEntityWithPassengers and then calls playAmbientSound on mobs.
        level.addFreshEntity(entity);
        return entity;
    }

    public T m_20655_(ServerLevel level, CompoundTag itemTag, Component customName, Player player, BlockPos pos,
                      MobSpawnType spawnType, boolean alignPosition, boolean invertY) {
        return spawn(level, itemTag, customName, player, pos, spawnType, alignPosition, invertY);
    }

    public MobCategory getCategory() { return category; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public boolean fireImmune() { return fireImmune; }
    public MobType getMobType() { return mobType; }

    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation key = getRegistryName();
            // An unregistered type gives "entity.unregistered", unlike Minecraft, which gives
            // "entity.unregistered_sadface".
            descriptionId = key == null ? "entity.unregistered" : "entity." + key.getNamespace() + "." + key.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    public Component getDescription() {
        if (description == null) description = new TranslatableComponent(getDescriptionId());
        return description;
    }

    public Component m_20676_() { return getDescription(); }

    public String toShortString() {
        ResourceLocation key = getRegistryName();
        return key == null ? "unregistered" : key.getPath();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T tryCast(Entity entity) { return entity != null && entity.getType() == this ? (T) entity : null; }

    @Override public Class<? extends Entity> getBaseClass() { return Entity.class; }

    @Override public String toString() { return getDescriptionId(); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean fireImmune;
        private kotlin.jvm.functions.Function2<PlayMessages.SpawnEntity, Level, T> customClientFactory;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return of(factory, category); }
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) { return new Builder<>(null, category); }

        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> m_20699_(float width, float height) { return sized(width, height); }
        public Builder<T> fireImmune() { fireImmune = true; return this; }

        public Builder<T> setCustomClientFactory(kotlin.jvm.functions.Function2<PlayMessages.SpawnEntity, Level, T> factory) {
            customClientFactory = factory;
            return this;
        }

        public EntityType<T> build(String name) { return new EntityType<>(factory, category, width, height, fireImmune, customClientFactory); }
        public EntityType<T> m_20712_(String name) { return build(name); }
    }
}
