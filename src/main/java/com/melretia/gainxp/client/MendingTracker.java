/*
 * Detects per-slot damage decreases on items that pass hasMending and shows their sum through
 * field_1724.method_7353. register adds an end-of-tick handler that keeps a snapshot of the item
 * and damage in 41 slots. Each later tick compares against that snapshot in calculateRepaired and
 * then re-snapshots. A null field_1724 clears everything, while the first tick, a dimension change
 * and the 3000 ms after either only refresh the snapshot.
 */
package com.melretia.gainxp.client;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class MendingTracker {
    private boolean initialized = false;
    private long worldJoinTime = 0;

    /**
     * Dimension key string from the previous tick, compared each tick to spot a change of
     * dimension.
     */
    private String lastDimension = "";

    /**
     * Parallel per-slot snapshot for slots 0 to 40, where a null item and a damage of -1 mark an
     * empty slot.
     */
    private final class_1792[] lastItems = new class_1792[41];
    private final int[] lastDamage = new int[41];

    /**
     * One tick's totals, with the durability fields taken from the single largest repair.
     */
    @Environment(EnvType.CLIENT)
    private static class RepairResult {
        int totalRepaired = 0;
        int biggestRepair = 0;
        int currentDurability = 0;
        int maxDurability = 0;
    }

    public void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) {
                initialized = false;
                worldJoinTime = 0;
                lastDimension = "";
                clearSnapshot();
                return;
            }

            String currentDimension = client.field_1724.method_73183().method_27983().toString();

            if (!initialized) {
                lastDimension = currentDimension;
                worldJoinTime = System.currentTimeMillis();
                snapshot(client.field_1724);
                initialized = true;
                return;
            }

            // A dimension change restarts the grace period and re-snapshots, so inventory changes
            // across the switch are not counted.
            if (!currentDimension.equals(lastDimension)) {
                lastDimension = currentDimension;
                worldJoinTime = System.currentTimeMillis();
                snapshot(client.field_1724);
                return;
            }

            if (System.currentTimeMillis() - worldJoinTime < 3000) {
                snapshot(client.field_1724);
                return;
            }

            RepairResult result = calculateRepaired(client.field_1724);

            // Nothing is shown unless some slot was repaired; the bracketed part is the durability
            // of the largest repair.
            if (result.totalRepaired > 0) {
                client.field_1724.method_7353(
                        class_2561.method_43470("Mending Repair: ")
                                .method_27694(style -> style.method_36139(0x55FFFF).method_10982(true))
                                .method_10852(class_2561.method_43470("+" + result.totalRepaired)
                                        .method_27694(style -> style.method_36139(0xFFFF55).method_10982(true)))
                                .method_10852(class_2561.method_43470(" (" + result.currentDurability + "/" + result.maxDurability + ")")
                                        .method_27694(style -> style.method_36139(0x55FF55).method_10982(false))),
                        true
                );
            }

            snapshot(client.field_1724);
        });
    }

    /**
     * An empty stack is stored as null and -1; any other stack stores its item and its method_7919
     * value.
     */
    private void snapshot(class_746 player) {
        for (int i = 0; i < 41; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7960()) {
                lastItems[i] = null;
                lastDamage[i] = -1;
            } else {
                lastItems[i] = stack.method_7909();
                lastDamage[i] = stack.method_7919();
            }
        }
    }

    private void clearSnapshot() {
        for (int i = 0; i < 41; i++) {
            lastItems[i] = null;
            lastDamage[i] = -1;
        }
    }

    /**
     * A slot counts only if it is non-empty, holds the same item as in the snapshot and passes
     * hasMending. Its repair is old minus new damage, kept only from 1 to 999. Example: damage 120
     * to 105 adds 15, and another slot going 40 to 38 adds 2, giving 17 with the durability taken
     * from the 15 repair.
     */
    private RepairResult calculateRepaired(class_746 player) {
        RepairResult result = new RepairResult();

        for (int i = 0; i < 41; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960() && lastItems[i] != null && stack.method_7909() == lastItems[i] && hasMending(stack, player)) {
                int oldDamage = lastDamage[i];
                int newDamage = stack.method_7919();
                if (oldDamage >= 0) {
                    int repaired = oldDamage - newDamage;
                    if (repaired > 0 && repaired < 1000) {
                        result.totalRepaired += repaired;

                        if (repaired > result.biggestRepair) {
                            result.biggestRepair = repaired;
                            result.currentDurability = stack.method_7936() - newDamage;
                            result.maxDurability = stack.method_7936();
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Resolves class_1893.field_9101 through the registry reached from player.method_73183(). It
     * is true only when that entry exists and its level in the stack's enchantment component,
     * which defaults to class_9304.field_49385, is above zero.
     */
    private boolean hasMending(class_1799 stack, class_746 player) {
        class_9304 enchantments = stack.method_58695(class_9334.field_49633, class_9304.field_49385);
        class_5455 registryAccess = player.method_73183().method_30349();
        class_2378<class_1887> enchantmentRegistry = registryAccess.method_30530(class_7924.field_41265);
        Optional<class_6880.class_6883<class_1887>> mendingEntry = enchantmentRegistry.method_46746(class_1893.field_9101);

        return mendingEntry.isPresent() && enchantments.method_57536(mendingEntry.get()) > 0;
    }
}
