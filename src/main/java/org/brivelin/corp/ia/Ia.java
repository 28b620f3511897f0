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
 * Plugin entry point. On enable it builds seven artifact items from config.yml and registers one
 * shaped crafting recipe for each of them.
 */
public final class Ia extends JavaPlugin {

    /**
     * Static handle to the running plugin. It stays null until onEnable assigns it.
     */
    private static Ia instance;

    @Override
    public void onEnable() {
        // This must run first, because every config read below goes through getInstance().
        instance = this;

        // Writes the bundled config.yml only when none exists, so the getString lookups below can
        // find their keys on a first start.
        saveDefaultConfig();

        // Listeners are registered before any recipe exists, so they are active by the time the
        // artifacts can be crafted.
        this.getServer().getPluginManager().registerEvents(new MovementListener(), this);
        this.getServer().getPluginManager().registerEvents(new ClickEvent(), this);
        // Constructed only for what its constructor does; the instance is not kept.
        new incredibleartifacts();
        Bukkit.getPluginManager().registerEvents(new EventListener(), this);
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "--------------------------");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "| Increadible--Artifacts |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "|       Version: 1.2     |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "|         Enabled        |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "|    Created by Nimbus   |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "--------------------------");
        //speedartifact
        ItemStack itemspeeed = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_speed_artifact.speed_artifact_item")));

        // The item type above is read from items_speed_artifact.speed_artifact_item.
        // Material.matchMaterial returns null when the text names no material. getItemMeta hands
        // back a copy, so the edits below take effect only at setItemMeta.
        ItemMeta metaspeeed = itemspeeed.getItemMeta();
        // A missing name key makes getString return null, and the string concatenation then shows
        // the literal text "null" after the colour code.
        metaspeeed.setDisplayName(ChatColor.AQUA + getInstance().getConfig().getString("items_speed_artifact.speed_artifact_name"));
        // The lore is a single line, and singletonList makes it a one-element immutable list.
        metaspeeed.setLore(Collections.singletonList(ChatColor.GRAY + getInstance().getConfig().getString("items_speed_artifact.speed_artifact_lore")));

        // No equipment slot is passed. The flat addition is applied to the base value: a player's
        // base movement speed of 0.1 becomes 0.6, six times as fast.
        AttributeModifier speed = new AttributeModifier("speedBootsModifier", 0.5, AttributeModifier.Operation.ADD_NUMBER);

        metaspeeed.addAttributeModifier(Attribute.GENERIC_MOVEMENT_SPEED, speed);


        // The third argument true skips the enchantment's item-type and level checks, so it can go
        // on any configured item type. It is added for the glint, and HIDE_ENCHANTS keeps the
        // enchantment line out of the tooltip.
        metaspeeed.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        metaspeeed.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        // This hides the modifier's tooltip line, so the lore is the only visible description of
        // the effect.
        metaspeeed.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        // The meta must be set before the recipe is built from this stack, or the crafted result
        // would lack its name, lore and modifier.
        itemspeeed.setItemMeta(metaspeeed);

        // Each artifact uses its own key under this plugin's namespace, so the seven recipes stay
        // distinct.
        NamespacedKey keyspeeed = new NamespacedKey(this, "speed_artifact");

        ShapedRecipe recipespeeed = new ShapedRecipe(keyspeeed, itemspeeed);
        // Nine different letters make every cell its own ingredient. The slots map row by row:
        // slot1 to slot3 are the top row (Q W E), slot4 to slot6 the middle row (A S D), and slot7
        // to slot9 the bottom row (Z X C).
        recipespeeed.shape("QWE", "ASD", "ZXC");
        // Each craft_speed.slotN value must name a material known to Material.matchMaterial.
        recipespeeed.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot1")));
        recipespeeed.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot2")));
        recipespeeed.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot3")));
        recipespeeed.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot4")));
        recipespeeed.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot5")));
        recipespeeed.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot6")));
        recipespeeed.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot7")));
        recipespeeed.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot8")));
        recipespeeed.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_speed.slot9")));

        // The recipe is usable only after it is added here, and it is built once per enable from
        // the config as it was read at that moment.
        Bukkit.addRecipe(recipespeeed);
        //healthartifact
        ItemStack itemheaaltd = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_health_artifact.health_artifact_item")));

        ItemMeta metaheaaltd = itemheaaltd.getItemMeta();
        metaheaaltd.setDisplayName(ChatColor.RED + (getInstance().getConfig().getString("items_health_artifact.health_artifact_name")));
        metaheaaltd.setLore(Collections.singletonList(ChatColor.GRAY + (getInstance().getConfig().getString("items_health_artifact.health_artifact_lore"))));
        // Flat addition to maximum health: a player's base of 20 becomes 36, which is 8 extra
        // hearts.
        AttributeModifier speed1 = new AttributeModifier("healthBootsModifier", 16, AttributeModifier.Operation.ADD_NUMBER);
        metaheaaltd.addAttributeModifier(Attribute.GENERIC_MAX_HEALTH, speed1);


        metaheaaltd.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        metaheaaltd.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        metaheaaltd.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        itemheaaltd.setItemMeta(metaheaaltd);

        NamespacedKey keyheaaltd = new NamespacedKey(this, "health_artifact");

        // Same layout as the speed recipe. The ingredients come from craft_health.slot1 to slot9.
        ShapedRecipe recipeheaaltd = new ShapedRecipe(keyheaaltd, itemheaaltd);
        recipeheaaltd.shape("QWE", "ASD", "ZXC");
        recipeheaaltd.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot1")));
        recipeheaaltd.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot2")));
        recipeheaaltd.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot3")));
        recipeheaaltd.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot4")));
        recipeheaaltd.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot5")));
        recipeheaaltd.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot6")));
        recipeheaaltd.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot7")));
        recipeheaaltd.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot8")));
        recipeheaaltd.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_health.slot9")));

        Bukkit.addRecipe(recipeheaaltd);
        //attackartifact
                ItemStack itemattak = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_attack_artifact.attack_artifact_item")));

        ItemMeta metaattak = itemattak.getItemMeta();
        metaattak.setDisplayName(ChatColor.GOLD + (getInstance().getConfig().getString("items_attack_artifact.attack_artifact_name")));
        metaattak.setLore(Collections.singletonList(ChatColor.GRAY + (getInstance().getConfig().getString("items_attack_artifact.attack_artifact_lore"))));
        

        // Adds 10 to the attack damage value. ADD_NUMBER is a plain sum with no scaling.
        AttributeModifier speed2 = new AttributeModifier("attackBootsModifier", 10, AttributeModifier.Operation.ADD_NUMBER);

        
        metaattak.addAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE  ,  speed2);


        metaattak.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        metaattak.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        metaattak.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        itemattak.setItemMeta(metaattak);

        NamespacedKey keyattak = new NamespacedKey(this, "attack_artifact");

        ShapedRecipe recipeattak = new ShapedRecipe(keyattak, itemattak);
        recipeattak.shape("QWE", "ASD", "ZXC");
        recipeattak.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot1")));
        recipeattak.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot2")));
        recipeattak.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot3")));
        recipeattak.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot4")));
        recipeattak.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot5")));
        recipeattak.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot6")));
        recipeattak.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot7")));
        recipeattak.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot8")));
        recipeattak.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_attack.slot9")));

        Bukkit.addRecipe(recipeattak);
        //knockbackartifact
        ItemStack itemkoncbek = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_knockback_artifact.knockback_artifact_item")));

        ItemMeta metakoncbek = itemkoncbek.getItemMeta();
        metakoncbek.setDisplayName(ChatColor.WHITE + (getInstance().getConfig().getString("items_knockback_artifact.knockback_artifact_name")));
        metakoncbek.setLore(Collections.singletonList(ChatColor.GRAY + (getInstance().getConfig().getString("items_knockback_artifact.knockback_artifact_lore"))));
        

        // Adds 20 to the attack knockback attribute.
        AttributeModifier speed3 = new AttributeModifier("knockbackBootsModifier", 20, AttributeModifier.Operation.ADD_NUMBER);
        
        metakoncbek.addAttributeModifier(Attribute.GENERIC_ATTACK_KNOCKBACK  ,  speed3);

        metakoncbek.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        metakoncbek.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        metakoncbek.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        itemkoncbek.setItemMeta(metakoncbek);

        NamespacedKey keykoncbek = new NamespacedKey(this, "knockback_artifact");

        ShapedRecipe recipekoncbek = new ShapedRecipe(keykoncbek, itemkoncbek);
        recipekoncbek.shape("QWE", "ASD", "ZXC");
        recipekoncbek.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot1")));
        recipekoncbek.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot2")));
        recipekoncbek.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot3")));
        recipekoncbek.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot4")));
        recipekoncbek.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot5")));
        recipekoncbek.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot6")));
        recipekoncbek.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot7")));
        recipekoncbek.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot8")));
        recipekoncbek.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_knockback.slot9")));

        Bukkit.addRecipe(recipekoncbek);
        //followartifact
        ItemStack itemfoll = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_follow_artifact.follow_artifact_item")));

        ItemMeta metafoll = itemfoll.getItemMeta();
        metafoll.setDisplayName(ChatColor.YELLOW + (getInstance().getConfig().getString("items_follow_artifact.follow_artifact_name")));
        metafoll.setLore(Collections.singletonList(ChatColor.GRAY + (getInstance().getConfig().getString("items_follow_artifact.follow_artifact_lore"))));
        

        // Adds 15 to the follow range attribute.
        AttributeModifier speed4 = new AttributeModifier("followBootsModifier", 15, AttributeModifier.Operation.ADD_NUMBER);
        
        metafoll.addAttributeModifier(Attribute.GENERIC_FOLLOW_RANGE, speed4);

        metafoll.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        metafoll.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        metafoll.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        itemfoll.setItemMeta(metafoll);

        NamespacedKey keyfoll = new NamespacedKey(this, "follow_artifact");

        ShapedRecipe recipefoll = new ShapedRecipe(keyfoll, itemfoll);
        recipefoll.shape("QWE", "ASD", "ZXC");
        recipefoll.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot1")));
        recipefoll.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot2")));
        recipefoll.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot3")));
        recipefoll.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot4")));
        recipefoll.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot5")));
        recipefoll.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot6")));
        recipefoll.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot7")));
        recipefoll.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot8")));
        recipefoll.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_follow.slot9")));

        Bukkit.addRecipe(recipefoll);
        //searchartifact
        ItemStack itemsearch = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_search_artifact.search_artifact_item")));

        // Unlike the first five artifacts, this one carries no attribute modifier. Its meta holds
        // only the name, lore, hidden enchantment and flags.
        ItemMeta metasearch = itemsearch.getItemMeta();
        metasearch.setDisplayName(ChatColor.GREEN + (getInstance().getConfig().getString("items_search_artifact.search_artifact_name")));
        metasearch.setLore(Collections.singletonList(ChatColor.GRAY + (getInstance().getConfig().getString("items_search_artifact.search_artifact_lore"))));
        

        

        metasearch.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        metasearch.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        metasearch.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        itemsearch.setItemMeta(metasearch);

        NamespacedKey keysearch = new NamespacedKey(this, "search_artifact");

        ShapedRecipe recipesearch = new ShapedRecipe(keysearch, itemsearch);
        recipesearch.shape("QWE", "ASD", "ZXC");
        recipesearch.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot1")));
        recipesearch.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot2")));
        recipesearch.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot3")));
        recipesearch.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot4")));
        recipesearch.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot5")));
        recipesearch.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot6")));
        recipesearch.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot7")));
        recipesearch.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot8")));
        recipesearch.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_search.slot9")));

        Bukkit.addRecipe(recipesearch);
        //invisibilityartifact
        ItemStack itemivisibility = new ItemStack(Material.matchMaterial(getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_item")));

        // Like the search artifact, this one has no attribute modifier. Only its name, colour,
        // lore and recipe keys set it apart.
        ItemMeta metaivisibility = itemivisibility.getItemMeta();
        metaivisibility.setDisplayName(ChatColor.DARK_GRAY + (getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_name")));
        metaivisibility.setLore(Collections.singletonList(ChatColor.GRAY + (getInstance().getConfig().getString("items_invisibility_artifact.invisibility_artifact_lore"))));
        

        

        metaivisibility.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        metaivisibility.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        metaivisibility.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        itemivisibility.setItemMeta(metaivisibility);

        NamespacedKey keyivisibility = new NamespacedKey(this, "invisibility_artifact");

        ShapedRecipe recipeivisibility = new ShapedRecipe(keyivisibility, itemivisibility);
        recipeivisibility.shape("QWE", "ASD", "ZXC");
        recipeivisibility.setIngredient('Q', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot1")));
        recipeivisibility.setIngredient('W', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot2")));
        recipeivisibility.setIngredient('E', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot3")));
        recipeivisibility.setIngredient('A', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot4")));
        recipeivisibility.setIngredient('S', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot5")));
        recipeivisibility.setIngredient('D', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot6")));
        recipeivisibility.setIngredient('Z', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot7")));
        recipeivisibility.setIngredient('X', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot8")));
        recipeivisibility.setIngredient('C', Material.matchMaterial(getInstance().getConfig().getString("craft_invisibility.slot9")));

        Bukkit.addRecipe(recipeivisibility);



    }

    /**
     * This only prints the console banner.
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
     * Returns null if called before onEnable has run.
     */
    public static Ia getInstance() {
        return instance;
    }
}
