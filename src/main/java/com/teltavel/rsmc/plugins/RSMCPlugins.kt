/*
 * Finds the mod's own classes in its scan data and builds the plugin runtime from them. Builtin
 * plugins are created and set up, concrete script classes get codecs under builtin names, and data
 * managers are topologically sorted and handed to one plugin manager. Loading gathers zip plugins
 * from a shared directory and then from a world directory, sorts them, and passes them with the
 * builtin plugins and registry access to that manager. Typed getters read values by key from the
 * manager's shared scope properties and return null when a value is absent or has another type.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.id
import com.teltavel.rsmc.packets.RSMCPluginMessage
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.ConfigType
import com.teltavel.rsmc.plugins.api.Plugin
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.ScriptConsole
import com.teltavel.rsmc.plugins.api.SharedObjectScope
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.recursiveGet
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getMapCodec
import com.teltavel.rsmc.plugins.api.script.jsr.JSRObjectProvider
import com.teltavel.rsmc.scripts.getScriptType
import com.teltavel.rsmc.util.toposort
import com.mojang.serialization.MapCodec
import com.typesafe.config.ConfigFactory
import com.typesafe.config.ConfigRenderOptions
import java.io.File
import kotlin.reflect.KClass
import net.minecraft.core.RegistryAccess
import net.minecraft.server.MinecraftServer
import net.minecraft.world.level.storage.LevelResource
import net.minecraftforge.fml.ModList
import org.objectweb.asm.Type

object RSMCPlugins {

    /**
     * Indexes every class in the rsmc mod file's scan result by its ASM type, so subtype checks
     * can look up parent and interface data without loading classes.
     */
    private val classDataMap = ModList.get().getModFileById("rsmc").file.scanResult.classes
        .associateBy { it.clazz() }

    /**
     * Only classes that list BuiltinPlugin among their own direct interfaces are picked up. Each
     * is built through its no-argument constructor and set up once, when the object initialises.
     */
    private val builtinPlugins = classDataMap
        .values
        .filter { Type.getType(BuiltinPlugin::class.java) in it.interfaces() }
        .map { Class.forName(it.clazz().className).getDeclaredConstructor().newInstance() as BuiltinPlugin }
        .onEach { it.setup() }

    // Only classes present in the mod's scan data are considered; anything outside it is not a subtype
    private fun isSubTypeOf(sub: Type, superClass: Type): Boolean {
        val subData = classDataMap[sub] ?: return false

        if (subData.parent() == superClass) {
            return true
        }

        // Direct interfaces are compared first, then each interface's own scan data is searched
        // recursively.
        if (subData.interfaces().any { interfaceData -> interfaceData == superClass } ||
            subData.interfaces().any { interfaceData -> isSubTypeOf(interfaceData, superClass) }
        ) {
            return true
        }

        // Walks up the parent chain. It returns false once a parent is not in the scan data, such
        // as a library or JDK class.
        return isSubTypeOf(subData.parent(), superClass)
    }

    /**
     * Only concrete script classes that are not WrappedScript and have no nested wrapper subclass
     * get a codec. For example, a class Foo whose script type is t is keyed as builtin/t/Foo.
     */
    val builtinScriptCodecs: Map<String, MapCodec<BaseScript>> = getRsmcSubclasses(BaseScript::class)
        .filter { wrapperClass(it) == null }
        .filter { !WrappedScript::class.java.isAssignableFrom(it.java) }
        .associate { getBuiltinName(it) to it.getMapCodec() }

    internal fun wrapperClass(wrapperClass: KClass<out BaseScript>) =
        wrapperClass.java.classes.find { wrapperClass.java.isAssignableFrom(it) }

    private fun <T : Any> getRsmcSubclasses(superClass: KClass<out T>): Sequence<KClass<out T>> {
        val superType = Type.getType(superClass.java)
        return classDataMap
            .values
            .filter { isSubTypeOf(it.clazz(), superType) }
            .map { Class.forName(it.clazz().className).kotlin as KClass<out T> }
            .filterNot { it.isAbstract }
            .asSequence()
    }

    private fun getBuiltinName(builtinName: KClass<out BaseScript>): String {
        val scriptType = builtinName.getScriptType()
        // simpleName is null for anonymous or local classes, so such a class would throw here.
        val simpleName = builtinName.simpleName!!

        return "builtin/$scriptType/$simpleName"
    }

    val sharedObjectScope = SharedObjectScope(ScriptConsole(LOGGER))

    val externalObjectProvider = JSRObjectProvider("js")

    /**
     * Built when the object initialises, so data managers are discovered and sorted at that
     * moment.
     */
    val pluginManager = PluginManager(
        listOf(
            ConfigType("json", id()),
            ConfigType("conf") {
                // The HOCON text is parsed, its substitutions resolved, and the result rendered in
                // concise form. Any failure is logged and yields null instead of propagating.
                try {
                    ConfigFactory.parseString(it)
                        .resolve()
                        .root()
                        .render(ConfigRenderOptions.concise())
                } catch (throwable: Throwable) {
                    LOGGER.error("caught error while resolving HOCON", throwable)
                    null
                }
            },
        ),
        sharedObjectScope,
        LOGGER,
        topoSortedManagers(),
        listOf(externalObjectProvider)
    )

    private fun getDataManagers(): List<DataManager<*>> {
        return getRsmcSubclasses(DataManager::class)
            .mapNotNull(RSMCPluginsDataManagersClosure)
            .filter(RSMCPluginsDataManagersClosure2)
            .toList()
    }

    private fun topoSortedManagers(): List<DataManager<*>> =
        getDataManagers().let {
            it.toposort(RSMCPluginsTopoSortedManagersClosure1x1, RSMCPluginsTopoSortedManagersClosure1x2(it))
        }

    /**
     * Declared as a getter, so every read uses the manager's current shared properties rather than
     * a copy taken at start-up.
     */
    private val sharedProperties get() = pluginManager.sharedScope.properties

    fun getString(key: String) = recursiveGet(sharedProperties, key) as? String

    fun getBoolean(key: String) = recursiveGet(sharedProperties, key) as? Boolean

    fun getList(key: String) = recursiveGet(sharedProperties, key) as? List<Any?>

    fun getMap(key: String) = recursiveGet(sharedProperties, key) as? Map<String, Any?>

    /**
     * Values are read as Number, so a stored 3.7 gives 3 from getInt and getLong. A string value
     * gives null.
     */
    private fun getNumber(key: String) = recursiveGet(sharedProperties, key) as? Number

    fun getInt(key: String) = getNumber(key)?.toInt()

    fun getLong(key: String) = getNumber(key)?.toLong()

    fun getFloat(key: String) = getNumber(key)?.toFloat()

    fun getDouble(key: String) = getNumber(key)?.toDouble()

    private fun <T> check(target: T, a: T, b: T, out: Int) =
        when (target) {
            a -> out
            b -> -1 * out
            else -> null
        }

    private val rsmcResource = LevelResource("rsmc")

    private val sourcePlugins = ArrayList<Plugin>()

    fun getUpdatePacket() = RSMCPluginMessage(sourcePlugins)

    fun load(server: MinecraftServer) {
        val sharedDir = server.m_129971_("rsmc")
        sharedDir.mkdirs()
        val worldDir = server.m_129843_(rsmcResource).toFile()
        worldDir.mkdirs()

        // Shared-directory plugins are added before world ones, and both go into one list before
        // sorting.
        val pluginList = arrayListOf<Plugin>()
        gatherPlugins(sharedDir, pluginList)
        gatherPlugins(worldDir, pluginList)

        setPlugins(pluginList, server.m_206579_())
    }

    fun setPlugins(plugins: Collection<Plugin>, registry: RegistryAccess) {
        // The list is cleared first, so if loading throws, the update packet carries no plugins
        // rather than the previous set.
        sourcePlugins.clear()

        val dumpDir = File("./rsmc/plugins/dump")
        dumpDir.mkdirs()
        // Only entries directly inside the dump directory are deleted. File.delete returns false
        // without error for a subdirectory that is not empty.
        dumpDir.listFiles()?.forEach { it.delete() }

        val sortedPlugins = Plugin.sorted(plugins)

        pluginManager.load(sortedPlugins, builtinPlugins, registry)

        // The unsorted input is kept, so the update packet lists plugins in the order they were
        // gathered.
        sourcePlugins.addAll(plugins)
    }

    private fun gatherPlugins(dir: File, pluginList: MutableList<Plugin>) {
        val pluginsDir = File(dir, "plugins")
        pluginsDir.mkdirs()

        // Packing runs before listing, so any zip it writes into pluginsDir is included.
        RSMCPluginPackager.pack(pluginsDir)

        pluginList.addAll(loadZips(pluginsDir))
    }

    /**
     * listFiles returns null when the directory cannot be read, and that case becomes an empty
     * list.
     */
    private fun loadZips(dir: File) =
        dir
            .listFiles { _, name -> name.endsWith(".zip") }
            ?.map(Plugin::fromFile)
            ?: listOf()
}
