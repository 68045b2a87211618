/*
 * Checks the action-bar lines the mod's tick listener sends as stub players gain XP or get items
 * mended. Each test joins a world, settles for 62 ticks, changes level, progress or damage, and
 * ticks once. The listener is registered once on the static event, and each test gets its own
 * client.
 */
package com.melretia.gainxp.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GainXPClientTest {
	/**
	 * Shared Mending entry: join's worlds map the Mending key to it and mended items hold it at
	 * level 1, so both match it by identity.
	 */
	private static final class_6880.class_6883<class_1887> MENDING = new class_6880.class_6883<>();
	private final class_310 client = new class_310();

	@BeforeAll
	static void register() {
		// Once per class, since each call adds another listener to the static event.
		new GainXPClient().onInitializeClient();
	}

	// Leaves any world, then joins the overworld, whose enchantment registry holds Mending.
	private class_746 join(int level) {
		client.field_1724 = null;
		client.method_1574();
		class_746 player = new class_746(Main.world("minecraft:overworld", Map.of(class_1893.field_9101, MENDING)));
		player.field_7520 = level;
		client.field_1724 = player;
		client.method_1574();
		return player;
	}

	private void settle() throws InterruptedException {
		Main.tick(client, 62);
	}

	// Ticks once and gives the action-bar line sent in that tick, or null.
	private String tick() {
		client.field_1724.actionBar = null;
		client.method_1574();
		return client.field_1724.actionBar;
	}

	@Test
	void gainsAcrossTheBendsOfTheLevelCurveAreExact() throws InterruptedException {
		class_746 player = join(16);
		settle();
		player.field_7520 = 17;
		assertEquals("Gain XP: +42", tick());
		player.field_7520 = 31;
		tick();
		player.field_7520 = 32;
		// Level 16 to 17 costs 5·16 − 38 = 42 and 31 to 32 costs 9·31 − 158 = 121, one on each of
		// the two upper pieces of the game's level curve.
		assertEquals("Gain XP: +121", tick());
	}

	@Test
	void settlingLossAndHugeRiseShowNothing() throws InterruptedException {
		class_746 player = join(5);
		player.field_7520 = 6;
		assertNull(tick());
		settle();
		// settle never clears actionBar, so null means none of its 62 ticks sent a line.
		assertNull(player.actionBar);
		player.field_7520 = 4;
		assertNull(tick());
		player.field_7520 = 100;
		assertNull(tick());
		player.field_7510 = 0.5f;
		// Level 100 costs 9·100 − 158 = 742 XP, so half progress adds 371.
		assertEquals("Gain XP: +371", tick());
	}

	@Test
	void rejoiningNeverShowsTheHeldXpAsAGain() throws InterruptedException {
		join(5);
		settle();
		assertNull(join(30).actionBar);
	}

	@Test
	void repairsInOneTickAreSummedWithTheBiggestRepairsDurability() throws InterruptedException {
		class_746 player = join(0);
		class_1799 big = Main.mendingItem(MENDING, 250, 100);
		class_1799 small = Main.mendingItem(MENDING, 1561, 50);
		player.method_31548().stacks[0] = big;
		player.method_31548().stacks[40] = small;
		settle();
		small.damage = 46;
		big.damage = 90;
		// 4 + 10 = 14, and the bracket shows the 10-point item: 250 − 90 = 160.
		assertEquals("Mending Repair: +14 (160/250)", tick());
	}

	@Test
	void noRepairShowsWithoutMendingForASwapOrAHugeRepair() throws InterruptedException {
		class_746 player = join(0);
		class_1799 plain = new class_1799(new class_1792(), 250, 100, Map.of());
		class_1799 mended = Main.mendingItem(MENDING, 3000, 2000);
		player.method_31548().stacks[1] = plain;
		player.method_31548().stacks[2] = Main.mendingItem(MENDING, 250, 100);
		player.method_31548().stacks[3] = mended;
		settle();
		plain.damage = 90;
		player.method_31548().stacks[2] = Main.mendingItem(MENDING, 250, 90);
		mended.damage = 1000;
		assertNull(tick());
		// Same dimension, but its registry has no Mending, so a 10-point repair on a mended item
		// still shows nothing.
		player.world = Main.world("minecraft:overworld", Map.of());
		mended.damage = 990;
		assertNull(tick());
	}

	@Test
	void dimensionChangeSettlesAgain() throws InterruptedException {
		class_746 player = join(0);
		class_1799 item = Main.mendingItem(MENDING, 250, 100);
		player.method_31548().stacks[0] = item;
		settle();
		player.world = Main.world("minecraft:the_nether", Map.of(class_1893.field_9101, MENDING));
		assertNull(tick());
		item.damage = 90;
		// After the move to the Nether, a repair shows nothing until another settle.
		assertNull(tick());
		settle();
		item.damage = 80;
		assertEquals("Mending Repair: +10 (170/250)", tick());
	}
}
