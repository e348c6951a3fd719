/*
 * Common mod entry point that only logs one startup message through the shared mod logger when the
 * loader initializes the mod.
 */
package com.example.autosignwrap.autosignwrap;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Autosignwrap implements ModInitializer {
	public static final String MOD_ID = "autosignwrap";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("AutoSignWrap main initialized!");
	}
}
