/*
 * Client-only entry point, run once by the mod loader on the client, that just logs a startup
 * message under the same logger name as the common entry point.
 */
package com.example.autosignwrap.autosignwrap.client;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutoSignWrapClient implements ClientModInitializer {
    public static final String MOD_ID = "autosignwrap";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("AutoSignWrap client initialized!");
    }
}
