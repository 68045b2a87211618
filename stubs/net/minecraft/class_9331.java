// Stands in for the game's data component type.
package net.minecraft;

public interface class_9331<T> {
}
