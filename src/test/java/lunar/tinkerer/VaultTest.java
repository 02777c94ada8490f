/*
 * Exercises the sculk vault block and its block entity. Orbs placed at the middle of POS are
 * absorbed on world ticks, the store is capped at 22250 and read by a comparator, and bottles and
 * vials used on the block draw points out of it. Helpers place the vault, spawn orbs and tick, and
 * a filled vault is made by letting it absorb a single orb in one tick. Further tests cover
 * collision shapes for orbs, dropping the store when the block is broken, saving and loading, a
 * client world where use changes nothing, and the inputs the vault refuses.
 */
package lunar.tinkerer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import lunar.tinkerer.block.ModBlocks;
import lunar.tinkerer.block.custom.SculkVaultBlock;
import lunar.tinkerer.block.custom.SculkVaultBlockEntity;
import lunar.tinkerer.interfaces.PublicCountAndValue;
import lunar.tinkerer.item.ModItems;

import net.fabricmc.loader.Loader;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1303;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3727;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VaultTest {
    static final class_2338 POS = new class_2338(0, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        Loader.start();
    }

    static SculkVaultBlockEntity placeVault(class_1937 world) {
        world.place(POS, new class_2680(ModBlocks.SCULK_VAULT));
        return (SculkVaultBlockEntity) world.method_8321(POS);
    }

    static class_1303 orb(class_1937 world, int value) {
        class_1303 orb = new class_1303(world, POS.method_46558(), value);
        world.entities.add(orb);
        return orb;
    }

    /**
     * The one tick absorbs the lone orb and removes it, leaving the world's entity list empty
     * again, as the first test shows for a spent orb.
     */
    static SculkVaultBlockEntity vaultHolding(class_1937 world, int experience) {
        SculkVaultBlockEntity vault = placeVault(world);
        orb(world, experience);
        world.tick();
        return vault;
    }

    static void tick(class_1937 world, int times) {
        for (int i = 0; i < times; i++) world.tick();
    }

    @Test
    void orbsReachingTheVaultAreAbsorbedOneAtATime() {
        class_3218 world = new class_3218();
        SculkVaultBlockEntity vault = placeVault(world);
        PublicCountAndValue merged = (PublicCountAndValue) orb(world, 7);
        // A picking count of 2 makes this one entity stand for two orbs of 7, and the vault takes
        // them one per absorb.
        merged.setPickingCount(2);
        assertEquals(7, merged.getValue());

        world.tick();
        assertEquals(7, vault.getExperience());
        assertEquals(1, merged.getPickingCount());
        world.tick();
        // After an absorb the vault waits: tick 2 takes nothing and tick 3 takes the second 7,
        // bringing 7 to 14, after which the spent orb is gone.
        assertEquals(7, vault.getExperience(), "two server ticks of cooldown");
        world.tick();
        assertEquals(14, vault.getExperience());
        assertTrue(world.entities.isEmpty());
    }

    @Test
    void orbsCollideOnlyWithTheBase() {
        class_3218 world = new class_3218();
        class_2680 state = new class_2680(ModBlocks.SCULK_VAULT);
        class_3727 orbContext = new class_3727(orb(world, 1));
        // Orbs meet only BASE_SHAPE while a player's context gets the full SHAPE; the outline
        // stays SHAPE even for an orb.
        assertSame(SculkVaultBlock.BASE_SHAPE, state.getCollisionShape(world, POS, orbContext));
        assertSame(SculkVaultBlock.SHAPE, state.getCollisionShape(world, POS, new class_3727(new class_3222(world))));
        assertSame(SculkVaultBlock.SHAPE, state.getOutlineShape(world, POS, orbContext));
    }

    @Test
    void comparatorReadsTheFillLevelAndTheStoreStopsAtItsCap() {
        class_3218 world = new class_3218();
        SculkVaultBlockEntity vault = placeVault(world);
        class_2680 state = world.method_8320(POS);
        assertEquals(0, state.getComparatorOutput(world, POS));
        // 11125 is half of the 22250 cap and reads 7 on the comparator.
        orb(world, 11125);
        world.tick();
        assertEquals(7, state.getComparatorOutput(world, POS));
        // 11125 plus 22249 would pass the cap, yet the store stops at exactly 22250 and reads 15;
        // two ticks cover the wait left by the first absorb.
        orb(world, 22249);
        tick(world, 2);
        assertEquals(22250, vault.getExperience());
        assertEquals(15, state.getComparatorOutput(world, POS));
    }

    @Test
    void breakingTheVaultDropsAllItStores() {
        class_3218 world = new class_3218();
        vaultHolding(world, 30);
        // Calling method_9576 with a player drops the whole store of 30 points as one orb at the
        // middle of POS. Index 0 is that orb because the filling orb was already removed.
        ModBlocks.SCULK_VAULT.method_9576(world, POS, world.method_8320(POS), new class_3222(world));
        class_1303 dropped = (class_1303) world.entities.get(0);
        assertEquals(30, dropped.method_5919());
        assertEquals(POS.method_46558(), dropped.method_19538());
    }

    @Test
    void usingBottlesAndVialsOnTheVaultFillsThem() {
        class_3218 world = new class_3218();
        SculkVaultBlockEntity vault = vaultHolding(world, 40);
        class_3222 player = new class_3222(world);
        class_1799 bottles = new class_1799(class_1802.field_8469, 2);
        player.method_6122(class_1268.MAIN_HAND, bottles);

        // A bottle costs 13 points, so 40 drops to 27 and the stack goes from 2 to 1. The
        // class_1802.field_8287 result lands in inventory slot 0, and the class_3468.field_15372
        // stat for the bottle item counts one use.
        assertEquals(class_1269.field_5812, world.method_8320(POS).useWithItem(bottles, world, POS, player, class_1268.MAIN_HAND));
        assertEquals(27, vault.getExperience());
        assertEquals(1, bottles.count);
        assertSame(class_1802.field_8287, player.inventory.get(0).method_7909());
        assertEquals(1, player.stats.get(class_3468.field_15372.method_14956(class_1802.field_8469)));

        class_1799 vial = new class_1799(ModItems.SCULK_VIAL_1);
        vial.method_7974(830);
        // The vial takes all 27 points left, so its damage falls from 830 to 803 and the vault is
        // emptied.
        assertEquals(class_1269.field_5812, world.method_8320(POS).useWithItem(vial, world, POS, player, class_1268.MAIN_HAND));
        assertEquals(0, vault.getExperience());
        assertEquals(803, vial.method_7919());
    }

    @Test
    void onTheClientUsingReportsSuccessAndChangesNothing() {
        // class_1937(true) is the client world here; its first orb is still absorbed, so the vault
        // starts at 20.
        class_1937 world = new class_1937(true);
        SculkVaultBlockEntity vault = vaultHolding(world, 20);
        class_3222 player = new class_3222(new class_3218());
        class_1799 bottle = new class_1799(class_1802.field_8469);
        class_1799 vial = new class_1799(ModItems.SCULK_VIAL_2);
        vial.method_7974(100);
        for (class_1799 stack : new class_1799[] {bottle, vial}) {
            player.method_6122(class_1268.MAIN_HAND, stack);
            // Each use reports field_5812, yet the same stack stays in hand and nothing is filled,
            // drained or counted.
            assertEquals(class_1269.field_5812, world.method_8320(POS).useWithItem(stack, world, POS, player, class_1268.MAIN_HAND));
            assertSame(stack, player.method_6047());
        }
        assertEquals(20, vault.getExperience());
        assertEquals(1, bottle.count);
        assertEquals(100, vial.method_7919());
        assertTrue(player.stats.isEmpty());
    }

    @Test
    void theVaultSavesAndLoadsItsExperienceAndCooldown() {
        class_3218 world = new class_3218();
        SculkVaultBlockEntity vault = vaultHolding(world, 20);
        class_11372 saved = new class_11372();
        vault.write(saved);

        SculkVaultBlockEntity loaded = placeVault(new class_3218());
        loaded.read(new class_11368(saved.values));
        class_11372 savedAgain = new class_11372();
        loaded.write(savedAgain);
        // The round trip keeps Experience 20 and the wait, saved as TakeXpDelay 1 after the
        // absorbing tick.
        assertEquals(Map.of("Experience", 20, "TakeXpDelay", 1), savedAgain.values);

        // With no saved keys the store reads back as 0.
        loaded.read(new class_11368(Map.of()));
        assertEquals(0, loaded.getExperience());
    }

    @Test
    void refusals() {
        class_3218 world = new class_3218();
        SculkVaultBlockEntity vault = placeVault(world);
        // An orb worth the full 22250 is refused by an empty vault: nothing is stored and its
        // picking count stays at 1.
        class_1303 oversized = orb(world, 22250);
        world.tick();
        assertEquals(0, vault.getExperience());
        assertEquals(1, ((PublicCountAndValue) oversized).getPickingCount());

        // Once the refused orb is removed, only the 12-point orb reaches the vault over the next
        // three ticks.
        oversized.method_31472();
        orb(world, 12);
        tick(world, 3);
        class_3222 player = new class_3222(world);
        class_1799 bottle = new class_1799(class_1802.field_8469);
        // 12 points are under the 13 a bottle needs, so use returns PASS and leaves the store, the
        // bottle and the stats untouched.
        assertEquals(class_1269.PASS, world.method_8320(POS).useWithItem(bottle, world, POS, player, class_1268.MAIN_HAND));
        assertEquals(12, vault.getExperience());
        assertEquals(1, bottle.count);
        assertTrue(player.stats.isEmpty());

        class_1937 client = new class_1937(true);
        SculkVaultBlockEntity clientVault = placeVault(client);
        orb(client, 5);
        orb(client, 5);
        // Five ticks take only the first 5-point orb, because the wait set by that absorb never
        // counts down in this world.
        tick(client, 5);
        assertEquals(5, clientVault.getExperience(), "the cooldown counts down on the server only");
    }
}
