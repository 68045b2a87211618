// Stands in for the game's player.
package net.minecraft;

public class class_1657 {
	public int field_7520;
	public float field_7510;
	public class_1937 world;
	public String actionBar;
	private final class_1661 inventory = new class_1661();

	public class_1657(class_1937 world) {
		this.world = world;
	}

	/**
	 * Prints the text instead of displaying it in game.
	 */
	public void method_7353(class_2561 text, boolean overlay) {
		if (overlay) {
			actionBar = text.toString();
		}
		System.out.println((overlay ? "[action bar] " : "") + text);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1937 method_73183() {
		return world;
	}
}
