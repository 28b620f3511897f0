/*
 * Builds seven custom crafting recipes when the plugin is enabled. Each recipe produces a named
 * item with one lore line, and its material, name, lore and nine ingredients all come from the
 * plugin configuration. onEnable stores the running instance in a static field, makes sure the
 * default configuration file exists, registers event listeners and prints a startup banner. Then,
 * for each artifact, it builds an ItemStack, decorates a copy of its ItemMeta, writes that meta
 * back and registers a 3x3 ShapedRecipe with the server. Every configuration read goes through
 * getInstance(), so the static field must be set before those reads; onDisable only prints a
 * shutdown banner.
 */
package org.brivelin.corp.ia;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.brivelin.corp.ia.command.incredibleartifacts;

/**
 * Plugin entry point: the server creates one instance and calls onEnable and onDisable on it.
 */
public final class Ia extends JavaPlugin {

    /**
     * Static handle to the enabled plugin, assigned at the start of onEnable and never cleared;
     * until then it is null, so an earlier getInstance() call returns null.
     */
    private static Ia instance;

    @Override
    public void onEnable() {
        // Must run before any getInstance() call below, because every config lookup in this method
        // goes through that static accessor rather than through this.
        instance = this;

        // Copies the bundled config.yml into the plugin's data folder only when no file is there
        // yet, so an edited file is kept and a first start still finds the item and craft keys
        // read below.
        saveDefaultConfig();

        // Listeners are registered against this plugin, so their handlers belong to it and are
        // dropped by the server when it is disabled.
        this.getServer().getPluginManager().registerEvents(new MovementListener(), this);
        this.getServer().getPluginManager().registerEvents(new ClickEvent(), this);
        // The incredibleartifacts object is created and not stored here; whatever it sets up
        // happens inside its constructor.
        new incredibleartifacts();
        Bukkit.getPluginManager().registerEvents(new EventListener(), this);
        // Startup banner; each line is sent as a separate dark purple console message.
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "--------------------------");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "| Increadible--Artifacts |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "|       Version: 1.2     |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "|         Enabled        |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "|    Created by Nimbus   |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "--------------------------");
        //speedartifact
        ItemStack speedItem = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_speed_artifact.speed_artifact_item")));

        // getItemMeta returns null for air, so the configured item must be a material that carries
        // meta. The meta returned is a copy that only takes effect once written back with
        // setItemMeta.
        ItemMeta speedMeta = speedItem.getItemMeta();
        // The config text follows the colour code; a missing key makes getString return null,
        // which Java string concatenation turns into the literal text null.
        speedMeta.setDisplayName(ChatColor.AQUA + getInstance().getConfig().getString("items_speed_artifact.speed_artifact_name"));
        // The lore is exactly one grey line, built from config the same way as the name.
        speedMeta.setLore(Collections.singletonList(ChatColor.GRAY + getInstance().getConfig().getString("items_speed_artifact.speed_artifact_lore")));

        // ADD_NUMBER adds the amount straight onto the attribute value, so 0.5 is added to
        // movement speed; for a player with the usual base of 0.1 that gives 0.6. No equipment
        // slot is passed to this constructor.
        AttributeModifier speedModifier = new AttributeModifier("speedBootsModifier", 0.5, AttributeModifier.Operation.ADD_NUMBER);

        // The modifier lives on the meta, so it only reaches the item once the meta is written
        // back below.
        speedMeta.addAttributeModifier(Attribute.GENERIC_MOVEMENT_SPEED, speedModifier);


        // A level-1 enchantment with the level restriction ignored gives the item its enchanted
        // glint; the next line hides the tooltip entry, but the enchantment itself stays on the
        // item.
        speedMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        speedMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        // Hides the attribute lines, so the speed bonus does not appear in the tooltip even though
        // it still applies.
        speedMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        // Writes the edited meta back; without this the name, lore, modifier and enchantment would
        // never reach the item used as the recipe result.
        speedItem.setItemMeta(speedMeta);

        // The key is namespaced by this plugin, so each artifact needs its own second part; all
        // seven keys in this method differ.
        NamespacedKey speedKey = new NamespacedKey(this, "speed_artifact");

        // The recipe takes speedItem as its result, so every change to the item has to be finished
        // before this point.
        ShapedRecipe speedRecipe = new ShapedRecipe(speedKey, speedItem);
        // Three rows of three distinct symbols make each grid cell a separate ingredient. Row one
        // holds slots 1 to 3 (Q, W, E), row two slots 4 to 6 (A, S, D) and row three slots 7 to 9
        // (Z, X, C); for example, craft_speed.slot5 fills the centre cell S.
        speedRecipe.shape("QWE", "ASD", "ZXC");
        // Every symbol in the shape gets an ingredient, so all nine cells must be filled to craft;
        // matchMaterial returns null for a name it does not recognise.
        speedRecipe.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot1")));
        speedRecipe.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot2")));
        speedRecipe.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot3")));
        speedRecipe.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot4")));
        speedRecipe.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot5")));
        speedRecipe.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot6")));
        speedRecipe.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot7")));
        speedRecipe.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot8")));
        // slot9 maps to C, the bottom-right cell of the grid.
        speedRecipe.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot9")));

        // Registers the recipe under speedKey. If any step before this throws, onEnable stops
        // there and no later artifact's recipe is added.
        Bukkit.addRecipe(speedRecipe);
        //healthartifact
        ItemStack healthItem = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_health_artifact.health_artifact_item")));

        // Same build sequence as the speed artifact, reading the health keys; a failure from here
        // on leaves the speed recipe registered but none after it.
        ItemMeta healthMeta = healthItem.getItemMeta();
        healthMeta.setDisplayName(ChatColor.RED + (getInstance().getConfig().getString("items_health_artifact.health_artifact_name")));
        healthMeta.setLore(Collections.singletonList(ChatColor.GRAY + (getInstance().getConfig().getString("items_health_artifact.health_artifact_lore"))));
        // 16 is added to maximum health; at two health points per heart that is eight extra hearts
        // on top of a player's usual 20.
        AttributeModifier healthModifier = new AttributeModifier("healthBootsModifier", 16, AttributeModifier.Operation.ADD_NUMBER);
        healthMeta.addAttributeModifier(Attribute.GENERIC_MAX_HEALTH, healthModifier);


        healthMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        healthMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        healthMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        // Without this write-back the health modifier would not be on the crafted result.
        healthItem.setItemMeta(healthMeta);

        // A distinct key keeps this recipe from sharing an identity with the speed recipe.
        NamespacedKey healthKey = new NamespacedKey(this, "health_artifact");

        ShapedRecipe healthRecipe = new ShapedRecipe(healthKey, healthItem);
        healthRecipe.shape("QWE", "ASD", "ZXC");
        // Slot numbering follows the same QWE/ASD/ZXC layout as the speed recipe, read from the
        // craft_health section.
        healthRecipe.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot1")));
        healthRecipe.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot2")));
        healthRecipe.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot3")));
        healthRecipe.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot4")));
        healthRecipe.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot5")));
        healthRecipe.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot6")));
        healthRecipe.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot7")));
        healthRecipe.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot8")));
        healthRecipe.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot9")));

        // Registered only if every health step above completed without throwing.
        Bukkit.addRecipe(healthRecipe);
        //attackartifact
        ItemStack attackItem = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_attack_artifact.attack_artifact_item")));

        ItemMeta attackMeta = attackItem.getItemMeta();
        attackMeta.setDisplayName(ChatColor.GOLD + (getInstance().getConfig().getString("items_attack_artifact.attack_artifact_name")));
        attackMeta.setLore(Collections.singletonList(ChatColor.GRAY + (getInstance().getConfig().getString("items_attack_artifact.attack_artifact_lore"))));
        

        // Adds 10 to attack damage with ADD_NUMBER, so a player's base of 1 becomes 11 before
        // weapon and enchantment bonuses.
        AttributeModifier attackModifier = new AttributeModifier("attackBootsModifier", 10, AttributeModifier.Operation.ADD_NUMBER);

        
        // Unlike speed and health, this bonus only matters when the holder hits something.
        attackMeta.addAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE, attackModifier);


        attackMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        attackMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        attackMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        attackItem.setItemMeta(attackMeta);

        NamespacedKey attackKey = new NamespacedKey(this, "attack_artifact");

        ShapedRecipe attackRecipe = new ShapedRecipe(attackKey, attackItem);
        attackRecipe.shape("QWE", "ASD", "ZXC");
        attackRecipe.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot1")));
        attackRecipe.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot2")));
        attackRecipe.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot3")));
        attackRecipe.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot4")));
        attackRecipe.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot5")));
        attackRecipe.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot6")));
        attackRecipe.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot7")));
        attackRecipe.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot8")));
        attackRecipe.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot9")));

        // Registration order follows the order of the blocks, so this recipe depends on the speed
        // and health blocks succeeding first.
        Bukkit.addRecipe(attackRecipe);
        //knockbackartifact
        ItemStack knockbackItem = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_knockback_artifact.knockback_artifact_item")));

        ItemMeta knockbackMeta = knockbackItem.getItemMeta();
        knockbackMeta.setDisplayName(ChatColor.WHITE + (getInstance().getConfig().getString("items_knockback_artifact.knockback_artifact_name")));
        knockbackMeta.setLore(Collections.singletonList(ChatColor.GRAY + (getInstance().getConfig().getString("items_knockback_artifact.knockback_artifact_lore"))));
        

        // Adds 20 to attack knockback through the same ADD_NUMBER rule as the other modifiers.
        AttributeModifier knockbackModifier = new AttributeModifier("knockbackBootsModifier", 20, AttributeModifier.Operation.ADD_NUMBER);
        
        // The modifier is hidden from the tooltip by the HIDE_ATTRIBUTES flag set just after.
        knockbackMeta.addAttributeModifier(Attribute.GENERIC_ATTACK_KNOCKBACK, knockbackModifier);

        knockbackMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        knockbackMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        knockbackMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        knockbackItem.setItemMeta(knockbackMeta);

        NamespacedKey knockbackKey = new NamespacedKey(this, "knockback_artifact");

        ShapedRecipe knockbackRecipe = new ShapedRecipe(knockbackKey, knockbackItem);
        knockbackRecipe.shape("QWE", "ASD", "ZXC");
        knockbackRecipe.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot1")));
        knockbackRecipe.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot2")));
        knockbackRecipe.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot3")));
        knockbackRecipe.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot4")));
        knockbackRecipe.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot5")));
        knockbackRecipe.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot6")));
        knockbackRecipe.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot7")));
        knockbackRecipe.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot8")));
        knockbackRecipe.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot9")));

        // Fourth recipe registered; the result carries the knockback modifier and the hidden
        // enchantment.
        Bukkit.addRecipe(knockbackRecipe);
        //followartifact
        ItemStack followItem = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_follow_artifact.follow_artifact_item")));

        ItemMeta followMeta = followItem.getItemMeta();
        followMeta.setDisplayName(ChatColor.YELLOW + (getInstance().getConfig().getString("items_follow_artifact.follow_artifact_name")));
        followMeta.setLore(Collections.singletonList(ChatColor.GRAY + (getInstance().getConfig().getString("items_follow_artifact.follow_artifact_lore"))));
        

        // Adds 15 to follow range with ADD_NUMBER.
        AttributeModifier followModifier = new AttributeModifier("followBootsModifier", 15, AttributeModifier.Operation.ADD_NUMBER);
        
        // This is the last artifact that gets an attribute modifier; the search and invisibility
        // artifacts below get none.
        followMeta.addAttributeModifier(Attribute.GENERIC_FOLLOW_RANGE, followModifier);

        followMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        followMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        followMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        followItem.setItemMeta(followMeta);

        NamespacedKey followKey = new NamespacedKey(this, "follow_artifact");

        ShapedRecipe followRecipe = new ShapedRecipe(followKey, followItem);
        followRecipe.shape("QWE", "ASD", "ZXC");
        followRecipe.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot1")));
        followRecipe.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot2")));
        followRecipe.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot3")));
        followRecipe.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot4")));
        followRecipe.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot5")));
        followRecipe.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot6")));
        followRecipe.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot7")));
        followRecipe.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot8")));
        followRecipe.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot9")));

        // Fifth recipe registered, reading its ingredients from the craft_follow section.
        Bukkit.addRecipe(followRecipe);
        //searchartifact
        ItemStack searchItem = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_search_artifact.search_artifact_item")));

        ItemMeta searchMeta = searchItem.getItemMeta();
        searchMeta.setDisplayName(ChatColor.GREEN + (getInstance().getConfig().getString("items_search_artifact.search_artifact_name")));
        searchMeta.setLore(Collections.singletonList(ChatColor.GRAY + (getInstance().getConfig().getString("items_search_artifact.search_artifact_lore"))));
        

        

        // No attribute modifier is built for this artifact; the hidden enchantment only supplies
        // the glint.
        searchMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        searchMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        // With no custom modifier, this flag only hides whatever default attribute lines the
        // configured material shows.
        searchMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        searchItem.setItemMeta(searchMeta);

        NamespacedKey searchKey = new NamespacedKey(this, "search_artifact");

        ShapedRecipe searchRecipe = new ShapedRecipe(searchKey, searchItem);
        searchRecipe.shape("QWE", "ASD", "ZXC");
        searchRecipe.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot1")));
        searchRecipe.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot2")));
        searchRecipe.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot3")));
        searchRecipe.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot4")));
        searchRecipe.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot5")));
        searchRecipe.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot6")));
        searchRecipe.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot7")));
        searchRecipe.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot8")));
        searchRecipe.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot9")));

        // Registered like the others; the result carries only a name, lore, the hidden enchantment
        // and flags.
        Bukkit.addRecipe(searchRecipe);
        //invisibilityartifact
        ItemStack invisibilityItem = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_item")));

        ItemMeta invisibilityMeta = invisibilityItem.getItemMeta();
        // Follows the search pattern: a coloured name, one grey lore line, a hidden enchantment
        // and no attribute modifier.
        invisibilityMeta.setDisplayName(ChatColor.DARK_GRAY + (getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_name")));
        invisibilityMeta.setLore(Collections.singletonList(ChatColor.GRAY + (getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_lore"))));
        

        

        invisibilityMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        invisibilityMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        // Both hide flags are set on every artifact, so the tooltips never list the enchantment or
        // attributes.
        invisibilityMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        invisibilityItem.setItemMeta(invisibilityMeta);

        NamespacedKey invisibilityKey = new NamespacedKey(this, "invisibility_artifact");

        ShapedRecipe invisibilityRecipe = new ShapedRecipe(invisibilityKey, invisibilityItem);
        invisibilityRecipe.shape("QWE", "ASD", "ZXC");
        invisibilityRecipe.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot1")));
        invisibilityRecipe.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot2")));
        invisibilityRecipe.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot3")));
        invisibilityRecipe.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot4")));
        invisibilityRecipe.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot5")));
        invisibilityRecipe.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot6")));
        invisibilityRecipe.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot7")));
        invisibilityRecipe.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot8")));
        invisibilityRecipe.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot9")));

        // Last registration; all seven recipes are in place only if no earlier step threw.
        Bukkit.addRecipe(invisibilityRecipe);



    }

    /**
     * Prints the shutdown banner in red; this method removes no recipes and does not clear the
     * static instance.
     */
    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "--------------------------");
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "| Increadible--Artifacts |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "|       Version: 1.2     |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "|         Disabled       |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "|    Created by Nimbus   |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "--------------------------");
    }

    /**
     * Returns the instance stored by onEnable, or null before the first onEnable; it stays set
     * after onDisable because nothing resets it.
     */
    public static Ia getInstance() {
        return instance;
    }
}
