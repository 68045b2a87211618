// Stands in for the game's player inventory.
package net.minecraft;

import java.util.Arrays;
import java.util.Map;

public class class_1661 {
	public final class_1799[] stacks = new class_1799[41];

	public class_1661() {
		Arrays.fill(stacks, new class_1799(null, 0, 0, Map.of()));
	}

	public class_1799 method_5438(int slot) {
		return stacks[slot];
	}
}
