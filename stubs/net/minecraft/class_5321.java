// Stands in for the game's registry key.
package net.minecraft;

public class class_5321<T> {
	private final String name;

	public class_5321(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object other) {
		// Matches by name, ignoring the registry.
		return other instanceof class_5321<?> key && key.name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
