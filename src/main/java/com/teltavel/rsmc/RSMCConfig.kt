/*
 * Declares the mod's settings on three Forge config builders (common, client and server), placing
 * each entry in a section by pushing path segments, defining a value and popping back out. The
 * top-level properties and the nested objects hold the value handles that other code reads and
 * writes. loadConfigs first touches each nested object so its definitions reach the builders, then
 * builds each builder into a spec, registers it with Forge and binds it to its own TOML file.
 * Ui.Config.update writes layout changes back through the same handles.
 */
package com.teltavel.rsmc

import com.electronwill.nightconfig.core.file.CommentedFileConfig
import com.electronwill.nightconfig.core.io.WritingMode
import com.teltavel.rsmc.client.armorhud.gui.widgets.ArmorRenderWidget
import com.teltavel.rsmc.client.armorhud.gui.widgets.ListStyleWidget
import com.teltavel.rsmc.client.armorhud.gui.widgets.RSMCStyleArmorWidget
import com.teltavel.rsmc.client.armorhud.gui.widgets.SlimListStyleWidget
import com.teltavel.rsmc.client.inventoryhud.InventoryRenderWidgetBase
import com.teltavel.rsmc.client.inventoryhud.widgets.HorizontalInventoryWidget
import com.teltavel.rsmc.client.inventoryhud.widgets.VerticalInventoryWidget
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import java.nio.file.Path
import net.minecraftforge.common.ForgeConfigSpec
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.loading.FMLPaths

object RSMCConfig {

    /**
     * Collects the entries for the common file. Every push on this builder is matched by pops in
     * the same expression, so the next definition starts again at the root path.
     */
    private val common: ForgeConfigSpec.Builder = ForgeConfigSpec.Builder()
    /**
     * Holds the ui, armor hud and inventory hud sections.
     */
    private val client: ForgeConfigSpec.Builder = ForgeConfigSpec.Builder()
    /**
     * Holds the discord and misc sections.
     */
    private val server: ForgeConfigSpec.Builder = ForgeConfigSpec.Builder()

    /**
     * Each constant carries the widget object for that style. The config stores only the
     * constant's name, and readers reach the widget through this property.
     */
    enum class ArmorRenderStyle(val widget: ArmorRenderWidget) {
        LIST(ListStyleWidget),
        SLIM_LIST(SlimListStyleWidget),
        RSMC(RSMCStyleArmorWidget)
    }

    enum class InventoryRenderStyle(val widget: InventoryRenderWidgetBase) {
        VERTICAL(VerticalInventoryWidget),
        HORIZONTAL(HorizontalInventoryWidget)
    }

    /**
     * Horizontal and vertical anchors are stored per element as a pair in Ui.Config.alignment.
     */
    enum class GuiHAlign {
        LEFT,
        CENTER,
        RIGHT
    }
    enum class GuiVAlign {
        TOP,
        MIDDLE,
        BOTTOM
    }


    /**
     * The path is prayer.ectofuntus.enable. The also block pops both levels after define returns,
     * so the handle is still returned while the builder path is reset.
     */
    val enableEctofuntus: ForgeConfigSpec.BooleanValue = common
        .push("prayer")
        .push("ectofuntus")
        .define("enable", true)
        .also { common.pop().pop() }

    /**
     * Allowed range is 1 to Int.MAX_VALUE with a default of 128; the lower bound keeps zero and
     * negatives out of range.
     */
    val ectofuntusChance: ForgeConfigSpec.IntValue = common
        .push("prayer")
        .push("ectofuntus")
        .defineInRange("chance", 128, 1, Int.MAX_VALUE)
        .also { common.pop().pop() }

    /**
     * Several entries share the runecrafting section, but each one pushes and pops it on its own.
     */
    val enableRuneAltarRuins: ForgeConfigSpec.BooleanValue = common
        .push("runecrafting")
        .define("enableRuneAltarRuins", true)
        .also { common.pop() }

    val runeRuinsChance: ForgeConfigSpec.IntValue = common
        .push("runecrafting")
        .defineInRange("runeRuinsChance", 128, 1, Int.MAX_VALUE)
        .also { common.pop() }

    /**
     * defineEnum stores the constant's name in the file, with PRESET as the default.
     */
    val runeAltarGenerationType: ForgeConfigSpec.EnumValue<RuneAltarRuinsFeature.GenerationType> = common
        .push("runecrafting")
        .defineEnum("runeAltarGenerationType", RuneAltarRuinsFeature.GenerationType.PRESET)
        .also { common.pop() }

    val enableRuneEssencePortals: ForgeConfigSpec.BooleanValue = common
        .push("runecrafting")
        .define("enableRuneEssencePortals", true)
        .also { common.pop() }

    val runeEssencePortalChance: ForgeConfigSpec.IntValue = common
        .push("runecrafting")
        .defineInRange("runeEssencePortalChance", 128, 1, Int.MAX_VALUE)
        .also { common.pop() }

    val mobsOnlyDropItemsFromCombat: ForgeConfigSpec.BooleanValue = common
        .push("mobs")
        .define("mobsOnlyDropItemsFromCombat", true)
        .also { common.pop() }

    /**
     * Defined on the server builder. The default is the four-character text "null", not a null
     * reference, so readers always get a String.
     */
    val dropsWebhook: ForgeConfigSpec.ConfigValue<String> = server
        .push("discord")
        .define("dropsWebhook", "null")
        .also { server.pop() }

    val serverBlockCrafting: ForgeConfigSpec.BooleanValue = server
        .push("misc")
        .define("serverBlockCrafting", true)
        .also { server.pop() }

    val capExperienceCurve: ForgeConfigSpec.BooleanValue = common
        .push("skills")
        .define("capExperienceCurve", true)
        .also { common.pop() }


    /**
     * The builder splits each dotted key into a vanilla section plus the key, so these need no
     * push or pop. Quartz is the only one that defaults to true.
     */
    object Vanilla {
        val enableCoal: ForgeConfigSpec.BooleanValue = common
            .define("vanilla.enableCoal", false)
        val enableCopper: ForgeConfigSpec.BooleanValue = common
            .define("vanilla.enableCopper", false)
        val enableIron: ForgeConfigSpec.BooleanValue = common
            .define("vanilla.enableIron", false)
        val enableGold: ForgeConfigSpec.BooleanValue = common
            .define("vanilla.enableGold", false)
        val enableRedstone: ForgeConfigSpec.BooleanValue = common
            .define("vanilla.enableRedstone", false)
        val enableDiamond: ForgeConfigSpec.BooleanValue = common
            .define("vanilla.enableDiamond", false)
        val enableLapis: ForgeConfigSpec.BooleanValue = common
            .define("vanilla.enableLapis", false)
        val enableEmerald: ForgeConfigSpec.BooleanValue = common
            .define("vanilla.enableEmerald", false)
        val enableQuartz: ForgeConfigSpec.BooleanValue = common
            .define("vanilla.enableQuartz", true)
        val enableAncientDebris: ForgeConfigSpec.BooleanValue = common
            .define("vanilla.enableAncientDebris", false)
    }

    object Ores {
        /**
         * Defines one ore's section at ores.<name> in the common file. Every instance adds the
         * keys maxVein, maxHeight, count and enabled there.
         */
        class Config(
            private val name: String,
            defaultMaxVein: Int,
            defaultMaxHeight: Int,
            defaultCount: Int,
            defaultEnabled: Boolean = true
        ) {
            /**
             * Property initializers and the init block run in declaration order, so the keys are
             * defined as maxVein, maxHeight, count, then enabled. For copper this gives maxVein 8,
             * maxHeight 128, count 16 and enabled true.
             */
            val maxVein = getInt("maxVein", defaultMaxVein, 0, 128)
            val maxHeight = getInt("maxHeight", defaultMaxHeight, -64, 320)
            val count = getInt("count", defaultCount, 0, 128)
            val enabled: ForgeConfigSpec.BooleanValue

            init {
                enabled = common
                    .push("ores")
                    .push(name)
                    .define("enabled", defaultEnabled)
                    .also { common.pop().pop() }
            }

            /**
             * Pushes ores and then name, defines a bounded int, and pops both levels, so every
             * call leaves the builder at the root. A non-null comment is handed to the builder
             * first; no caller here passes one.
             */
            private fun getInt(
                key: String,
                defaultValue: Int,
                min: Int,
                max: Int,
                comment: String? = null
            ): ForgeConfigSpec.IntValue {
                if (comment != null) {
                    common.comment(comment)
                }

                return common
                    .push("ores")
                    .push(name)
                    .defineInRange(key, defaultValue, min, max)
                    .also { common.pop().pop() }
            }
        }

        /**
         * All three numbers are 0, which the 0-based ranges for maxVein and count allow.
         */
        val essence = Config("essence", 0, 0, 0)

        val copper = Config("copper", 8, 128, 16)

        val tin = Config("tin", 8, 128, 16)

        val iron = Config("iron", 8, 64, 8)

        val silver = Config("silver", 4, 64, 4)

        val coal = Config("coal", 16, 64, 8)

        val gold = Config("gold", 4, 64, 4)

        val gem = Config("gem", 4, 64, 4)

        val mithril = Config("mithril", 8, 48, 4)

        val adamant = Config("adamant", 4, 32, 2)

        val rune = Config("rune", 4, 16, 2)

        /**
         * A maxHeight of 0 lies inside the -64..320 range.
         */
        val dragon = Config("dragon", 4, 0, 1)
    }

    object Ui {
        /**
         * Defines one HUD element's section at ui.<name> in the client file. The section holds
         * align and offset subsections plus enabled (default true) and locked (default false). The
         * name is used as the section key as written, spaces included.
         */
        class Config(
            private val name: String,
            val defaultHAlign: GuiHAlign,
            val defaultVAlign: GuiVAlign,
            val defaultHOffset: Double,
            val defaultVOffset: Double,
            comment: String? = null,
        ) {
            val alignment: Pair<ForgeConfigSpec.EnumValue<GuiHAlign>, ForgeConfigSpec.EnumValue<GuiVAlign>>
            val offset: Pair<ForgeConfigSpec.DoubleValue, ForgeConfigSpec.DoubleValue>
            val enabled: ForgeConfigSpec.BooleanValue
            val locked: ForgeConfigSpec.BooleanValue

            init {
                // The comment is handed to the builder while the path is ui.<name>. The two pops
                // return the builder to the root before the definitions below.
                if (comment != null) {
                    client
                        .push("ui")
                        .push(name)
                        .comment(comment)
                        .also { client.pop().pop() }
                }

                // These calls define the subsections in this order: align, offset, enabled, then
                // locked.
                alignment = getAlign(defaultHAlign, defaultVAlign)
                offset = getOffset(defaultHOffset, defaultVOffset)

                enabled = getBoolean("enabled", true)

                locked = getBoolean("locked", false)
            }

            private fun getOffset(
                hOffset: Double,
                vOffset: Double,
                comment: String? = null
            ): Pair<ForgeConfigSpec.DoubleValue, ForgeConfigSpec.DoubleValue> {
                if (comment != null) client.comment(comment)

                return client
                    .push("ui")
                    .push(name)
                    .push("offset")
                    .run {
                        // The first value in the pair is the horizontal offset and the second is
                        // the vertical one, each limited to -9999.0..9999.0. The run block
                        // executes on the builder after the three pushes, so both keys sit under
                        // ui.<name>.offset.
                        defineInRange("horizontal", hOffset, -9999.0, 9999.0) to
                                defineInRange("vertical", vOffset, -9999.0, 9999.0)
                    }.also {
                        // The three pops undo the pushes of offset, name and ui.
                        client.pop().pop().pop()
                    }
            }

            private fun getAlign(
                hAlign: GuiHAlign,
                vAlign: GuiVAlign,
                comment: String? = null
            ): Pair<ForgeConfigSpec.EnumValue<GuiHAlign>, ForgeConfigSpec.EnumValue<GuiVAlign>> {
                if (comment != null) client.comment(comment)

                // This has the same shape as getOffset but defines enum values under
                // ui.<name>.align. The defaults come from the constructor.
                return client
                    .push("ui")
                    .push(name)
                    .push("align")
                    .run { defineEnum("horizontal", hAlign) to defineEnum("vertical", vAlign) }
                    .also { client.pop().pop().pop() }
            }

            private fun getBoolean(
                key: String,
                defaultValue: Boolean,
                comment: String? = null
            ): ForgeConfigSpec.BooleanValue {
                if (comment != null) client.comment(comment)

                return client
                    .push("ui")
                    .push(name)
                    .define(key, defaultValue)
                    .also { client.pop().pop() }
            }

            /**
             * Alignment and offset are always written. enabled and locked are written only when
             * they are passed.
             */
            fun update(
                alignment: Pair<GuiHAlign, GuiVAlign>,
                offset: Pair<Double, Double>,
                enabled: Boolean? = null,
                locked: Boolean? = null
            ) {
                this.alignment.first.set(alignment.first)
                this.alignment.second.set(alignment.second)
                this.offset.first.set(offset.first)
                this.offset.second.set(offset.second)

                // A null argument leaves the stored value unchanged.
                enabled?.let(this.enabled::set)
                locked?.let(this.locked::set)
            }
        }

        /**
         * For example, this creates the "Armor HUD" section with align LEFT/BOTTOM and offset
         * 5.0/-5.0.
         */
        val armorHud = Config("Armor HUD", GuiHAlign.LEFT, GuiVAlign.BOTTOM, 5.0, -5.0)

        val inventoryHud = Config("Inventory HUD", GuiHAlign.RIGHT, GuiVAlign.BOTTOM, -2.0, -2.0)

        val coinCount = Config("Coin Count", GuiHAlign.RIGHT, GuiVAlign.TOP, -2.0, 2.0)

        val selectedSpell = Config("Selected Spell", GuiHAlign.CENTER, GuiVAlign.BOTTOM, 103.0, -48.0)

        val spellSelection = Config("Spell Selection", GuiHAlign.CENTER, GuiVAlign.MIDDLE, 0.0, 0.0)

        val cooldowns = Config("Cooldowns", GuiHAlign.CENTER, GuiVAlign.BOTTOM, 134.0, -2.0)

        val exp = Config("Experience Bar", GuiHAlign.CENTER, GuiVAlign.TOP, 0.0, 20.0)

        val meleeType = Config("Melee Type", GuiHAlign.CENTER, GuiVAlign.BOTTOM, 159.0, -51.0)

        val assignments = Config("Assignments", GuiHAlign.LEFT, GuiVAlign.TOP, 2.0, 0.0)

        val health = Config("Health Bar", GuiHAlign.CENTER, GuiVAlign.BOTTOM, -51.0, -34.0)

        val prayer = Config("Prayer Bar", GuiHAlign.CENTER, GuiVAlign.BOTTOM, -51.0, -46.0)

        val stamina = Config("Stamina Bar", GuiHAlign.CENTER, GuiVAlign.BOTTOM, 49.0, -34.0)

        val special = Config("Special Bar", GuiHAlign.CENTER, GuiVAlign.BOTTOM, 49.0, -46.0)

        val air = Config("Air Bar", GuiHAlign.CENTER, GuiVAlign.BOTTOM, 49.0, -58.0)

        val minigames = Config("Minigames", GuiHAlign.RIGHT, GuiVAlign.TOP, -6.0, 20.0)
    }

    object ArmorHud {
        /**
         * Each property goes through get, so whatever RSMCConfigArmorHudStyleClosure and the other
         * RSMCConfigArmorHud values define lands in the "armor hud" section of the client file.
         */
        val style: ForgeConfigSpec.EnumValue<ArmorRenderStyle> = get(RSMCConfigArmorHudStyleClosure)
        val scale: ForgeConfigSpec.IntValue = get(RSMCConfigArmorHudScaleClosure)
        val slots: Map<String, ForgeConfigSpec.BooleanValue> = get(RSMCConfigArmorHudSlotsClosure)
        val background: ForgeConfigSpec.ConfigValue<String> = get(RSMCConfigArmorHudBackgroundClosure)

        /**
         * get pushes "armor hud", runs the block as an extension on the builder, then pops and
         * returns the block's result.
         */
        private fun <T> get(block: ForgeConfigSpec.Builder.() -> T): T {
            return client.push("armor hud").block().also { client.pop() }
        }
    }

    object InventoryHud {
        val style: ForgeConfigSpec.EnumValue<InventoryRenderStyle> = get(RSMCConfigInventoryHudStyleClosure)
        val scale: ForgeConfigSpec.IntValue = get(RSMCConfigInventoryHudScaleClosure)
        val background: ForgeConfigSpec.ConfigValue<String> = get(RSMCConfigInventoryHudBackgroundClosure)

        private fun <T> get(block: ForgeConfigSpec.Builder.() -> T): T {
            // This works the same way as ArmorHud.get, but under the "inventory hud" section.
            return client.push("inventory hud").block().also { client.pop() }
        }
    }

    /**
     * Call this once, before anything reads the value handles. Each builder is built only after
     * all of its definitions have run.
     */
    fun loadConfigs() {
        // Kotlin objects are initialized on first access. Reading each one here runs its define
        // calls now; otherwise those entries would be missing from the specs built below.
        val ores = Ores
        val vanilla = Vanilla
        val hud = ArmorHud
        val hud1 = InventoryHud
        val ui = Ui

        // The build order only decides which file is set up first, since each spec comes from its
        // own builder.
        common.build().also { spec ->
            loadConfig(spec, ModConfig.Type.COMMON)
        }
        client.build().also { spec ->
            loadConfig(spec, ModConfig.Type.CLIENT)
        }
        server.build().also { spec ->
            loadConfig(spec, ModConfig.Type.SERVER)
        }
    }

    private fun loadConfig(
        config: ForgeConfigSpec,
        type: ModConfig.Type,
    ) {
        // Registers the spec with Forge for the given type. The lines below then also bind the
        // spec to a file loaded here.
        ModLoadingContext.get().registerConfig(type, config)
        // For example, ModConfig.Type.COMMON resolves to rsmc-common.toml inside the Forge config
        // directory.
        val path: Path = FMLPaths.CONFIGDIR.get().resolve("rsmc-${type.name.lowercase()}.toml")
        loadConfig(config, path)
    }

    private inline fun <T> ForgeConfigSpec.Builder.category(
        category: String,
        block: ForgeConfigSpec.Builder.() -> T,
    ): T = run {
        push(category)
        val ret = block()
        pop()
        ret
    }

    private fun loadConfig(config: ForgeConfigSpec, path: Path) {
        // sync makes file reads and writes happen on the calling thread. autosave saves the file
        // after changes, and WritingMode.REPLACE overwrites the whole file on each write.
        val file = CommentedFileConfig.builder(path)
            .sync()
            .autosave()
            .writingMode(WritingMode.REPLACE)
            .build()

        // Reads the existing file if there is one before the spec is attached.
        file.load()
        // Binds the spec to the loaded data, so every value handle defined above reads from and
        // writes to this file.
        config.setConfig(file)
    }
}
