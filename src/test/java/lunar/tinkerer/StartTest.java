/*
 * Starts the mod through Loader and checks what its entrypoints left behind, in registration
 * order. It looks for the three vials and the vault's block item, the vault block and its block
 * entity type, and dispenser behaviors for the vials and for class_1802.field_8469. It also checks
 * the vault's render layer and that a class_1303 orb carries the PublicCountAndValue interface the
 * mixin adds.
 */
package lunar.tinkerer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import lunar.tinkerer.block.ModBlocks;
import lunar.tinkerer.interfaces.PublicCountAndValue;
import lunar.tinkerer.item.ModItems;
import lunar.tinkerer.item.custom.GlassBottleDispenserBehavior;
import lunar.tinkerer.item.custom.SculkVialDispenserBehavior;

import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.loader.Loader;
import net.minecraft.class_11515;
import net.minecraft.class_1303;
import net.minecraft.class_1747;
import net.minecraft.class_1802;
import net.minecraft.class_2315;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startingTheModRegistersItsPartsAndAppliesTheMixin() throws Exception {
        // Loader.start returns at once after its first call, so it does not matter which test
        // class calls it first.
        Loader.start();

        assertEquals(List.of("sculk-vault:sculk_vial_1", "sculk-vault:sculk_vial_2", "sculk-vault:sculk_vial_3", "sculk-vault:sculk_vault"), ids(class_7923.field_41178));
        assertEquals(List.of("sculk-vault:sculk_vault"), ids(class_7923.field_41175));
        assertEquals(List.of("sculk-vault:sculk_vault"), ids(class_7923.field_41181));
        // The item registered as sculk_vault must wrap the very block object held in ModBlocks.
        assertSame(ModBlocks.SCULK_VAULT, ((class_1747) class_7923.field_41178.entries.get(SculkVault.id("sculk_vault"))).block);
        for (var vial : List.of(ModItems.SCULK_VIAL_1, ModItems.SCULK_VIAL_2, ModItems.SCULK_VIAL_3)) {
            assertInstanceOf(SculkVialDispenserBehavior.class, class_2315.BEHAVIORS.get(vial));
        }
        assertInstanceOf(GlassBottleDispenserBehavior.class, class_2315.BEHAVIORS.get(class_1802.field_8469));
        assertEquals(class_11515.field_60925, BlockRenderLayerMap.LAYERS.get(ModBlocks.SCULK_VAULT));
        assertInstanceOf(PublicCountAndValue.class, new class_1303(new class_3218(), new class_243(0, 0, 0), 1));
    }

    /**
     * Turns each key into its string; comparing lists with assertEquals also fixes the order in
     * which the registry's map yields the keys.
     */
    private static List<String> ids(class_2378<?> registry) {
        return registry.entries.keySet().stream().map(Object::toString).toList();
    }
}
