// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.potion.PotionEffect;

/** An online player. All that reaches the player is printed as one console line naming the player. */
public class Player implements CommandSender {
    private final String name;
    private final Location location;
    private final Inventory inventory = new Inventory(36, "Inventory");
    private InventoryView openView;
    private boolean op;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setOp(boolean value) {
        op = value;
    }

    @Override
    public boolean hasPermission(String permission) {
        // The named permission is ignored and op alone decides, unlike Bukkit, which checks that
        // permission and its default.
        return op;
    }

    /** The open view, or the player's own inventory when nothing else is open. */
    public InventoryView getOpenInventory() {
        return openView != null ? openView : new InventoryView(inventory, "Crafting");
    }

    public InventoryView openInventory(Inventory top) {
        openView = new InventoryView(top, top.getTitle());
        show("opens inventory", top.getTitle());
        return openView;
    }

    public void closeInventory() {
        String title = getOpenInventory().getTitle();
        openView = null;
        show("closes inventory", title);
    }

    @Override
    public void sendMessage(String message) {
        show("message", message);
    }

    /**
     * The fade and stay times are ignored; Bukkit uses them, in ticks, to time the title.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        show("title", title + " / " + subtitle);
    }

    /**
     * The location is ignored; in Bukkit the sound is played there.
     */
    public void playSound(Location at, Sound sound, float volume, float pitch) {
        show("sound", sound + " volume " + volume + " pitch " + pitch);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        show("potion effect", effect.toString());
        return true;
    }

    public <T> void spawnParticle(Particle particle, Location at, int count, T data) {
        show("particles", count + " " + particle + " " + data + " at " + at);
    }

    private void show(String what, String text) {
        Bukkit.getConsoleSender().sendMessage("[" + name + "] " + what + ": " + text);
    }
}
