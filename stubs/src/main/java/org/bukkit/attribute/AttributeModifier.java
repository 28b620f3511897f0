// Stand-in for the Bukkit API (not the real one): only what the plug-in calls.
package org.bukkit.attribute;

/** A named change to an attribute's value. */
public class AttributeModifier {
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(String name, double amount, Operation operation) {
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    @Override
    public String toString() {
        return name + " " + operation + " " + amount;
    }

    /** How the amount is applied. */
    public enum Operation {
        ADD_NUMBER
    }
}
