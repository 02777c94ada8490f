/*
 * Drives the dispenser behaviors the mod registers by calling class_2315.dispense for a class_2315
 * block at DISPENSER facing east, with FRONT as the spot it faces. Each test builds its own world
 * and puts a hive, water, a vault or another block at FRONT. It then checks the stack dispense
 * returns, the item entities dropped into the world and what the target lost. A vault is filled by
 * placing one orb on it and ticking once, and Loader.start runs before all tests so the mod's
 * registrations exist.
 */
package lunar.tinkerer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import lunar.tinkerer.block.ModBlocks;
import lunar.tinkerer.block.custom.SculkVaultBlockEntity;
import lunar.tinkerer.item.ModItems;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4481;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DispenserTest {
    static final class_2338 DISPENSER = new class_2338(0, 64, 0);
    static final class_2338 FRONT = new class_2338(1, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        Loader.start();
    }

    /**
     * Each call gives a fresh world, so drops and targets never carry over from another test.
     */
    static class_3218 worldWithDispenser() {
        class_3218 world = new class_3218();
        world.place(DISPENSER, new class_2680(new class_2315(new class_4970.class_2251())).with(class_2315.field_10918, class_2350.EAST));
        return world;
    }

    /**
     * One orb at the middle of FRONT and a single tick leave the vault holding exactly that many
     * points, which is how every test here sets its store.
     */
    static SculkVaultBlockEntity vaultInFront(class_3218 world, int experience) {
        world.place(FRONT, new class_2680(ModBlocks.SCULK_VAULT));
        world.entities.add(new class_1303(world, FRONT.method_46558(), experience));
        world.tick();
        return (SculkVaultBlockEntity) world.method_8321(FRONT);
    }

    /**
     * Keeps spawn order, so index 0 is the first drop; the list grows across dispenses within one
     * test, which is why later checks read index 1 and 2.
     */
    static List<class_1799> dropped(class_3218 world) {
        return world.entities.stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).stack).toList();
    }

    @Test
    void glassBottlesFillFromAHiveWaterOrAVault() {
        class_3218 world = worldWithDispenser();
        // A hive at class_4481.field_20420 level 5; the first dispense must reset that level to 0
        // and drop a class_1802.field_20417 stack.
        class_2680 hive = new class_2680(new class_4481(new class_4970.class_2251().method_63500(
                class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("minecraft", "beehive"))))).with(class_4481.field_20420, 5);
        world.place(FRONT, hive);
        class_1799 bottles = new class_1799(class_1802.field_8469, 3);
        // dispense hands back the same bottles object rather than a new stack.
        assertSame(bottles, class_2315.dispense(world, DISPENSER, bottles));
        assertEquals(0, hive.method_11654(class_4481.field_20420));
        assertSame(class_1802.field_20417, dropped(world).get(0).method_7909());

        // The hive is still at FRONT, but with FRONT in the water set the next fill gives
        // class_1802.field_8574 instead.
        world.water.add(FRONT);
        assertSame(bottles, class_2315.dispense(world, DISPENSER, bottles));
        assertSame(class_1802.field_8574, dropped(world).get(1).method_7909());

        world.water.clear();
        // A fill from the vault costs 13 points, so 20 falls to 7, and this third fill takes the
        // last of the three bottles, leaving count 0.
        SculkVaultBlockEntity vault = vaultInFront(world, 20);
        assertEquals(0, class_2315.dispense(world, DISPENSER, bottles).count);
        assertEquals(7, vault.getExperience());
        assertSame(class_1802.field_8287, dropped(world).get(2).method_7909());
    }

    @Test
    void aVialFillsFromTheVaultInFront() {
        class_3218 world = worldWithDispenser();
        SculkVaultBlockEntity vault = vaultInFront(world, 40);
        // Damage 830 is an empty first vial, as VialTest shows; 40 points from the vault bring it
        // to 790, one damage per point.
        class_1799 vial = new class_1799(ModItems.SCULK_VIAL_1);
        vial.method_7974(830);
        // The vial itself leaves as the first dropped item, and dispense returns
        // class_1799.field_8037 in its place.
        assertSame(class_1799.field_8037, class_2315.dispense(world, DISPENSER, vial));
        assertEquals(0, vault.getExperience());
        assertSame(vial, dropped(world).get(0));
        assertEquals(790, vial.method_7919());
    }

    @Test
    void theModsItemsAreListedInTheCreativeTabs() {
        // The mod's listeners run over a copy of the given list; the vials land right after
        // class_1802.field_38747 in the order 3, 2, 1, ahead of class_1802.field_8469.
        assertEquals(List.of(class_1802.field_38747, ModItems.SCULK_VIAL_3, ModItems.SCULK_VIAL_2, ModItems.SCULK_VIAL_1, class_1802.field_8469),
                ItemGroupEvents.buildEntries(class_7706.field_41060, List.of(class_1802.field_38747, class_1802.field_8469)));
        // The vault's block item goes right after class_1802.field_37538 in group
        // class_7706.field_40198.
        assertEquals(List.of(class_1802.field_37538, class_7923.field_41178.entries.get(SculkVault.id("sculk_vault")), class_1802.field_8469),
                ItemGroupEvents.buildEntries(class_7706.field_40198, List.of(class_1802.field_37538, class_1802.field_8469)));
    }

    @Test
    void tooFewPointsOrNothingToFillFrom() {
        class_3218 world = worldWithDispenser();
        // 12 points are one short of the 13 a fill costs, so the bottles stay at 2, the vault
        // keeps 12 and nothing drops.
        SculkVaultBlockEntity vault = vaultInFront(world, 12);
        class_1799 bottles = new class_1799(class_1802.field_8469, 2);
        assertEquals(2, class_2315.dispense(world, DISPENSER, bottles).count);
        assertEquals(12, vault.getExperience());
        assertTrue(dropped(world).isEmpty());

        // A class_2246.field_37570 block offers nothing to fill from: one bottle and the vial are
        // ejected unchanged, the vial still at damage 100, leaving the stacks at 1 and 0.
        world.place(FRONT, new class_2680(class_2246.field_37570));
        class_1799 vial = new class_1799(ModItems.SCULK_VIAL_1);
        vial.method_7974(100);
        assertEquals(1, class_2315.dispense(world, DISPENSER, bottles).count);
        assertEquals(0, class_2315.dispense(world, DISPENSER, vial).count);
        List<class_1799> dropped = dropped(world);
        assertSame(class_1802.field_8469, dropped.get(0).method_7909());
        assertSame(ModItems.SCULK_VIAL_1, dropped.get(1).method_7909());
        assertEquals(100, dropped.get(1).method_7919());
    }
}
