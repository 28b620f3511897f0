/*
 * Handles clicks in the plugin's menu by matching the clicked item's material. A command block
 * reloads the configuration and announces it with a title, a chat message and a sound. A writable
 * book sends a fixed credit line. A cyan dye gives the clicker seven artifact items. Every text,
 * material, name and lore shown comes from the configuration returned through Ia.getInstance(), so
 * editing those keys changes the output. The three material checks run one after another, each
 * returning on a match, so any other material leaves the click cancelled and the menu open.
 */
package org.brivelin.corp.ia;

import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles clicks in the view titled with a gold "Incredible-Artifacts". Every click on an item is
 * cancelled, and each of the three handled items then closes the inventory and returns.
 */
public class ClickEvent implements Listener {
    @EventHandler
    public void clickEvent(InventoryClickEvent e){
        // The cast runs before the title check, so it happens for every inventory click this
        // listener receives, not only clicks in the menu.
        Player player = (Player) e.getWhoClicked();
        // The comparison includes the gold color prefix but ignores letter case, so the title the
        // menu is opened with must carry the same gold prefix and text.
        if(e.getView().getTitle().equalsIgnoreCase(ChatColor.GOLD + "Incredible-Artifacts")){
            // clicks outside the inventory have no item
            if (e.getCurrentItem() == null) {
                return;
            }
            // Cancelling before any material check means items in the menu can't be taken or
            // moved, even those whose material no case handles.
            e.setCancelled(true);
            switch (e.getCurrentItem().getType()){
                case COMMAND_BLOCK:
                    // The menu is closed first so the title and message that follow appear on the
                    // player's normal screen.
                    player.closeInventory();
                    // Reloading before the getString calls below means the title and reload
                    // message already show the freshly loaded values.
                    Ia.getInstance().reloadConfig();
                    // The three timing arguments are ticks for fade-in, stay and fade-out; at 20
                    // ticks a second that is 0.75 s, 1 s and 0.75 s, 2.5 s in all.
                    player.sendTitle(ChatColor.GREEN + Ia.getInstance().getConfig().getString("title.main_line")
                            , ChatColor.GRAY + Ia.getInstance().getConfig().getString("title.second_line"), 15, 20, 15);
                    player.sendMessage(ChatColor.GOLD + Ia.getInstance().getConfig().getString("messages.reload"));
                    player.playSound(player.getLocation(), Sound.BLOCK_BELL_USE, 0.7f, 0.7f);
                    return;
            }
            switch (e.getCurrentItem().getType()){
                case WRITABLE_BOOK:
                    player.closeInventory();
                    // This line is a literal, not a configuration key, so a reload doesn't change
                    // it.
                    player.sendMessage(ChatColor.RED + "Created by SampleAuthor\u2764, Meow");
                    return;
            }
            switch (e.getCurrentItem().getType()){
                case CYAN_DYE:
                    player.closeInventory();
                    // The sound and announcement come before the items are built, so the player
                    // gets this feedback even if a later item step throws.
                    player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 0.7f, 0.7f);
                    player.sendMessage(ChatColor.LIGHT_PURPLE + Ia.getInstance().getConfig().getString("gui_text.giveall_message"));
                    //SpeedArtifact
                    ItemStack speedItem = new ItemStack(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_speed_artifact.speed_artifact_item")));
                    // Bukkit hands back a copy of the meta, so none of the edits below reach the
                    // stack until setItemMeta writes it back.
                    ItemMeta speedMeta = speedItem.getItemMeta();
                    speedMeta.setDisplayName(ChatColor.AQUA + Ia.getInstance().getConfig().getString("items_speed_artifact.speed_artifact_name"));
                    // The lore is a one-element list, so each configured lore string shows as a
                    // single tooltip line.
                    speedMeta.setLore(Collections.singletonList(ChatColor.GRAY + Ia.getInstance().getConfig().getString("items_speed_artifact.speed_artifact_lore")));
                    // ADD_NUMBER adds the amount to the attribute's base value; if that base is
                    // 0.1, holding the item makes it 0.6.
                    AttributeModifier speedModifier = new AttributeModifier("speedBootsModifier", 0.5, AttributeModifier.Operation.ADD_NUMBER);
                    speedMeta.addAttributeModifier(Attribute.GENERIC_MOVEMENT_SPEED, speedModifier);
                    // Level 1 of this enchantment together with HIDE_ENCHANTS gives the item its
                    // glint without an enchantment line; the true argument skips the level-limit
                    // check.
                    speedMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
                    speedMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    // Hiding attributes keeps the modifier line out of the tooltip, so only the
                    // configured name and lore are visible.
                    speedMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                    speedItem.setItemMeta(speedMeta);
                    // addItem returns any stacks that didn't fit; that result is discarded here,
                    // so with a full inventory the item is not given.
                    player.getInventory().addItem(speedItem);
                    //HealthArtifact
                    ItemStack healthItem = new ItemStack(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_health_artifact.health_artifact_item")));
                    ItemMeta healthMeta = healthItem.getItemMeta();
                    healthMeta.setDisplayName(ChatColor.RED + Ia.getInstance().getConfig().getString("items_health_artifact.health_artifact_name"));
                    healthMeta.setLore(Collections.singletonList(ChatColor.GRAY + Ia.getInstance().getConfig().getString("items_health_artifact.health_artifact_lore")));
                    // With a base of 20 health points, adding 16 raises the maximum to 36, eight
                    // extra hearts.
                    AttributeModifier healthModifier = new AttributeModifier("healthBootsModifier", 16, AttributeModifier.Operation.ADD_NUMBER);
                    healthMeta.addAttributeModifier(Attribute.GENERIC_MAX_HEALTH, healthModifier);
                    // Every artifact uses the same glint enchantment and both hide flags, so the
                    // items differ only in material, name color, lore and modifier.
                    healthMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
                    healthMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    healthMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                    healthItem.setItemMeta(healthMeta);
                    player.getInventory().addItem(healthItem);
                    //AttackArtifact
                    ItemStack attackItem = new ItemStack(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_attack_artifact.attack_artifact_item")));
                    ItemMeta attackMeta = attackItem.getItemMeta();
                    attackMeta.setDisplayName(ChatColor.GOLD + Ia.getInstance().getConfig().getString("items_attack_artifact.attack_artifact_name"));
                    attackMeta.setLore(Collections.singletonList(ChatColor.GRAY + Ia.getInstance().getConfig().getString("items_attack_artifact.attack_artifact_lore")));
                    // The 10 is added straight to the attack damage attribute, before any
                    // multiplying modifiers from other sources.
                    AttributeModifier attackModifier = new AttributeModifier("attackBootsModifier", 10, AttributeModifier.Operation.ADD_NUMBER);
                    attackMeta.addAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE, attackModifier);
                    attackMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
                    attackMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    attackMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                    attackItem.setItemMeta(attackMeta);
                    player.getInventory().addItem(attackItem);
                    //KnockbackArtifact
                    ItemStack knockbackItem = new ItemStack(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_knockback_artifact.knockback_artifact_item")));
                    ItemMeta knockbackMeta = knockbackItem.getItemMeta();
                    knockbackMeta.setDisplayName(ChatColor.WHITE + Ia.getInstance().getConfig().getString("items_knockback_artifact.knockback_artifact_name"));
                    knockbackMeta.setLore(Collections.singletonList(ChatColor.GRAY + Ia.getInstance().getConfig().getString("items_knockback_artifact.knockback_artifact_lore")));
                    // Adds 20 to the attack knockback attribute with the same additive operation
                    // as the other artifacts.
                    AttributeModifier knockbackModifier = new AttributeModifier("knockbackBootsModifier", 20, AttributeModifier.Operation.ADD_NUMBER);
                    knockbackMeta.addAttributeModifier(Attribute.GENERIC_ATTACK_KNOCKBACK, knockbackModifier);
                    knockbackMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
                    knockbackMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    knockbackMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                    knockbackItem.setItemMeta(knockbackMeta);
                    player.getInventory().addItem(knockbackItem);
                    //FollowArtifact
                    ItemStack followItem = new ItemStack(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_follow_artifact.follow_artifact_item")));
                    ItemMeta followMeta = followItem.getItemMeta();
                    followMeta.setDisplayName(ChatColor.YELLOW + Ia.getInstance().getConfig().getString("items_follow_artifact.follow_artifact_name"));
                    followMeta.setLore(Collections.singletonList(ChatColor.GRAY + Ia.getInstance().getConfig().getString("items_follow_artifact.follow_artifact_lore")));
                    // Adds 15 to the follow range attribute; the amount is a fixed literal, unlike
                    // the item's text and material.
                    AttributeModifier followModifier = new AttributeModifier("followBootsModifier", 15, AttributeModifier.Operation.ADD_NUMBER);
                    followMeta.addAttributeModifier(Attribute.GENERIC_FOLLOW_RANGE, followModifier);
                    followMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
                    followMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    followMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                    followItem.setItemMeta(followMeta);
                    player.getInventory().addItem(followItem);
                    //SearchArtifact
                    ItemStack searchItem = new ItemStack(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_search_artifact.search_artifact_item")));
                    ItemMeta searchMeta = searchItem.getItemMeta();
                    searchMeta.setDisplayName(ChatColor.GREEN + Ia.getInstance().getConfig().getString("items_search_artifact.search_artifact_name"));
                    searchMeta.setLore(Collections.singletonList(ChatColor.GRAY + Ia.getInstance().getConfig().getString("items_search_artifact.search_artifact_lore")));
                    // This artifact and the next one carry no attribute modifier, only the name,
                    // lore, glint and hide flags.
                    searchMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
                    searchMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    searchMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                    searchItem.setItemMeta(searchMeta);
                    player.getInventory().addItem(searchItem);
                    //InvisibilityArtifact
                    ItemStack invisibilityItem = new ItemStack(Material.matchMaterial(Ia.getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_item")));
                    ItemMeta invisibilityMeta = invisibilityItem.getItemMeta();
                    invisibilityMeta.setDisplayName(ChatColor.DARK_GRAY + Ia.getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_name"));
                    invisibilityMeta.setLore(Collections.singletonList(ChatColor.GRAY + Ia.getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_lore")));
                    // The invisibility item gets the same glint treatment as the rest, so all
                    // seven share one look apart from material and name color.
                    invisibilityMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
                    invisibilityMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    invisibilityMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                    invisibilityItem.setItemMeta(invisibilityMeta);
                    player.getInventory().addItem(invisibilityItem);
                    // The return comes after all seven items have been added, ending the cyan dye
                    // case.
                    return;
            }
        }
    }
}
