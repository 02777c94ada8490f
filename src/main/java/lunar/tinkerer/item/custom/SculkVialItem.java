/*
 * Implements a tiered experience vial that stores points as unused durability: the stored amount
 * is method_7936 minus method_7919, so a stack at full damage is empty. Using it on the server
 * drops every stored point as orbs and resets the damage to the maximum. Each inventory tick moves
 * one point into a damaged repairable item that ExperienceOrbHelpers finds on a server player.
 * fromTier sets capacity, rarity and registry key from the two tier maps, and holding uses
 * isRepairableSculkVial to pick out a vial in either hand.
 */
package lunar.tinkerer.item.custom;

import java.util.List;
import java.util.Map;

import lunar.tinkerer.SculkVault;
import lunar.tinkerer.utility.ExperienceOrbHelpers;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.class_9699;

import org.jetbrains.annotations.Nullable;

public class SculkVialItem extends class_1792 {
    /**
     * Maps tier to point capacity. Both maps need keys 1 to 3, because fromTier only looks
     * those up.
     */
    public static final Map<Integer, Integer> SCULK_VIAL_CAPACITY_MAP = Map.of(1, 830, 2, 7040, 3, 22250);
    public static final Map<Integer, class_1814> SCULK_VIAL_RARITY_MAP = Map.of(1, class_1814.field_8907, 2, class_1814.field_8907, 3, class_1814.field_8903);

    public SculkVialItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static void emptyOrFillSound(class_1937 world, class_1657 player) {
        // If the random value is 0 the pitch is 0.5, and if it is 1 the pitch is 0.4 / 1.2, about
        // 0.33.
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_37359,
                class_3419.field_15254, 0.5f, 0.4f / (world.method_8409().method_43057() * 0.4f + 0.8f));
    }
    public static void dropXp(int xpToDrop, class_3218 world, class_1657 player) {
        int counter = xpToDrop;
        player.field_7504 = 20;
        // A zero or negative amount spawns nothing. For 320 points the loop spawns 149, 149 and
        // 22.
        while (counter > 0) {
            // Spawn the experience as orbs of at most 149 points each
            int droppedXp = Math.min(149, counter);
            counter -= droppedXp;
            class_1303.method_31493(world, player.method_19538(), droppedXp);
        }
    }
    public static void emptyHeldXp(class_3218 world, class_1657 player, class_1799 itemStack) {
        // For an 830-point vial at damage 500 this drops 330 points and sets damage to 830; the
        // sound plays even when nothing was stored.
        SculkVialItem.dropXp(itemStack.method_7936() - itemStack.method_7919(), world, player);
        itemStack.method_7974(itemStack.method_7936());
        emptyOrFillSound(world, player);
    }
    // Moves one point of stored experience into a damaged repairable item each call
    public static void repairEquipment(class_1799 itemStack, class_1297 entity) {
        if (entity instanceof class_3222 player) {
            // This holds the stored points; at zero the vial has nothing to give, so the repair is
            // skipped.
            int durability = itemStack.method_7936() - itemStack.method_7919();
            if (durability <= 0) return;

            // Each call shifts one point: a vial at damage 829 of 830 pays its last point and
            // reaches 830, and the next call returns early.
            ExperienceOrbHelpers.getDamagedRepairableItem(player).map(class_9699::comp_2682).ifPresent(stack -> {
                stack.method_7974(stack.method_7919() - 1);
                itemStack.method_7974(itemStack.method_7919() + 1);
            });
        }
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the server side empties the vial; on the client the call goes to the superclass.
        if (world instanceof class_3218 serverWorld) {
            class_1799 itemStack = user.method_5998(hand);
            emptyHeldXp(serverWorld, user, itemStack);
            return class_1269.field_5812;
        }
        return super.method_7836(world, user, hand);
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
        super.method_7888(stack, world, entity, slot);
        repairEquipment(stack, entity);
    }

    public static SculkVialItem fromTier(int requested) {
        // Any tier other than 1, 2 or 3 falls back to 1. For example, fromTier(7) builds the
        // 830-point vial with key sculk_vial_1.
        final int tier = List.of(1, 2, 3).contains(requested) ? requested : 1;
        final int durability = SCULK_VIAL_CAPACITY_MAP.get(tier);
        final class_1814 rarity = SCULK_VIAL_RARITY_MAP.get(tier);
        // The tier's capacity goes to method_7895, so a tier 2 vial gets 7040 points of room.
        class_1792.class_1793 settings = new class_1792.class_1793()
                .method_7895(durability)
                .method_7894(rarity)
                .method_7889(1)
                .method_63686(class_5321.method_29179(class_7924.field_41197, SculkVault.id("sculk_vial_" + tier)))
                .method_57349(class_9334.field_49641, true);
        return new SculkVialItem(settings);
    }

    public static class_1799 holding(class_3222 player) {
        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();
        // The main hand wins when both hands hold a qualifying vial; with neither,
        // class_1799.field_8037 is returned.
        if (isRepairableSculkVial(mainHand)) { return mainHand; }
        if (isRepairableSculkVial(offHand)) { return offHand; }
        return class_1799.field_8037;
    }
    public static boolean isRepairableSculkVial(class_1799 itemStack) {
        return itemStack.method_7909() instanceof SculkVialItem && itemStack.method_7986();
    }
}
