/*
 * Covers sculk vials in a player's hands and orbs near a player. A vial can be poured out as orbs,
 * and a carried vial feeds mending gear over ticks. A picked-up orb's points are split between
 * damaged gear and held vials, and orbs are pulled toward a player or a nearby vault. A vial's
 * damage tracks the room left in it: a vial made at damage 0 pours out 830 points and ends at
 * damage 830. Each test builds its own world and adds the player to its entity list so that ticks
 * reach it.
 */
package lunar.tinkerer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import lunar.tinkerer.block.ModBlocks;
import lunar.tinkerer.item.ModItems;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9701;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VialTest {
    @BeforeAll
    static void start() throws Exception {
        Loader.start();
    }

    static class_1799 stack(class_1792 item, int damage) {
        class_1799 stack = new class_1799(item);
        stack.method_7974(damage);
        return stack;
    }

    /**
     * The gear is a plain class_1792 built with method_7895(200), carrying class_9701.field_51652
     * in its effects and damaged by the given amount.
     */
    static class_1799 mendingGear(int damage) {
        class_1799 gear = stack(new class_1792(new class_1792.class_1793().method_7895(200)), damage);
        gear.effects.add(class_9701.field_51652);
        return gear;
    }

    static class_3222 player(class_3218 world, class_243 pos) {
        class_3222 player = new class_3222(world);
        // The position is set before the player joins the world, so the first tick already finds
        // the player there.
        player.pos = pos;
        world.entities.add(player);
        return player;
    }

    @Test
    void usingAVialPoursAllItHoldsOutAsOrbs() {
        class_3218 world = new class_3218();
        class_3222 player = player(world, new class_243(1, 2, 3));
        class_1799 vial = stack(ModItems.SCULK_VIAL_1, 0);
        player.method_6122(class_1268.MAIN_HAND, vial);

        assertEquals(class_1269.field_5812, ModItems.SCULK_VIAL_1.method_7836(world, player, class_1268.MAIN_HAND));
        List<class_1303> orbs = world.entities.stream().filter(e -> e instanceof class_1303).map(e -> (class_1303) e).toList();
        // 830 points leave as five orbs of 149 and one of 85 (5 × 149 + 85 = 830), all at the
        // player's position.
        assertEquals(List.of(149, 149, 149, 149, 149, 85), orbs.stream().map(class_1303::method_5919).toList());
        assertTrue(orbs.stream().allMatch(orb -> orb.method_19538().equals(player.pos)));
        assertEquals(20, player.field_7504);
        assertEquals(830, vial.method_7919());

        class_1799 clientVial = stack(ModItems.SCULK_VIAL_1, 0);
        player.method_6122(class_1268.MAIN_HAND, clientVial);
        // In a class_1937(true) world use returns PASS and the second vial keeps damage 0.
        assertEquals(class_1269.PASS, ModItems.SCULK_VIAL_1.method_7836(new class_1937(true), player, class_1268.MAIN_HAND));
        assertEquals(0, clientVial.method_7919());
    }

    @Test
    void aCarriedVialMendsOnePointATick() {
        class_3218 world = new class_3218();
        class_3222 player = player(world, new class_243(0, 0, 0));
        class_1799 vial = stack(ModItems.SCULK_VIAL_2, 7038);
        class_1799 helmet = mendingGear(10);
        player.method_6122(class_1268.MAIN_HAND, vial);
        player.equipment.put(class_1304.HEAD, helmet);

        // Three ticks move two points from the vial to the helmet: the vial goes from 7038 to 7040
        // and the helmet from 10 to 8.
        for (int i = 0; i < 3; i++) world.tick();
        assertEquals(7040, vial.method_7919());
        assertEquals(8, helmet.method_7919());
    }

    @Test
    void aPickedUpOrbMendsGearFirstThenFillsAHeldVial() {
        class_3218 world = new class_3218();
        class_3222 player = player(world, new class_243(0, 0, 0));
        class_1303 orb = new class_1303(world, player.pos, 10);
        class_1799 boots = mendingGear(5);
        class_1799 helmet = mendingGear(100);
        player.equipment.put(class_1304.FEET, boots);
        player.equipment.put(class_1304.HEAD, helmet);
        // All 10 points go into the gear, boots from 5 to 0 and helmet from 100 to 84, so 0 is
        // returned.
        assertEquals(0, orb.repairPlayerGears(player, 10));
        assertEquals(0, boots.method_7919());
        assertEquals(84, helmet.method_7919());

        helmet.method_7974(0);
        class_1799 mainVial = stack(ModItems.SCULK_VIAL_1, 2);
        class_1799 offVial = stack(ModItems.SCULK_VIAL_1, 5);
        player.method_6122(class_1268.MAIN_HAND, mainVial);
        player.method_6122(class_1268.OFF_HAND, offVial);
        // With the gear whole, 2 of the 8 points fill the main-hand vial from damage 2 to 0 and
        // the other 6 are returned; the off-hand vial stays at 5.
        assertEquals(6, orb.repairPlayerGears(player, 8));
        assertEquals(0, mainVial.method_7919());
        assertEquals(5, offVial.method_7919());
    }

    @Test
    void orbsArePulledTowardTheNearestTarget() {
        class_3218 world = new class_3218();
        player(world, new class_243(0, 0, 0));
        class_1303 orb = new class_1303(world, new class_243(4, 1.62, 0), 1);
        world.entities.add(orb);
        world.tick();
        // An orb 4 along x from the player ends one tick with velocity −0.025 along x, toward the
        // player.
        assertEquals(new class_243(-0.025, 0, 0), orb.method_18798());
    }

    @Test
    void pullRanges() {
        class_3218 world = new class_3218();
        player(world, new class_243(0, 0, 0));
        world.place(new class_2338(5, 1, 0), new class_2680(ModBlocks.SCULK_VAULT));
        class_1303 outOfRange = new class_1303(world, new class_243(-9, 1.62, 0), 1);
        class_1303 nearerTheVault = new class_1303(world, new class_243(3, 1.5, 0.5), 1);
        world.entities.addAll(List.of(outOfRange, nearerTheVault));
        world.tick();
        // The orb 9 along x from the player is left with no velocity.
        assertEquals(new class_243(0, 0, 0), outOfRange.method_18798());
        // (3, 1.5, 0.5) is 2.5 from (5.5, 1.5, 0.5), the middle of the vault's block, and about
        // 3.4 from the player at the origin, so it moves with positive x.
        assertTrue(nearerTheVault.method_18798().x() > 0, "pulled toward the vault, not back toward the player");
    }
}
