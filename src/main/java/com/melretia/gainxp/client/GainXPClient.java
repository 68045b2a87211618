/*
 * Reports experience gains each client tick, after first starting a MendingTracker. An end-of-tick
 * handler turns field_7520 and field_7510 of client.field_1724 into a cumulative total via
 * getTotalExperience. Each positive change from the previous tick's total that is below 5000 goes
 * to method_7353 as styled text. lastTotalXp, initialized and worldJoinTime carry this state
 * between ticks.
 */
package com.melretia.gainxp.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class GainXPClient implements ClientModInitializer {
	private int lastTotalXp = -1;
	private boolean initialized = false;
	private long worldJoinTime = 0;

	@Override
	public void onInitializeClient() {

		MendingTracker mendingTracker = new MendingTracker();
		mendingTracker.register();

		ClientTickEvents.END_CLIENT_TICK.register(client -> {

			// A null field_1724 resets all state, so the next non-null tick re-seeds the baseline
			// rather than comparing against a stale total.
			if (client.field_1724 == null) {
				initialized = false;
				lastTotalXp = -1;
				worldJoinTime = 0;
				return;
			}

			int currentLevel = client.field_1724.field_7520;
			float currentProgress = client.field_1724.field_7510;

			int currentTotalXp = getTotalExperience(currentLevel, currentProgress);

			if (!initialized) {
				lastTotalXp = currentTotalXp;
				worldJoinTime = System.currentTimeMillis();
				initialized = true;
				return;
			}

			long timeSinceJoin = System.currentTimeMillis() - worldJoinTime;
			// For 3000 ms after seeding, the baseline only follows the current total, so changes
			// in that window are never reported.
			if (timeSinceJoin < 3000) {
				lastTotalXp = currentTotalXp;
				return;
			}

			int delta = currentTotalXp - lastTotalXp;

			// Sanity check: ignore huge deltas
			if (delta > 0 && delta < 5000) {
				client.field_1724.method_7353(
						class_2561.method_43470("Gain XP: ")
								.method_27694(style -> style.method_36139(0x55FF55).method_10982(true))
								.method_10852(class_2561.method_43470("+" + delta)
										.method_27694(style -> style.method_36139(0xFFFF55).method_10982(true))),
						true
				);
			}

			lastTotalXp = currentTotalXp;
		});
	}

	/**
	 * Example: level 17 with progress 0.5 gives 2.5*289 - 40.5*17 + 360 = 394, plus Math.round(0.5
	 * * 47) = 24, for a total of 418.
	 */
	private int getTotalExperience(int level, float progress) {
		int totalXp;

		if (level <= 16) {
			totalXp = level * level + 6 * level;
		} else if (level <= 31) {
			totalXp = (int) (2.5 * level * level - 40.5 * level + 360);
		} else {
			totalXp = (int) (4.5 * level * level - 162.5 * level + 2220);
		}

		totalXp += Math.round(progress * xpToNext(level));

		return totalXp;
	}

	/**
	 * Gives the points needed from level to level+1; for example, level 15 gives 37 and level 16
	 * gives 42.
	 */
	private int xpToNext(int level) {
		if (level <= 15) {
			return 2 * level + 7;
		} else if (level <= 30) {
			return 5 * level - 38;
		} else {
			return 9 * level - 158;
		}
	}
}
