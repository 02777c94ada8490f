/*
 * Client-only setup: when Fabric starts the client, it registers ModBlocks.SCULK_VAULT with render
 * layer class_11515.field_60925 through BlockRenderLayerMap.
 */
package lunar.tinkerer;

import lunar.tinkerer.block.ModBlocks;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.minecraft.class_11515;

@Environment(EnvType.CLIENT)
public class SculkVaultClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		registerRenderLayers();
	}

	public static void registerRenderLayers() {
		BlockRenderLayerMap.putBlock(ModBlocks.SCULK_VAULT, class_11515.field_60925);
	}
}
