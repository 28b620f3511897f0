// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/** Name, lore, enchantments, flags and attribute modifiers of an item. */
public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private final Set<ItemFlag> flags = new LinkedHashSet<>();
    private final Map<Attribute, List<AttributeModifier>> modifiers = new LinkedHashMap<>();

    public ItemMeta() {
    }

    public ItemMeta(ItemMeta other) {
        displayName = other.displayName;
        lore = other.lore;
        enchants.putAll(other.enchants);
        flags.addAll(other.flags);
        other.modifiers.forEach((attribute, list) -> modifiers.put(attribute, new ArrayList<>(list)));
    }

    /** Gives "" while no name is set. */
    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lines) {
        lore = lines == null ? null : List.copyOf(lines);
    }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Ignores ignoreLevelRestriction and gives false whenever an enchantment already present
        // gets a new level, whereas Bukkit refuses a level out of range unless that flag is set
        // and gives true on any change.
        return enchants.put(enchantment, level) == null;
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(Arrays.asList(itemFlags));
    }

    public boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        return modifiers.computeIfAbsent(attribute, key -> new ArrayList<>()).add(modifier);
    }

    @Override
    public String toString() {
        return "name=" + getDisplayName() + ", lore=" + lore + ", enchants=" + enchants + ", flags=" + flags
                + ", modifiers=" + modifiers;
    }
}
