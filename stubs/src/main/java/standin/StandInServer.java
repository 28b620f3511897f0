// Stand-in for the game server (not a real one): loads plug-in jars from plugins/, enables them, and turns
// typed console lines into what players do, handed to the plug-ins only through the Bukkit API.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<ShapedRecipe> recipes = new ArrayList<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<Player, Integer> heldSlots = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    /** A server whose plug-ins keep their data under folder/plugins, printing to out. */
    public StandInServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars) {
                server.load(jar);
            }
        }
        server.enable();
        server.out.println("Ready: type join, quit, op, tick, stop, /COMMAND or NAME /COMMAND|tab|click|hold|craft|inv");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!server.run(line)) {
                    break;
                }
            } catch (IllegalArgumentException e) {
                server.out.println("Error: " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace(server.out);
            }
        }
        server.stop();
    }

    /** Reads plugin.yml from a plug-in jar (or classes folder), creates its main class and gives it its data folder. */
    public JavaPlugin load(File jar) throws IOException {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        URL descriptionFile = loader.findResource("plugin.yml");
        if (descriptionFile == null) {
            throw new IOException(jar + " has no plugin.yml");
        }
        Map<String, Object> description;
        try (InputStream in = descriptionFile.openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main"))).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IOException("Cannot create the main class of " + jar, e);
        }
        plugin.init(this, description, new File(folder, "plugins/" + description.get("name")), loader);
        plugins.add(plugin);
        out.println("Loaded " + description.get("name") + " v" + description.get("version"));
        return plugin;
    }

    public void enable() {
        plugins.forEach(JavaPlugin::onEnable);
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    /** Runs one typed line; false when it asks the server to stop. */
    public boolean run(String line) {
        String text = line.stripLeading();
        String[] words = text.trim().split(" +");
        switch (words[0]) {
            case "":
                return true;
            case "stop":
                return false;
            case "join":
                join(words);
                return true;
            case "quit":
                pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
                heldSlots.remove(players.remove(words[1]));
                out.println(words[1] + " left");
                return true;
            case "op":
                player(words[1]).setOp(true);
                out.println(words[1] + " is now op");
                return true;
            case "tick":
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    scheduler.tick();
                }
                return true;
            default:
                break;
        }
        if (words[0].startsWith("/")) {
            command(console, text.substring(1), false);
            return true;
        }
        Player player = player(words[0]);
        String action = words.length > 1 ? words[1] : "";
        if (action.startsWith("/") || action.equals("tab")) {
            command(player, text.substring(text.indexOf('/') + 1), action.equals("tab"));
        } else if (action.equals("click")) {
            click(player, Integer.parseInt(words[2]));
        } else if (action.equals("hold")) {
            hold(player, Integer.parseInt(words[2]));
        } else if (action.equals("craft")) {
            craft(player, Arrays.copyOfRange(words, 2, words.length));
        } else if (action.equals("inv")) {
            Inventory inventory = player.getInventory();
            for (int slot = 0; slot < inventory.getSize(); slot++) {
                if (inventory.getItem(slot) != null) {
                    out.println("[" + player.getName() + "] slot " + slot + ": " + inventory.getItem(slot));
                }
            }
        } else {
            throw new IllegalArgumentException("Unknown action: " + line);
        }
        return true;
    }

    private void join(String[] words) {
        World world = worlds.computeIfAbsent(words.length > 5 ? words[5] : "world", World::new);
        double[] at = new double[3];
        for (int i = 0; i < 3 && i + 2 < words.length; i++) {
            at[i] = Double.parseDouble(words[i + 2]);
        }
        Player player = new Player(words[1], new Location(world, at[0], at[1], at[2]));
        players.put(words[1], player);
        out.println(words[1] + " joined at " + player.getLocation());
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("No player or word " + name);
        }
        return player;
    }

    /** Runs a command, or prints its tab completions, through the command's executor. */
    private void command(CommandSender sender, String text, boolean tab) {
        String[] parts = text.split(" ", -1);
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        PluginCommand command = null;
        for (int i = 0; command == null && i < plugins.size(); i++) {
            command = plugins.get(i).getCommand(parts[0]);
        }
        if (command == null) {
            out.println("Unknown command: /" + parts[0]);
        } else if (tab) {
            out.println("Tab completion: " + command.tabComplete(sender, parts[0], args));
        } else {
            command.execute(sender, parts[0], Arrays.stream(args).filter(arg -> !arg.isEmpty()).toArray(String[]::new));
        }
    }

    /** A click on a raw slot: the top inventory's slots first, then the player's own. */
    private void click(Player player, int slot) {
        InventoryView view = player.getOpenInventory();
        Inventory top = view.getTopInventory();
        Inventory own = player.getInventory();
        ItemStack item = null;
        if (slot >= 0 && slot < top.getSize()) {
            item = top.getItem(slot);
        } else if (top != own && slot >= top.getSize() && slot < top.getSize() + own.getSize()) {
            item = own.getItem(slot - top.getSize());
        }
        out.println("[" + player.getName() + "] clicks slot " + slot + " of " + view.getTitle() + ": " + item);
        InventoryClickEvent event = new InventoryClickEvent(view, player, item);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            out.println("[" + player.getName() + "] click cancelled");
        }
    }

    private void hold(Player player, int slot) {
        out.println("[" + player.getName() + "] holds slot " + slot + ": " + player.getInventory().getItem(slot));
        pluginManager.callEvent(new PlayerItemHeldEvent(player, heldSlots.getOrDefault(player, 0), slot));
        heldSlots.put(player, slot);
    }

    /** A 3x3 grid, row by row: the shaped recipe whose ingredients match gives a copy of its result. */
    private void craft(Player player, String[] names) {
        Material[] grid = new Material[9];
        for (int i = 0; i < names.length && i < 9; i++) {
            grid[i] = Material.matchMaterial(names[i]);
        }
        for (ShapedRecipe recipe : recipes) {
            if (matches(recipe, grid)) {
                player.getInventory().addItem(recipe.getResult());
                out.println("[" + player.getName() + "] crafted " + recipe.getKey() + ": " + recipe.getResult());
                return;
            }
        }
        out.println("[" + player.getName() + "] crafted nothing: no recipe matches");
    }

    /**
     * The shape is laid only on the grid's top-left corner exactly as written, and a cell whose
     * letter is a space, lies outside the shape or has no ingredient wants an empty cell; the game
     * also takes a smaller shape shifted anywhere in the grid or mirrored, which this never
     * matches.
     */
    private static boolean matches(ShapedRecipe recipe, Material[] grid) {
        String[] shape = recipe.getShape();
        Map<Character, ItemStack> ingredients = recipe.getIngredientMap();
        for (int i = 0; i < 9; i++) {
            int row = i / 3;
            int column = i % 3;
            char letter = row < shape.length && column < shape[row].length() ? shape[row].charAt(column) : ' ';
            ItemStack wanted = ingredients.get(letter);
            if ((wanted == null ? null : wanted.getType()) != grid[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public CommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Gives the live values of the player map, so removing through it drops the player here, while
     * Bukkit hands out an unmodifiable view.
     */
    @Override
    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public boolean addRecipe(ShapedRecipe recipe) {
        return recipes.add(recipe);
    }

    public List<ShapedRecipe> getRecipes() {
        return recipes;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }
}
