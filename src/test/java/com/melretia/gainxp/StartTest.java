/*
 * Launches the stubbed game with standard output captured and checks the log for the mod's gain
 * and repair lines.
 */
package com.melretia.gainxp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void startShowsGainAndRepairOnTheActionBar() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			Main.main(new String[0]);
		} finally {
			// Restored in finally so a failing launch doesn't leave output captured.
			System.setOut(console);
		}
		// The start goes from level 10 to level 10 at half progress, and from damage 400 to 390 of 1561.
		assertTrue(out.toString().contains("[action bar] Gain XP: +14\n"), out.toString());
		// Remaining durability is the maximum minus damage: 1561 − 390 = 1171.
		assertTrue(out.toString().contains("[action bar] Mending Repair: +10 (1171/1561)\n"), out.toString());
	}
}
