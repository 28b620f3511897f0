/*
 * Tests the plugin end to end: each test builds a StandInServer in a fresh temporary folder, loads
 * and enables the plugin, then drives it with typed console lines through run(), which returns
 * only what those lines printed. Expected text is mostly built from the live configuration via
 * config(), so the assertions follow whatever config.yml holds rather than fixed strings.
 * artifact(i) and craftLine() index ARTIFACTS, COLOURS and MODIFIERS by the same position, which
 * is also the recipe's place in getRecipes() and the inventory slot the artifact is expected in.
 */
package org.brivelin.corp.ia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

/** Each test starts the stand-in server with the plug-in loaded from target/classes, as from a jar in plugins/. */
class IaTest {
    /**
     * Order matters: index i is the recipe's position in server.getRecipes(), the slot giveAll and
     * the craft test fill, and the index into COLOURS and MODIFIERS.
     */
    private static final String[] ARTIFACTS = {"speed", "health", "attack", "knockback", "follow", "search", "invisibility"};
    /**
     * Colour expected in front of the configured name of the artifact at the same index; for
     * example, index 1 (health) expects RED.
     */
    private static final ChatColor[] COLOURS = {ChatColor.AQUA, ChatColor.RED, ChatColor.GOLD, ChatColor.WHITE,
        ChatColor.YELLOW, ChatColor.GREEN, ChatColor.DARK_GRAY};
    /**
     * Expected modifier text per artifact, in the form "ATTRIBUTE=[name OPERATION amount]"; search
     * and invisibility carry no modifier, so their empty strings make artifact() expect
     * modifiers={}.
     */
    private static final String[] MODIFIERS = {"GENERIC_MOVEMENT_SPEED=[speedBootsModifier ADD_NUMBER 0.5]",
        "GENERIC_MAX_HEALTH=[healthBootsModifier ADD_NUMBER 16.0]", "GENERIC_ATTACK_DAMAGE=[attackBootsModifier ADD_NUMBER 10.0]",
        "GENERIC_ATTACK_KNOCKBACK=[knockbackBootsModifier ADD_NUMBER 20.0]",
        "GENERIC_FOLLOW_RANGE=[followBootsModifier ADD_NUMBER 15.0]", "", ""};

    /**
     * JUnit gives each test its own empty folder, so config.yml is written anew every time and
     * edits made in one test do not reach another.
     */
    @TempDir
    File dir;
    /**
     * Never reset: run() slices from a saved offset, so earlier output, such as the enable banner,
     * stays readable.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void start() throws IOException {
        server = new StandInServer(dir, new PrintStream(out, true, UTF_8));
        // The path is relative to the working directory, so the classes must be compiled and the
        // tests run from the project root.
        server.load(new File("target/classes"));
        // Enabling writes config.yml under dir, which configFile() and editConfig() depend on.
        server.enable();
    }

    /** Runs the typed lines and returns what they printed. */
    private String run(String... lines) {
        // The byte count before the lines run; everything after it is what these lines printed,
        // even when run() is called several times in one test.
        int from = out.size();
        Arrays.stream(lines).forEach(server::run);
        return new String(Arrays.copyOfRange(out.toByteArray(), from, out.size()), UTF_8);
    }

    /**
     * A missing path gives null, which string concatenation would turn into the text "null" inside
     * an expected value.
     */
    private static String config(String path) {
        return Ia.getInstance().getConfig().getString(path);
    }

    private Path configFile() {
        return dir.toPath().resolve("plugins/IncredibleArtifacts/config.yml");
    }

    /**
     * Plain text replacement of the whole file; when from does not occur, the file is left
     * unchanged and the failure only shows later, at an assertion.
     */
    private void editConfig(String from, String to) throws IOException {
        Files.writeString(configFile(), Files.readString(configFile()).replace(from, to));
    }

    /**
     * Op is needed because the gui subcommand checks a permission; slot 0 of the menu is the
     * give-all item.
     */
    private String giveAll(String player) {
        return run("join " + player, "op " + player, player + " /incredible-artifacts gui", player + " click 0");
    }

    /** The artifact as both its recipe and the give-all item must build it. */
    private static String artifact(int i) {
        // For i = 0 this gives items_speed_artifact.speed_artifact_, to which item, name or lore
        // is appended.
        String item = "items_" + ARTIFACTS[i] + "_artifact." + ARTIFACTS[i] + "_artifact_";
        // The material name is matched as the plugin would, so a name such as "minecraft:feather"
        // still compares equal to FEATHER.
        return Material.matchMaterial(config(item + "item")) + " x1 name=" + COLOURS[i] + config(item + "name")
                + ", lore=[" + ChatColor.GRAY + config(item + "lore") + "], enchants={DAMAGE_ALL=1}, "
                + "flags=[HIDE_ENCHANTS, HIDE_ATTRIBUTES], modifiers={" + MODIFIERS[i] + "}";
    }

    /**
     * Gives "player craft" followed by the nine configured ingredient names for slots 1 to 9 in
     * order; rangeClosed keeps slot 9.
     */
    private static String craftLine(String player, int i) {
        return player + " craft " + String.join(" ", IntStream.rangeClosed(1, 9)
                .mapToObj(slot -> config("craft_" + ARTIFACTS[i] + ".slot" + slot)).toArray(String[]::new));
    }

    /**
     * Counts lines, not occurrences, so two matches on one line count once.
     */
    private static long count(String text, String part) {
        return text.lines().filter(line -> line.contains(part)).count();
    }

    @Test
    void enableWritesConfigAndAddsSevenRecipesFromItAndDisablePrintsBanner() {
        // The banner is printed during start(), so it is already in out when the test body begins.
        assertTrue(out.toString(UTF_8).contains(ChatColor.DARK_PURPLE + "|         Enabled        |"));
        assertTrue(Files.isRegularFile(configFile()));
        List<ShapedRecipe> recipes = server.getRecipes();
        // The loop assumes getRecipes() returns the recipes in ARTIFACTS order.
        assertEquals(7, recipes.size());
        for (int i = 0; i < 7; i++) {
            ShapedRecipe recipe = recipes.get(i);
            // The namespace is the plugin name in lower case, so for i = 0 the key is
            // incredibleartifacts:speed_artifact.
            assertEquals("incredibleartifacts:" + ARTIFACTS[i] + "_artifact", recipe.getKey().toString());
            assertEquals(artifact(i), recipe.getResult().toString());
            // The three rows joined give nine characters, so slot n maps to character n - 1: slot
            // 1 is top left and slot 4 starts the middle row.
            String shape = String.join("", recipe.getShape());
            for (int slot = 1; slot <= 9; slot++) {
                assertEquals(Material.matchMaterial(config("craft_" + ARTIFACTS[i] + ".slot" + slot)),
                        recipe.getIngredientMap().get(shape.charAt(slot - 1)).getType());
            }
        }
        server.stop();
        assertTrue(out.toString(UTF_8).contains(ChatColor.RED + "|         Disabled       |"));
    }

    @Test
    void editedConfigIsKeptOnRestartAndReadBackByReload() throws IOException {
        editConfig("Config reloaded.", "Edited before restart");
        start();
        assertTrue(Files.readString(configFile()).contains("Edited before restart"));
        editConfig("Edited before restart", "Edited while running");
        // The reload answer must carry the text edited after enabling, which shows reload reads
        // the file again and does not reuse the values already loaded.
        assertTrue(run("join A", "op A", "A /incredible-artifacts reload")
                .endsWith("[A] message: " + ChatColor.GOLD + "Edited while running\n"));
    }

    @Test
    void craftingTheNineConfiguredIngredientsGivesTheArtifact() {
        run("join B");
        for (int i = 0; i < 7; i++) {
            // Each craft is expected to fill the next free slot, so artifact i must land in slot
            // i.
            run(craftLine("B", i));
            assertEquals(artifact(i), server.getPlayer("B").getInventory().getItem(i).toString());
        }
        // Nine diamonds match none of the configured shapes, so nothing is crafted.
        assertTrue(run("B craft diamond diamond diamond diamond diamond diamond diamond diamond diamond").contains("crafted nothing"));
    }

    @Test
    void commandAnswersUsageAuthorWorldAndUnknown() {
        run("join A");
        // The usage line is sent without a colour, the author and world lines are fixed text, and
        // an unknown argument is echoed after the configured prefix, here "foo".
        assertEquals("[A] message: " + config("messages.usage") + "\n"
                + "[A] message: " + ChatColor.GREEN + "Incredible-Artifacts created by ArtifactSmith\u2764\n"
                + "[A] message: " + ChatColor.UNDERLINE + "Spigot - https://plugin-author.example/\n"
                + "[A] message: " + ChatColor.GRAY + "Soon :\u0417\n"
                + "[A] message: " + ChatColor.RED + config("messages.unknown") + "foo\n",
                run("A /incredible-artifacts", "A /incredible-artifacts author", "A /incredible-artifacts world",
                        "A /incredible-artifacts foo"));
    }

    @Test
    void reloadAndGuiNeedTheirPermissions() {
        // Reload and gui share the same denial text, so two copies are expected.
        String denied = "[A] message: " + ChatColor.RED + config("messages.noPermission") + "\n";
        run("join A");
        assertEquals(denied + denied, run("A /incredible-artifacts reload", "A /incredible-artifacts gui"));
        run("op A");
        assertEquals("[A] message: " + ChatColor.GOLD + config("messages.reload") + "\n", run("A /incredible-artifacts reload"));
        // Opening the menu prints its own line first, so only the end of the output is checked.
        assertTrue(run("A /incredible-artifacts gui").endsWith("[A] message: " + ChatColor.WHITE + config("messages.gui") + "\n"));
        InventoryView view = server.getPlayer("A").getOpenInventory();
        Inventory menu = view.getTopInventory();
        assertEquals(ChatColor.GOLD + "Incredible-Artifacts", view.getTitle());
        assertEquals(9, menu.getSize());
        // Slot 0 is give-all, slot 4 reload and slot 8 the author book, the slots the later tests
        // click.
        assertEquals(List.of(Material.CYAN_DYE, Material.COMMAND_BLOCK, Material.WRITABLE_BOOK),
                List.of(menu.getItem(0).getType(), menu.getItem(4).getType(), menu.getItem(8).getType()));
    }

    @Test
    void tabCompletesOnlyTheFirstArgument() {
        run("join A");
        // "r" is answered with all four subcommands, unfiltered, and a second argument gets an
        // empty list.
        assertEquals("Tab completion: [reload, gui, author, world]\nTab completion: []\n",
                run("A tab /incredible-artifacts r", "A tab /incredible-artifacts gui x"));
    }

    @Test
    void menuReloadItemRereadsConfigAndAuthorBookShowsAuthor() throws IOException {
        run("join A", "op A", "A /incredible-artifacts gui");
        editConfig("main_line: Reloaded", "main_line: Edited title");
        // The click rereads config.yml: the title shows the edited first line, while config()
        // still gives the unedited second line and messages.
        String reload = run("A click 4");
        assertTrue(reload.contains("[A] closes inventory"));
        assertTrue(reload.contains("[A] title: " + ChatColor.GREEN + "Edited title / " + ChatColor.GRAY + config("title.second_line")));
        assertTrue(reload.contains("[A] message: " + ChatColor.GOLD + config("messages.reload")));
        assertTrue(reload.contains("[A] sound: BLOCK_BELL_USE"));
        // Every click on a menu item ends cancelled, so the item stays in the menu.
        assertTrue(reload.endsWith("[A] click cancelled\n"));
        run("A /incredible-artifacts gui");
        // The book closes the menu, sends its message and is cancelled, in that order.
        assertTrue(run("A click 8").endsWith("[A] closes inventory: " + ChatColor.GOLD + "Incredible-Artifacts\n"
                + "[A] message: " + ChatColor.RED + "Created by SampleAuthor\u2764, Meow\n[A] click cancelled\n"));
    }

    @Test
    void menuGiveAllGivesTheSevenArtifacts() {
        String given = giveAll("A");
        assertTrue(given.contains("[A] closes inventory"));
        assertTrue(given.contains("[A] sound: ENTITY_EXPERIENCE_ORB_PICKUP"));
        assertTrue(given.contains("[A] message: " + ChatColor.LIGHT_PURPLE + config("gui_text.giveall_message")));
        assertTrue(given.endsWith("[A] click cancelled\n"));
        // The seven artifacts fill the first seven slots of the empty inventory in ARTIFACTS
        // order.
        for (int i = 0; i < 7; i++) {
            assertEquals(artifact(i), server.getPlayer("A").getInventory().getItem(i).toString());
        }
    }

    @Test
    void menuCancelsOtherItemsAndLeavesEmptySlotsAndOtherViewsAlone() {
        giveAll("A");
        // giveAll closed the menu, so slot 0 is now the player's own inventory and this click must
        // not be cancelled.
        assertFalse(run("A click 0").contains("cancelled"));
        run("A /incredible-artifacts gui");
        // Slot 1 of the menu is empty; a single output line means the plugin prints nothing and
        // cancels nothing there.
        assertEquals(1, run("A click 1").lines().count());
        // A click at slot 9, past the menu's nine slots, is still cancelled, and the menu stays
        // open.
        assertTrue(run("A click 9").endsWith("[A] click cancelled\n"));
        assertEquals(ChatColor.GOLD + "Incredible-Artifacts", server.getPlayer("A").getOpenInventory().getTitle());
    }

    @Test
    void searchArtifactGlowsPlayersWithinTenBlocksInTheSameWorld() {
        giveAll("A");
        // B stands exactly 10 blocks from A, C stands 11 blocks away, and D has A's coordinates
        // but is in the nether; only A and B glow, so the range includes 10 and other worlds are
        // skipped before Location.distance, which throws across worlds.
        run("join B 10 0 0", "join C 11 0 0", "join D 0 0 0 nether");
        String held = run("A hold 5");
        assertEquals(List.of("[A] potion effect: GLOWING for 125 ticks, amplifier 2",
                "[B] potion effect: GLOWING for 125 ticks, amplifier 2"),
                held.lines().filter(line -> line.contains("potion effect")).toList());
        // Two of each: one message and one sound for every player who glowed, A included.
        assertEquals(2, count(held, "[A] message: " + ChatColor.GREEN + config("messages.effect_applied")));
        assertEquals(2, count(held, "[A] sound: ENTITY_EXPERIENCE_ORB_PICKUP"));
    }

    @Test
    void invisibilityArtifactMakesTheHolderInvisible() {
        giveAll("A");
        String held = run("join B", "A hold 6");
        // Only A's lines, apart from the hold echo, are kept; B, who joined first, gets no effect.
        assertEquals(List.of("[A] potion effect: INVISIBILITY for 300 ticks, amplifier 2",
                "[A] message: " + ChatColor.GREEN + config("messages.effect_applied"),
                "[A] sound: ENTITY_EXPERIENCE_ORB_PICKUP volume 0.7 pitch 0.7"),
                held.lines().filter(line -> line.startsWith("[A]") && !line.contains("holds")).toList());
    }

    @Test
    void particleBurstRunsEveryTwentyTicksWhileAnArtifactIsHeldAndIsNeverDoubled() {
        giveAll("A");
        // The craft puts a second speed artifact in slot 7, the first slot free after giveAll, so
        // the player can switch between two artifacts.
        run(craftLine("A", 0), "A hold 0");
        String burst = "[A] particles: 1000 REDSTONE rgb(0,127,255) size 1.0";
        // One burst on the first tick, none for the next 19, then one on the 20th: a period of 20
        // ticks.
        assertEquals(1, count(run("tick"), burst));
        assertEquals(0, count(run("tick 19"), burst));
        assertEquals(1, count(run("tick"), burst));
        run("A hold 7");
        // Switching to another artifact keeps one burst per 20 ticks, not a second one running
        // alongside.
        assertEquals(1, count(run("tick 20"), "particles"));
        run("A hold 5");
        // The search artifact's colour is used, and the burst is centred on A's location.
        assertEquals(List.of("[A] particles: 1000 REDSTONE rgb(96,245,42) size 1.0 at world 0.0 0.0 0.0"),
                run("tick 20").lines().toList());
        run("A hold 8");
        // Slot 8 is empty, so 40 ticks pass with no particles.
        assertEquals(0, count(run("tick 40"), "particles"));
        run("A hold 0");
        // Holding an artifact again brings the burst back on the next tick.
        assertEquals(1, count(run("tick"), burst));
        run("quit A");
        // After quitting, no bursts reach the console for the player.
        assertEquals(0, count(run("tick 40"), "particles"));
        run("join A 5 0 0", craftLine("A", 0), "A hold 0");
        // The new A at x = 5 gets a burst at the new location.
        assertEquals(List.of(burst + " at world 5.0 0.0 0.0"), run("tick 20").lines().toList());
    }
}
