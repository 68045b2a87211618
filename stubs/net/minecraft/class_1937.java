// Stands in for the game's world.
package net.minecraft;

public class class_1937 {
	private final class_5321<class_1937> dimension;
	private final class_5455 registries;

	public class_1937(class_5321<class_1937> dimension, class_5455 registries) {
		this.dimension = dimension;
		this.registries = registries;
	}

	public class_5321<class_1937> method_27983() {
		return dimension;
	}

	public class_5455 method_30349() {
		return registries;
	}
}
