// Stands in for the game client.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	public class_746 field_1724;

	/**
	 * Only fires end-tick listeners; the game's tick runs the whole client first.
	 */
	public void method_1574() {
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
