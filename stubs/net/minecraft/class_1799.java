// Stands in for the game's item stack.
package net.minecraft;

import java.util.Map;

public class class_1799 {
	private final class_1792 item;
	private final int maxDamage;
	public int damage;
	private final Map<class_9331<?>, Object> components;

	public class_1799(class_1792 item, int maxDamage, int damage, Map<class_9331<?>, Object> components) {
		this.item = item;
		this.maxDamage = maxDamage;
		this.damage = damage;
		this.components = components;
	}

	/**
	 * Empty only for a null item; the game also counts air or zero count.
	 */
	public boolean method_7960() {
		return item == null;
	}

	public class_1792 method_7909() {
		return item;
	}

	public int method_7919() {
		return damage;
	}

	public int method_7936() {
		return maxDamage;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		return components.containsKey(type) ? (T) components.get(type) : fallback;
	}
}
