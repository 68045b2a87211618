// Stands in for the game's launcher, doing Fabric Loader's part and the game's: entrypoints, a world, a player, ticks.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public class Main {
	/**
	 * Reads entrypoints from fabric.mod.json and scripts one player, unlike the game's Main, which
	 * launches the full client.
	 */
	public static void main(String[] args) throws Exception {
		JsonObject entrypoints;
		try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(name)).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(name)).onInitializeClient();
		}

		class_6880.class_6883<class_1887> mending = new class_6880.class_6883<>();
		class_746 player = new class_746(world("minecraft:overworld", Map.of(class_1893.field_9101, mending)));
		player.field_7520 = 10;
		class_1799 pickaxe = mendingItem(mending, 1561, 400);
		player.method_31548().stacks[0] = pickaxe;
		class_310 client = new class_310();
		client.field_1724 = player;
		tick(client, 62);
		// Level 10 at half progress is 14 XP above level 10.
		player.field_7510 = 0.5f;
		tick(client, 1);
		pickaxe.damage = 390;
		tick(client, 1);
	}

	private static Object create(JsonElement name) throws ReflectiveOperationException {
		return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
	}

	public static class_1937 world(String dimension, Map<class_5321<class_1887>, class_6880.class_6883<class_1887>> enchantments) {
		class_2378<class_1887> registry = key -> Optional.ofNullable(enchantments.get(key));
		return new class_1937(new class_5321<>(dimension), new class_5455() {
			@Override
			@SuppressWarnings("unchecked")
			public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
				// Only the enchantment registry exists here; the game's registry manager holds
				// many more.
				if (!key.equals(class_7924.field_41265)) {
					throw new IllegalStateException("Missing registry " + key);
				}
				return (class_2378<E>) (class_2378<?>) registry;
			}
		});
	}

	public static class_1799 mendingItem(class_6880<class_1887> mending, int maxDamage, int damage) {
		return new class_1799(new class_1792(), maxDamage, damage, Map.of(class_9334.field_49633, new class_9304(Map.of(mending, 1))));
	}

	// The game ticks its client every 50 ms.
	public static void tick(class_310 client, int ticks) throws InterruptedException {
		for (int i = 0; i < ticks; i++) {
			client.method_1574();
			Thread.sleep(50);
		}
	}
}
