/*
 * Mod entry point that, on initialization, only writes one greeting line to a logger named after
 * MOD_ID.
 */
package com.melretia.gainxp;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GainXP implements ModInitializer {
	public static final String MOD_ID = "gain-xp";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {

		LOGGER.info("Gain Xp!");
	}
}
