// The host example: loads the mod as Forge would, runs a world with one player and plays the player's actions (RSMC).
package example;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.*;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.data.DataGenerator;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.commands.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.*;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.simple.SimpleChannel;
import org.apache.logging.log4j.core.config.Configurator;
import org.objectweb.asm.Type;

/** Usage: HostExample [actions file] (standard input without one). See example/actions.txt for the actions. */
public class HostExample {
    /**
     * Mod id read from the first mods.toml entry. lookup uses it as the fallback namespace, and
     * "as" hands it to the host it builds for another player.
     */
    private final String modId;
    private final MinecraftServer server;
    private final ServerPlayer player;
    /**
     * One process-wide client instance. Every HostExample, including the ones "as" creates for
     * other players, shares it, so screen and packet output depends on which player mc.f_91074_
     * holds.
     */
    private final Minecraft mc = Minecraft.getInstance();

    /**
     * Used by start for the first player and by "as" to act for another logged-in player on the
     * same server.
     */
    HostExample(String modId, MinecraftServer server, ServerPlayer player) {
        this.modId = modId;
        this.server = server;
        this.player = player;
    }

    /**
     * Reads action lines until end of input. Blank lines and lines starting with "#" after
     * trimming are skipped. Each remaining line is echoed with "> " and followed by what run
     * captured, so "  # note" prints nothing. The server is stopped only after the reader has been
     * closed.
     */
    public static void main(String[] args) throws Exception {
        HostExample host = start();
        // A file named by the first argument is read; without one, standard input is. Any further
        // arguments are ignored.
        try (BufferedReader in = new BufferedReader(args.length > 0 ? new FileReader(args[0]) : new InputStreamReader(System.in))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                System.out.print(host.run(line));
            }
        }
        host.server.stopServer();
    }

    /** Loads the mod as Forge does and starts the game with one player logged in (the example's start; the tests start the same way). */
    public static HostExample start() throws Exception {
        // Forge: the mod id from mods.toml, its @Mod class found in the scanned mod file, the mod-bus events in order
        URL toml = HostExample.class.getClassLoader().getResource("META-INF/mods.toml");
        // stop ends the process with status 2, so the code below never runs with a missing
        // mods.toml.
        if (toml == null) stop("No META-INF/mods.toml on the classpath.");
        String modId;
        try (Reader r = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
            // Only the first [[mods]] table counts; a mods.toml declaring several mods loads the
            // first one only.
            List<Config> mods = new TomlParser().parse(r).get("mods");
            modId = mods.get(0).get("modId");
        }
        // Inside a jar, the mod file is the jar itself. On a directory classpath, two getParent
        // calls climb from the mods.toml file to the root that holds META-INF, e.g.
        // build/resources/main/META-INF/mods.toml gives build/resources/main.
        Path modFile = "jar".equals(toml.getProtocol())
            ? Paths.get(((JarURLConnection) toml.openConnection()).getJarFileURL().toURI())
            : Paths.get(toml.toURI()).getParent().getParent();
        Class<?> modClass = null;
        // Keeps the class whose @Mod value equals the mod id. The loop does not stop at a match,
        // so with several matches the last one scanned wins.
        for (ModFileScanData.AnnotationData a : ModFileScanData.scan(modFile).getAnnotations()) {
            if (a.annotationType().equals(Type.getType(Mod.class)) && modId.equals(a.annotationData().get("value"))) modClass = Class.forName(a.clazz().getClassName());
        }
        if (modClass == null) stop("No @Mod(\"" + modId + "\") class in " + modFile + ": the mod is not in this build yet (its classes must be compiled with the stand-in).");

        FMLPaths.setGameDir(Paths.get(""));
        Configurator.setLevel(modId, org.apache.logging.log4j.Level.INFO); // the mod's log as Forge's launcher shows it
        Minecraft mc = Minecraft.getInstance();
        // Order of loading: construct the mod, register and set up, then post the client events
        // one after another, then complete loading.
        ModLoader.constructMod(modClass);
        ModLoader.registerAndSetup();
        ModLoader.postModEvent(new EntityRenderersEvent.RegisterRenderers());
        ModLoader.postModEvent(new ModelRegistryEvent());
        ModLoader.postModEvent(new ColorHandlerEvent.Block(mc.getBlockColors()));
        ModLoader.postModEvent(new ColorHandlerEvent.Item(mc.getItemColors(), mc.getBlockColors()));
        ModLoader.postModEvent(new TextureStitchEvent.Pre(new ResourceLocation("textures/atlas/blocks.png"), new HashSet<>()));
        // Every item registered by now, the mod's included since registerAndSetup ran above, gets
        // a SimpleBakedModel under its inventory variant. This happens before ModelBakeEvent so
        // its handlers find a model for each item, and "tooltip" later looks models up by the same
        // key.
        for (Item item : Registry.ITEM) mc.getItemRenderer().getModels().put(new ModelResourceLocation(Registry.ITEM.getKey(item), "inventory"), new SimpleBakedModel());
        ModLoader.postModEvent(new ModelBakeEvent(mc.getItemRenderer().getModels()));
        ModLoader.completeLoading();

        // Minecraft: one integrated server (the mod's dimensions get levels at start), one player who logs in
        MinecraftServer server = new MinecraftServer(new File("").getAbsoluteFile());
        mc.setSingleplayerServer(server);
        server.startServer();
        // A name-based UUID from "Player", so the player's id is the same on every run.
        ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"));
        // The player is made the network hooks' client player and the client's player before
        // login, so handlers firing during placeNewPlayer can reach it.
        NetworkHooks.setClientPlayer(player);
        mc.setPlayer(player);
        HostExample host = new HostExample(modId, server, player);
        // Taken before login so report prints the chat, inventory changes, packets and screen the
        // login itself caused.
        Object[] beforeLogin = host.snapshot();
        server.getPlayerList().placeNewPlayer(player);
        System.out.println("Loaded " + modId + " (" + modClass.getName() + "); levels: " + server.levelKeys().stream().map(k -> k.location().toString()).toList());
        host.report(beforeLogin);
        return host;
    }

    public MinecraftServer server() { return server; }

    public ServerPlayer player() { return player; }

    /** Plays one action line and returns what the player saw, as the example prints it. */
    public String run(String line) {
        // All that act and report print goes into a buffer and is returned. The finally block
        // restores the previous stream even if report throws. A nested run from "as" captures into
        // its own buffer and restores the outer one, which then receives the indented result.
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true, StandardCharsets.UTF_8));
        try {
            Object[] before = snapshot();
            try {
                // Tokens split on runs of whitespace; an empty line gives [""], which falls to
                // "unknown action".
                act(line.trim().split("\\s+"));
            } catch (Exception | LinkageError e) {
                System.out.println("  ! " + e + (e.getStackTrace().length > 0 ? " at " + e.getStackTrace()[0] : ""));
            }
            report(before);
        } finally {
            System.setOut(out);
        }
        return seen.toString(StandardCharsets.UTF_8);
    }

    private static void stop(String message) {
        System.err.println(message);
        System.exit(2);
    }

    // ---- actions ----

    private void act(String[] a) throws Exception {
        // held is the main-hand stack as it was when the action started; use, place, useitem and
        // tooltip all work on this value.
        ServerLevel level = player.getLevel();
        ItemStack held = player.getMainHandItem();
        // A new source per action, so the console lines printed at the end only hold this action's
        // command output.
        CommandSourceStack source = new CommandSourceStack(server, level);
        switch (a[0]) {
            case "give" -> {
                // The item name, NBT and count are parsed from the rejoined arguments. For "give
                // diamond_sword{Damage:5} 2", brace is 13 and end is 23, giving the name
                // "diamond_sword", the tag "{Damage:5}" and the count "2". Without a brace, "give
                // apple 3" takes the count from a[2], and a missing count means 1. lastIndexOf
                // keeps nested braces inside the tag.
                String arg = String.join(" ", Arrays.copyOfRange(a, 1, a.length));
                int brace = arg.indexOf('{'), end = arg.lastIndexOf('}') + 1;
                String count = brace < 0 ? (a.length > 2 ? a[2] : "") : arg.substring(end).trim();
                ItemInput item = new ItemInput(lookup(Registry.ITEM, brace < 0 ? a[1] : arg.substring(0, brace).trim()), brace < 0 ? null : TagParser.parseTag(arg.substring(brace, end)));
                GiveCommand.giveItem(source, item, List.of(player), count.isEmpty() ? 1 : Integer.parseInt(count));
            }
            case "setblock" -> SetBlockCommand.setBlock(source, pos(a, 1), lookup(Registry.BLOCK, a[4]).defaultBlockState());
            case "summon" -> SummonCommand.spawnEntity(source, lookup(Registry.ENTITY_TYPE, a[1]), new Vec3(d(a[2]), d(a[3]), d(a[4])));
            // Coordinates come from a[1..3]. An optional fourth argument names a dimension, whose
            // level is created if the server lacks it.
            case "tp" -> TeleportCommand.performTeleport(source, player, a.length > 4 ? level(a[4]) : level, d(a[1]), d(a[2]), d(a[3]));
            case "biome" -> level.setBiome(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[1]), Integer.parseInt(a[2]),
                ResourceKey.create(Registry.BIOME_REGISTRY, new ResourceLocation(a[3])));
            case "hold" -> player.getInventory().selected = Integer.parseInt(a[1]);
            case "sneak" -> {
                player.setShiftKeyDown(a[1].equals("on"));
                if (mc.f_91074_ == player) mc.options.keyShift.setDown(a[1].equals("on")); // the shift key held in screens
            }
            case "break" -> {
                BlockPos pos = pos(a, 1);
                // Returning here also skips the console lines printed after the switch.
                if (level.getBlockState(pos).isAir()) { System.out.println("  no block there"); return; }
                player.getGameMode().handleBlockBreakAction(pos, Direction.UP);
                int ticks = 0;
                // Ticks until the game mode stops destroying or 1200 ticks pass. An instant break
                // reports 0 ticks.
                for (; player.getGameMode().isDestroyingBlock() && ticks < 1200; ticks++) tick();
                System.out.println(level.getBlockState(pos).isAir() ? "  broken after " + ticks + " ticks" : "  not broken: " + level.getBlockState(pos));
            }
            case "use", "place" -> {
                BlockPos pos = pos(a, 1);
                // The item is first used on the top face at the block's centre. On PASS, only
                // "use" with a non-empty hand falls back to using the item in the air; "place"
                // never does.
                InteractionResult r = player.getGameMode().useItemOn(player, level, held, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
                if (r == InteractionResult.PASS && a[0].equals("use") && !held.isEmpty()) r = player.getGameMode().useItem(player, level, held, InteractionHand.MAIN_HAND);
                System.out.println("  " + r + "; block there: " + level.getBlockState(pos));
            }
            case "useitem" -> System.out.println("  " + player.getGameMode().useItem(player, level, held, InteractionHand.MAIN_HAND));
            case "attack" -> {
                Entity target = entity(a[1]);
                player.attack(target);
                System.out.println("  " + describe(target));
            }
            case "interact" -> {
                Entity target = entity(a[1]);
                // interactAt with a zero hit vector comes first; interactOn runs only when that
                // did not consume the action.
                InteractionResult r = player.interactAt(target, Vec3.ZERO, InteractionHand.MAIN_HAND);
                if (!r.consumesAction()) r = player.interactOn(target, InteractionHand.MAIN_HAND);
                System.out.println("  " + r);
            }
            case "key" -> pressKey(a[1]);
            case "click" -> {
                Screen screen = screen();
                // In a container screen, an argument without "." is a slot index: "click 3 1
                // quick" clicks slot 3 with button 1 as QUICK_MOVE. Otherwise the arguments are
                // coordinates, so "click 10.5 20" clicks at that point with button 0.
                if (screen instanceof AbstractContainerScreen<?> s && !a[1].contains(".")) {
                    int slot = Integer.parseInt(a[1]);
                    s.slotClicked(s.getMenu().getSlot(slot), slot, a.length > 2 ? Integer.parseInt(a[2]) : 0, clickType(a));
                } else if (screen != null) {
                    screen.m_6305_(new PoseStack(), (int) d(a[1]), (int) d(a[2]), 0.0F); // drawn with the mouse there first
                    screen.m_6375_(d(a[1]), d(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 0);
                } else if (player.f_36096_ != player.f_36095_) { // another player's click reaches its open menu
                    player.f_36096_.m_150399_(Integer.parseInt(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 0, clickType(a), player);
                } else System.out.println("  (no screen open)");
            }
            case "scroll" -> {
                if (screen() == null) { System.out.println("  (no screen open)"); return; }
                mc.screen.m_6305_(new PoseStack(), (int) d(a[1]), (int) d(a[2]), 0.0F);
                mc.screen.m_6050_(d(a[1]), d(a[2]), d(a[3]));
            }
            case "press" -> press(String.join(" ", Arrays.copyOfRange(a, 1, a.length)));
            case "close" -> {
                if (screen() != null) mc.screen.onClose();
                else if (player.f_36096_ != player.f_36095_) player.closeContainer();
            }
            // "tick" alone runs one tick; a count of zero or less runs none.
            case "tick" -> { for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick(); }
            case "inv" -> {
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    ItemStack s = player.getInventory().getItem(i);
                    // Non-empty slots are printed, plus the selected slot even when empty, marked
                    // with "*", e.g. "[0]* -".
                    if (!s.isEmpty() || i == player.getInventory().selected) System.out.println("  [" + i + "]" + (i == player.getInventory().selected ? "* " : " ") + stack(s));
                }
                AbstractContainerMenu menu = player.f_36096_;
                if (menu != player.f_36095_) System.out.println("  open menu: " + menu.getClass().getSimpleName());
            }
            case "skills" -> {
                // pressKey matches by name containing "skill" in any case, so a binding named
                // key.rsmc.skills, as ClientSetup names it, matches. The first match in
                // keyMappings order is pressed.
                if (!pressKey("skill")) System.out.println("  (the mod registers no key binding for its skills)");
                else showScreen();
            }
            case "screen" -> showScreen();
            case "hud" -> {
                // Clears the recorded text, renders the in-game GUI with partial tick 0, and
                // prints the text drawn during that render.
                mc.f_91062_.clearDrawn();
                mc.gui.render(new PoseStack(), 0.0F);
                System.out.print(indent(mc.f_91062_.printDrawn()));
            }
            case "tooltip" -> {
                for (Component c : held.getTooltipLines(player, TooltipFlag.Default.NORMAL)) System.out.println("  " + c.getString());
                StringBuilder tints = new StringBuilder();
                // Layers 0 to 2 are queried, and -1 is treated as no tint. The mask drops the
                // alpha byte, so 0xFFDDDD00 prints as " 0:#dddd00".
                for (int layer = 0; layer < 3; layer++) if (mc.getItemColors().getColor(held, layer) != -1) tints.append(String.format(" %d:#%06x", layer, mc.getItemColors().getColor(held, layer) & 0xFFFFFF));
                if (!tints.isEmpty()) System.out.println("  tints" + tints);
                // Same key form as the models put in start; nothing is printed for an empty hand.
                BakedModel model = mc.getItemRenderer().getModels().get(new ModelResourceLocation(Registry.ITEM.getKey(held.getItem()), "inventory"));
                if (model != null && !held.isEmpty()) System.out.println("  model: " + model.getClass().getSimpleName());
            }
            case "look" -> {
                BlockPos pos = pos(a, 1);
                player.lookAt(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, Vec3.atCenterOf(pos)); // turns to face it
                BlockEntity be = level.getBlockEntity(pos);
                System.out.println("  " + level.getBlockState(pos) + (be == null ? "" : " with " + be.getClass().getSimpleName()));
            }
            case "entities" -> { for (Entity e : level.getAllEntities()) System.out.println("  " + describe(e)); }
            case "chat" -> {
                for (Component c : player.getReceivedMessages()) System.out.println("  chat: " + c.getString());
                for (Component c : player.getClientMessages()) System.out.println("  told: " + c.getString());
            }
            case "login" -> {
                // A name-based UUID, so logging in the same name again gives the same id. The new
                // player is placed one block along x from the host's player, with its yaw and a
                // pitch of 0.
                ServerPlayer other = new ServerPlayer(server, level, new GameProfile(UUID.nameUUIDFromBytes(a[1].getBytes()), a[1]));
                other.moveTo(player.getX() + 1, player.getY(), player.getZ(), player.getYRot(), 0.0F);
                server.getPlayerList().placeNewPlayer(other);
                System.out.println("  " + describe(other));
            }
            case "as" -> {
                // The first logged-in player with that exact name acts. The rest of the line runs
                // through a separate host bound to that player, so the chat, inventory and xp
                // changes reported inside are that player's, indented under this line.
                ServerPlayer other = server.getPlayerList().getPlayers().stream().filter(p -> p.getGameProfile().getName().equals(a[1])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no player " + a[1]));
                System.out.print(indent(new HostExample(modId, server, other).run(String.join(" ", Arrays.copyOfRange(a, 2, a.length)))));
            }
            case "datagen" -> {
                // Output goes to the first argument or src/generated/resources, with both boolean
                // flags of the event set. Each written file is listed relative to the output
                // folder, from the keys of the hashes the run returns.
                DataGenerator generator = new DataGenerator(Paths.get(a.length > 1 ? a[1] : "src/generated/resources"));
                ModLoader.postModEvent(new GatherDataEvent(generator, true, true));
                for (Path file : generator.run().getHashes().keySet()) System.out.println("  wrote " + generator.getOutputFolder().relativize(file));
            }
            default -> System.out.println("  unknown action " + a[0]);
        }
        // Only reached by actions that did not return early.
        for (Component c : source.getSuccesses()) System.out.println("  [console] " + c.getString());
        for (Component c : source.getFailures()) System.out.println("  [console] failed: " + c.getString());
    }

    /** One game tick: the server's, then the client's. */
    private void tick() {
        // The server ticks first, then the client. mc.f_91073_ is reassigned from the player's
        // current level before each client tick, so it follows the player after a tp to another
        // dimension.
        server.tick();
        mc.f_91073_ = player.getLevel();
        mc.tick();
    }

    private boolean pressKey(String name) {
        for (KeyMapping k : mc.options.keyMappings) {
            // Matching ignores case and also accepts a substring of the binding name. The first
            // match is pressed, then one tick runs so client tick handlers, such as ClientSetup's
            // onClientTick, consume the click.
            if (k.getName().equalsIgnoreCase(name) || k.getName().toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                k.press();
                tick();
                return true;
            }
        }
        // On failure, every binding name is listed so a working name can be picked.
        System.out.println("  no key binding " + name + "; bindings: " + mc.options.keyMappings.stream().map(KeyMapping::getName).toList());
        return false;
    }

    private void press(String text) {
        if (screen() == null) { System.out.println("  (no screen open)"); return; }
        for (GuiEventListener child : mc.screen.children()) {
            // The widget is matched by its message text, ignoring case, and clicked at its centre
            // with button 0. A widget at f_93620_ 10 with width 50 is clicked at x 35.
            if (child instanceof AbstractWidget w && w.getMessage().getString().equalsIgnoreCase(text)) {
                mc.screen.m_6375_(w.f_93620_ + w.getWidth() / 2.0, w.f_93621_ + w.getHeight() / 2.0, 0);
                return;
            }
        }
        System.out.println("  no button \"" + text + "\" on the screen");
    }

    private void showScreen() {
        Screen screen = screen();
        if (screen == null) { System.out.println("  (no screen open)"); return; }
        // Both render records are cleared first so the output holds only this draw, made with the
        // mouse at (0, 0).
        mc.f_91062_.clearDrawn();
        mc.getItemRenderer().clearRendered();
        screen.m_6305_(new PoseStack(), 0, 0, 0.0F);
        System.out.println("  " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\"");
        System.out.print(indent(mc.f_91062_.printDrawn()));
        mc.getItemRenderer().getRendered().forEach(r -> System.out.println("    item at (" + r.x() + "," + r.y() + "): " + stack(r.stack())));
        for (GuiEventListener child : screen.children()) if (child instanceof AbstractWidget w) System.out.println("    button: " + w.getMessage().getString());
        if (screen instanceof AbstractContainerScreen<?> s) {
            for (int i = 0; i < s.getMenu().slots.size(); i++) {
                ItemStack st = s.getMenu().getSlot(i).m_7993_();
                if (!st.isEmpty()) System.out.println("    slot " + i + ": " + stack(st));
            }
        }
    }

    /** The open screen, when this player is the one whose client runs here (another player's screens are on its own client). */
    private Screen screen() {
        return mc.f_91074_ == player ? mc.screen : null;
    }

    // ---- what the player sees after each action ----

    private Object[] snapshot() {
        // Positions in the returned array: 0 received chat count, 1 client message count, 2
        // inventory as strings, 3 total experience, 4 client packet count, 5 open screen. report
        // reads it by these indexes, so the order must match.
        String[] inv = new String[player.getInventory().getContainerSize()];
        for (int i = 0; i < inv.length; i++) inv[i] = stack(player.getInventory().getItem(i));
        return new Object[]{player.getReceivedMessages().size(), player.getClientMessages().size(), inv, player.totalExperience,
            SimpleChannel.getReceivedByClient().size(), mc.screen};
    }

    private void report(Object[] before) {
        List<Component> chat = player.getReceivedMessages(), told = player.getClientMessages();
        // Only messages added since the snapshot print; this relies on the lists growing, since a
        // shorter list prints nothing.
        for (int i = (int) before[0]; i < chat.size(); i++) System.out.println("  chat: " + chat.get(i).getString());
        for (int i = (int) before[1]; i < told.size(); i++) System.out.println("  told: " + told.get(i).getString());
        String[] inv = (String[]) before[2];
        for (int i = 0; i < inv.length; i++) {
            String now = stack(player.getInventory().getItem(i));
            // Slots are compared by their printed form, e.g. "inventory [0]: 1 minecraft:apple ->
            // 2 minecraft:apple".
            if (!now.equals(inv[i])) System.out.println("  inventory [" + i + "]: " + inv[i] + " -> " + now);
        }
        if (player.totalExperience != (int) before[3]) System.out.println("  xp: +" + (player.totalExperience - (int) before[3]) + " (level " + player.experienceLevel + ")");
        if (mc.f_91074_ != player) return; // the packets and the screen are the client's
        List<Object> packets = SimpleChannel.getReceivedByClient();
        for (int i = (int) before[4]; i < packets.size(); i++) System.out.println("  packet: " + plain(packets.get(i)));
        // Screens are compared by identity, so a new instance of the same screen class reports as
        // opened.
        if (mc.screen != before[5]) System.out.println(mc.screen == null ? "  screen closed" : "  screen opened: " + mc.screen.getClass().getSimpleName() + " \"" + mc.screen.getTitle().getString() + "\"");
    }

    // ---- helpers ----

    private <T> T lookup(Registry<T> registry, String name) {
        // The name is tried as written first. Only when that gives null and the name has no
        // namespace is it retried in the mod's namespace. Still null throws, and run prints the
        // error.
        T t = registry.get(new ResourceLocation(name));
        if (t == null && !name.contains(":")) t = registry.get(new ResourceLocation(modId, name));
        if (t == null) throw new IllegalArgumentException("unknown " + name);
        return t;
    }

    /** The level of the dimension, made now when the server has none yet. */
    private ServerLevel level(String name) {
        ResourceKey<Level> key = ResourceKey.create(Registry.DIMENSION_REGISTRY, new ResourceLocation(name));
        ServerLevel level = server.getLevel(key);
        return level != null ? level : server.createLevel(key);
    }

    /** An entity by the id the entities view prints, or the nearest one of that type. */
    private Entity entity(String name) {
        // A name made only of digits is an entity id in the player's level; a missing id throws
        // with "no entity". Otherwise the nearest entity of the type by squared distance is
        // chosen, never the player itself.
        if (name.matches("\\d+")) return Objects.requireNonNull(player.getLevel().getEntity(Integer.parseInt(name)), "no entity " + name);
        Object type = lookup(Registry.ENTITY_TYPE, name);
        return player.getLevel().getAllEntities().stream().filter(e -> e != player && e.getType() == type)
            .min(Comparator.comparingDouble(player::distanceToSqr)).orElseThrow(() -> new IllegalArgumentException("no " + name + " here"));
    }

    private static String describe(Entity e) {
        // Format example: "#12 minecraft:zombie \"Zombie\" at (1.5, 64.0, -3.2) health 20.0/20.0",
        // then " (dead)" or " (removed)" when they apply.
        String s = "#" + e.getId() + " " + Registry.ENTITY_TYPE.getKey(e.getType()) + " \"" + e.getName().getString() + "\" at " + String.format("(%.1f, %.1f, %.1f)", e.getX(), e.getY(), e.getZ());
        if (e instanceof LivingEntity l) s += " health " + l.getHealth() + "/" + l.getMaxHealth() + (l.isDeadOrDying() ? " (dead)" : "");
        return e.isRemoved() ? s + " (removed)" : s;
    }

    private static String stack(ItemStack s) {
        // "-" for an empty stack. Otherwise the count and item id, then damage as value/max if
        // damaged, then a custom name in quotes.
        if (s.isEmpty()) return "-";
        return s.getCount() + " " + Registry.ITEM.getKey(s.getItem()) + (s.isDamaged() ? " (damage " + s.getDamageValue() + "/" + s.getMaxDamage() + ")" : "")
            + (s.hasCustomHoverName() ? " \"" + s.getHoverName().getString() + "\"" : "");
    }

    /** A message as its own toString, or its class and fields. */
    private static String plain(Object m) {
        try {
            // A class declaring its own toString, such as a record, prints through it. Otherwise
            // the class's own non-static fields are listed, so an object with a field a=1 prints
            // as "Foo{a=1}". Any reflection or runtime failure falls back to the class name.
            if (m.getClass().getMethod("toString").getDeclaringClass() != Object.class) return m.toString();
            StringBuilder sb = new StringBuilder(m.getClass().getSimpleName()).append('{');
            for (java.lang.reflect.Field f : m.getClass().getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                sb.append(f.getName()).append('=').append(f.get(m)).append(' ');
            }
            return sb.toString().trim() + "}";
        } catch (ReflectiveOperationException | RuntimeException e) {
            return m.getClass().getSimpleName();
        }
    }

    /**
     * Multiline ^ prefixes each line with four spaces without matching after the final newline, so
     * "a\nb\n" becomes "    a\n    b\n".
     */
    private static String indent(String lines) { return lines.isEmpty() ? "" : lines.replaceAll("(?m)^", "    "); }

    /**
     * Reads three integer coordinates starting at index i.
     */
    private static BlockPos pos(String[] a, int i) { return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2])); }

    private static double d(String s) { return Double.parseDouble(s); }

    /** A slot click's type: PICKUP, or the one named after the button (quick: QUICK_MOVE). */
    private static ClickType clickType(String[] a) {
        // "click 5 0 swap" gives SWAP. An unknown name makes valueOf throw, and run prints that
        // error.
        return a.length < 4 ? ClickType.PICKUP : a[3].equals("quick") ? ClickType.QUICK_MOVE : ClickType.valueOf(a[3].toUpperCase(Locale.ROOT));
    }
}
