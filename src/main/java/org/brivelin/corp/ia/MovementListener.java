/*
 * Reacts to a player switching hotbar slots by checking whether the newly selected item is one of
 * seven configured artifacts. An artifact is identified by a material name and a display-name
 * fragment, both read from the plugin config on every event. One handler applies one-off potion
 * effects for the search and invisibility artifacts. The other keeps a repeating per-player
 * particle loop running while a matching artifact stays selected. Loop task ids are kept in seven
 * maps keyed by player UUID; the selection handler adds and removes entries, and the quit handler
 * clears them, so each player has at most one loop per artifact.
 */
package org.brivelin.corp.ia;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The two item-held handlers each receive the same PlayerItemHeldEvent; the effect handler uses
 * none of the task maps, so neither handler's result depends on the other.
 */
public class MovementListener implements Listener {

    @EventHandler
    public void onPlayerHeldItem(PlayerItemHeldEvent e) {

        Player player = e.getPlayer();

        // getNewSlot is the slot being switched to, so this is the item about to be held; an empty
        // slot may give null, which skips both checks.
        ItemStack item = player.getInventory().getItem(e.getNewSlot());

        if (item != null) {

            // An item counts as the search artifact when its type equals the material parsed from
            // the config and its display name contains the configured text; matchMaterial returns
            // null for an unknown name, and equals(null) is false, so a bad material setting
            // simply never matches.
            if (item.getType().equals(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_search_artifact.search_artifact_item"))) && item.getItemMeta().getDisplayName().contains(Ia.getInstance().getConfig().getString("items_search_artifact.search_artifact_name"))) {

                // Every online player is scanned, including the holder, who is at distance 0 and
                // therefore always glows too.
                for (Player near : Bukkit.getOnlinePlayers()) {

                    // distance() throws for locations in different worlds
                    if (near.getWorld().equals(player.getWorld()) && near.getLocation().distance(player.getLocation()) <= 10) {

                        // 125 ticks is 6.25 seconds at 20 ticks per second; amplifier 2 is level
                        // III, and the two false flags make the effect non-ambient and hide its
                        // particles.
                        near.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 125, 2, false, false));
                        // Sent inside the loop, so the holder gets one message and one sound for
                        // each player made to glow; with two others within 10 blocks, that is
                        // three of each.
                        player.sendMessage(ChatColor.GREEN + Ia.getInstance().getConfig().getString("messages.effect_applied"));
                        // Played only to the holder, at their own location, with volume and pitch
                        // both 0.7.
                        player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 0.7f, 0.7f);

                    }

                }

            }

            // Tested separately from the search check, so an item configured to match both
            // artifacts would trigger both effects.
            if (item != null && item.getType().equals(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_item"))) && item.getItemMeta().getDisplayName().contains(Ia.getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_name"))) {

                // Only the holder is affected: 300 ticks is 15 seconds, at level III with
                // particles hidden.
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 300, 2, false, false));
                player.sendMessage(ChatColor.GREEN + Ia.getInstance().getConfig().getString("messages.effect_applied"));
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 0.7f, 0.7f);

            }

        }

    }

    /**
     * Each map holds the scheduler task id of one artifact's particle loop, keyed by player UUID;
     * an entry is put when a loop starts and removed when that loop is cancelled.
     */
    private Map<UUID, Integer> searchArtifactTask = new HashMap<>();
    private Map<UUID, Integer> followArtifactTask = new HashMap<>();
    private Map<UUID, Integer> knockbackArtifactTask = new HashMap<>();
    private Map<UUID, Integer> attackArtifactTask = new HashMap<>();
    private Map<UUID, Integer> healthArtifactTask = new HashMap<>();
    private Map<UUID, Integer> speedArtifactTask = new HashMap<>();
    private Map<UUID, Integer> invisibilityArtifactTask = new HashMap<>();

    @EventHandler
    public void onPlayerItemHeld(PlayerItemHeldEvent event) {

        Player player = event.getPlayer();
        // Every block below tests this same item, so one slot change can start one artifact's loop
        // and stop the loops of all the others in a single pass.
        ItemStack newItem = player.getInventory().getItem(event.getNewSlot());

        if (newItem != null && newItem.getType().equals(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_search_artifact.search_artifact_item"))) && newItem.getItemMeta().getDisplayName().contains(Ia.getInstance().getConfig().getString("items_search_artifact.search_artifact_name"))) {

            // This guard stops a second loop from starting when the player moves between two slots
            // holding the same artifact; without it, the stored id would be overwritten and the
            // first loop could no longer be cancelled through the map.
            if (!searchArtifactTask.containsKey(player.getUniqueId())) {

                // A delay of 0 and a period of 20 ticks run the body at once and then about once
                // per second on the main thread, which is why it can call the player API directly.
                int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Ia.getInstance(), new Runnable() {

                    @Override
                    public void run() {

                        // Each artifact's loop uses its own RGB dust colour; 1 is the dust
                        // particle size.
                        Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(96, 245, 42), 1);
                        // Player.spawnParticle shows these 1000 particles only to this player, at
                        // their feet, each time the loop runs; the Player object is captured when
                        // the loop is created.
                        player.spawnParticle(Particle.REDSTONE, player.getLocation(), 1000, dustOptions);
                    }

                }, 0, 20);

                // The id is stored so the loop can be cancelled on deselection or quit.
                searchArtifactTask.put(player.getUniqueId(), taskId);

            }

        } else {

            // Reached for any non-matching or empty selection; cancelling by the stored id stops
            // the loop, and removing the key lets a later selection start a fresh one.
            if (searchArtifactTask.containsKey(player.getUniqueId())) {

                Bukkit.getScheduler().cancelTask(searchArtifactTask.get(player.getUniqueId()));
                searchArtifactTask.remove(player.getUniqueId());

            }

        }

        // Same start-or-stop pattern as the search block, using the follow artifact's config keys,
        // map and colour; the knockback, attack, health, speed and invisibility blocks below
        // repeat it with their own keys.
        if (newItem != null && newItem.getType().equals(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_follow_artifact.follow_artifact_item"))) && newItem.getItemMeta().getDisplayName().contains(Ia.getInstance().getConfig().getString("items_follow_artifact.follow_artifact_name"))) {

            if (!followArtifactTask.containsKey(player.getUniqueId())) {

                int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Ia.getInstance(), new Runnable() {

                    @Override
                    public void run() {

                        Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(13, 6, 4), 1);
                        player.spawnParticle(Particle.REDSTONE, player.getLocation(), 1000, dustOptions);
                    }

                }, 0, 20);

                followArtifactTask.put(player.getUniqueId(), taskId);

            }

        } else {

            if (followArtifactTask.containsKey(player.getUniqueId())) {

                Bukkit.getScheduler().cancelTask(followArtifactTask.get(player.getUniqueId()));
                followArtifactTask.remove(player.getUniqueId());

            }

        }

        if (newItem != null && newItem.getType().equals(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_knockback_artifact.knockback_artifact_item"))) && newItem.getItemMeta().getDisplayName().contains(Ia.getInstance().getConfig().getString("items_knockback_artifact.knockback_artifact_name"))) {

            if (!knockbackArtifactTask.containsKey(player.getUniqueId())) {

                int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Ia.getInstance(), new Runnable() {

                    @Override
                    public void run() {

                        Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(242, 239, 235), 1);
                        player.spawnParticle(Particle.REDSTONE, player.getLocation(), 1000, dustOptions);
                    }

                }, 0, 20);

                knockbackArtifactTask.put(player.getUniqueId(), taskId);

            }

        } else {

            if (knockbackArtifactTask.containsKey(player.getUniqueId())) {

                Bukkit.getScheduler().cancelTask(knockbackArtifactTask.get(player.getUniqueId()));
                knockbackArtifactTask.remove(player.getUniqueId());

            }

        }

        if (newItem != null && newItem.getType().equals(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_attack_artifact.attack_artifact_item"))) && newItem.getItemMeta().getDisplayName().contains(Ia.getInstance().getConfig().getString("items_attack_artifact.attack_artifact_name"))) {

            if (!attackArtifactTask.containsKey(player.getUniqueId())) {

                int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Ia.getInstance(), new Runnable() {

                    @Override
                    public void run() {

                        Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(247, 148, 27), 1);
                        player.spawnParticle(Particle.REDSTONE, player.getLocation(), 1000, dustOptions);
                    }

                }, 0, 20);

                attackArtifactTask.put(player.getUniqueId(), taskId);

            }

        } else {

            if (attackArtifactTask.containsKey(player.getUniqueId())) {

                Bukkit.getScheduler().cancelTask(attackArtifactTask.get(player.getUniqueId()));
                attackArtifactTask.remove(player.getUniqueId());

            }

        }

        if (newItem != null && newItem.getType().equals(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_health_artifact.health_artifact_item"))) && newItem.getItemMeta().getDisplayName().contains(Ia.getInstance().getConfig().getString("items_health_artifact.health_artifact_name"))) {

            if (!healthArtifactTask.containsKey(player.getUniqueId())) {

                int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Ia.getInstance(), new Runnable() {

                    @Override
                    public void run() {

                        Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(245, 17, 17), 1);
                        player.spawnParticle(Particle.REDSTONE, player.getLocation(), 1000, dustOptions);
                    }

                }, 0, 20);

                healthArtifactTask.put(player.getUniqueId(), taskId);

            }

        } else {

            if (healthArtifactTask.containsKey(player.getUniqueId())) {

                Bukkit.getScheduler().cancelTask(healthArtifactTask.get(player.getUniqueId()));
                healthArtifactTask.remove(player.getUniqueId());

            }

        }

        if (newItem != null && newItem.getType().equals(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_speed_artifact.speed_artifact_item"))) && newItem.getItemMeta().getDisplayName().contains(Ia.getInstance().getConfig().getString("items_speed_artifact.speed_artifact_name"))) {

            if (!speedArtifactTask.containsKey(player.getUniqueId())) {

                int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Ia.getInstance(), new Runnable() {

                    @Override
                    public void run() {

                        Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(0, 127, 255), 1);
                        player.spawnParticle(Particle.REDSTONE, player.getLocation(), 1000, dustOptions);
                    }

                }, 0, 20);

                speedArtifactTask.put(player.getUniqueId(), taskId);

            }

        } else {

            if (speedArtifactTask.containsKey(player.getUniqueId())) {

                Bukkit.getScheduler().cancelTask(speedArtifactTask.get(player.getUniqueId()));
                speedArtifactTask.remove(player.getUniqueId());

            }

        }

        // Last of the seven blocks; a new artifact needs its own block like this, its own map
        // field and an entry in the quit handler's list.
        if (newItem != null && newItem.getType().equals(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_item"))) && newItem.getItemMeta().getDisplayName().contains(Ia.getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_name"))) {

            if (!invisibilityArtifactTask.containsKey(player.getUniqueId())) {

                int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Ia.getInstance(), new Runnable() {

                    @Override
                    public void run() {

                        Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(29, 25, 36), 1);
                        player.spawnParticle(Particle.REDSTONE, player.getLocation(), 1000, dustOptions);
                    }

                }, 0, 20);

                invisibilityArtifactTask.put(player.getUniqueId(), taskId);

            }

        } else {

            // Switching from the invisibility artifact to any other item, or to an empty slot,
            // ends its particle loop here; the potion effect itself is left to run out.
            if (invisibilityArtifactTask.containsKey(player.getUniqueId())) {

                Bukkit.getScheduler().cancelTask(invisibilityArtifactTask.get(player.getUniqueId()));
                invisibilityArtifactTask.remove(player.getUniqueId());

            }

        }

    }

    /**
     * A player who leaves has each of their particle tasks cancelled and its key removed, so the
     * tasks start again when they select an artifact after rejoining.
     */
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {

        // The list must name every task map; a map left out would keep its loop running after the
        // player leaves, still calling the captured Player object.
        for (Map<UUID, Integer> artifactTask : Arrays.asList(searchArtifactTask, followArtifactTask, knockbackArtifactTask, attackArtifactTask, healthArtifactTask, speedArtifactTask, invisibilityArtifactTask)) {

            // Players with no loop for a given artifact have no key in that map, so it is skipped.
            if (artifactTask.containsKey(event.getPlayer().getUniqueId())) {

                Bukkit.getScheduler().cancelTask(artifactTask.get(event.getPlayer().getUniqueId()));
                artifactTask.remove(event.getPlayer().getUniqueId());

            }

        }

    }

}
