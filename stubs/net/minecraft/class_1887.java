// Stands in for the game's enchantment.
package net.minecraft;

public class class_1887 {
}
