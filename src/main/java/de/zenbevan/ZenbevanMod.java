package de.zenbevan;

import net.fabricmc.api.ModInitializer;

/**
 * Common entrypoint; it holds no setup, so all behavior lives in the client classes.
 */
public class ZenbevanMod implements ModInitializer {

	@Override
	public void onInitialize() {
		// Initialization of the mod (currently empty)
	}
}
