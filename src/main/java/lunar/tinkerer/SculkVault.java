/*
 * Mod entry point: Fabric calls onInitialize once at startup, which runs each holder's setup in
 * the order items, dispenser behaviors, blocks, block entities, tags. id pairs MOD_ID with a path
 * through class_2960.method_60655 to name what the holders create.
 */
package lunar.tinkerer;

import lunar.tinkerer.block.ModBlockEntities;
import lunar.tinkerer.block.ModBlockTags;
import lunar.tinkerer.block.ModBlocks;
import lunar.tinkerer.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SculkVault implements ModInitializer {

	public static final String MOD_ID = "sculk-vault";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_2960 id(String id) {
		return class_2960.method_60655(SculkVault.MOD_ID, id);
	}

	@Override
	public void onInitialize() {

		// ModBlocks, ModBlockEntities and ModBlockTags have empty setup methods, so these calls
		// only load those classes and run their static field initializers.
		ModItems.initializeModItems();
		ModItems.registerDispenserBehaviors();
		ModBlocks.initializeModBlocks();
		ModBlockEntities.initializeModBlockEntities();
		ModBlockTags.init();
	}
}
