/*
 * Implements the incredible-artifacts command. The first argument selects reloading the config,
 * opening an admin inventory menu, printing author details or a placeholder world reply; missing
 * arguments, missing permission and unknown subcommands get config-driven messages. Tab completion
 * offers the four subcommand names for the first argument only.
 */
package org.brivelin.corp.ia.command;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.brivelin.corp.ia.Ia;

public class incredibleartifacts extends AbstractCommand {

    public incredibleartifacts() {
        super("incredible-artifacts");
    }

    @Override
    public void execute(CommandSender sender, String label, String[] args) {

        // Checked first because every branch below reads args[0], which would throw on an empty
        // array; the usage text is sent without a colour prefix.
        if (args.length == 0) {
            sender.sendMessage(Ia.getInstance().getConfig().getString("messages.usage"));
            return;
        }

        // Subcommands match case-insensitively, so RELOAD and reload behave alike.
        if (args[0].equalsIgnoreCase("reload")) {

            if (!sender.hasPermission("incredible-artifacts.reload")) {
                sender.sendMessage(ChatColor.RED + Ia.getInstance().getConfig().getString("messages.noPermission"));
                return;
            }
            // Rereads the config, so messages and artifact settings read afterwards, including the
            // reply on the next line and the listener's per-event lookups, use the new values.
            Ia.getInstance().reloadConfig();

            sender.sendMessage(ChatColor.GOLD + Ia.getInstance().getConfig().getString("messages.reload"));

        } else if (args[0].equalsIgnoreCase("gui")) {

            // Console senders also get the no-permission message, since only a Player can have an
            // inventory opened; the cast below relies on this check.
            if (!sender.hasPermission("incredible-artifacts.admin") || !(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + Ia.getInstance().getConfig().getString("messages.noPermission"));
            } else {

                Player player = (Player) sender;

                // Nine slots make one row; items go in slot 0 (give all), slot 4 (reload) and slot
                // 8 (author), and the other slots stay empty.
                Inventory gui = Bukkit.createInventory(player, 9, ChatColor.GOLD + "Incredible-Artifacts");

                ItemStack reloadItem = new ItemStack(Material.COMMAND_BLOCK, 1);
                ItemMeta reloadMeta = reloadItem.getItemMeta();
                reloadMeta.setDisplayName(ChatColor.BLUE + Ia.getInstance().getConfig().getString("gui_text.plugin_reload"));
                reloadMeta.setLore(Collections.singletonList(ChatColor.GRAY + Ia.getInstance().getConfig().getString("gui_text.item_lore")));
                reloadItem.setItemMeta(reloadMeta);

                gui.setItem(4, reloadItem);

                ItemStack authorItem = new ItemStack(Material.WRITABLE_BOOK, 1);
                ItemMeta authorMeta = authorItem.getItemMeta();
                authorMeta.setDisplayName(ChatColor.RED + "Plugin Author");
                authorMeta.setLore(Collections.singletonList(ChatColor.GRAY + "*Click to see author*"));
                authorItem.setItemMeta(authorMeta);

                gui.setItem(8, authorItem);

                ItemStack giveAllItem = new ItemStack(Material.CYAN_DYE, 1);
                ItemMeta giveAllMeta = giveAllItem.getItemMeta();
                giveAllMeta.setDisplayName(ChatColor.RED + Ia.getInstance().getConfig().getString("gui_text.plugin_giveall"));
                giveAllMeta.setLore(Collections.singletonList(ChatColor.GRAY + Ia.getInstance().getConfig().getString("gui_text.giveall_lore")));
                // Adding an enchantment with the level restriction bypassed and then hiding it
                // gives the dye the enchanted glint with no enchantment line in its tooltip.
                giveAllMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
                giveAllMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                giveAllItem.setItemMeta(giveAllMeta);

                gui.setItem(0, giveAllItem);

                // Only opens the menu; clicks on these items are not handled in this method.
                player.openInventory(gui);
                sender.sendMessage(ChatColor.WHITE + Ia.getInstance().getConfig().getString("messages.gui"));

            }

        } else if (args[0].equalsIgnoreCase("author")) {
          sender.sendMessage(ChatColor.GREEN + "Incredible-Artifacts created by ArtifactSmith\u2764");
          sender.sendMessage(ChatColor.UNDERLINE + "Spigot - https://plugin-author.example/");
        } else if (args[0].equalsIgnoreCase("world")) {
            sender.sendMessage(ChatColor.GRAY + "Soon :\u0417");
        } else {
            // The rejected argument is appended directly to the configured message, with no
            // separator added here.
            sender.sendMessage(ChatColor.RED + Ia.getInstance().getConfig().getString("messages.unknown") + args[0]);
        }
    }

    @Override
    public List<String> complete(CommandSender sender, String[] args) {

        // The full list is returned whatever the player has typed so far, and any later argument
        // position gets an empty list.
        if (args.length == 1) {
            return Lists.newArrayList("reload", "gui", "author", "world");
        }

        return Lists.newArrayList();

    }
}
