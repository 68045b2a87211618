// Stands in for the game's mutable text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
	private final String literal;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_2583 style = new class_2583(null, null);

	public class_5250(String literal) {
		this.literal = literal;
	}

	public class_5250 method_27694(UnaryOperator<class_2583> restyle) {
		style = restyle.apply(style);
		return this;
	}

	public class_5250 method_10852(class_2561 sibling) {
		siblings.add(sibling);
		return this;
	}

	/**
	 * Gives plain text like the game's getString, not its toString.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(literal);
		siblings.forEach(text::append);
		return text.toString();
	}
}
