/*
 * Spends orb experience on repairs and chooses where an orb should fly. repairPlayerItems first
 * repairs the stack found by getDamagedRepairableItem, then tries the held sculk vial, and returns
 * the experience left unspent. getNearestTarget compares the nearest tagged block with the nearest
 * player, both within FOLLOW_DISTANCE.
 */
package lunar.tinkerer.utility;

import java.util.Optional;

import lunar.tinkerer.block.ModBlockTags;
import lunar.tinkerer.item.custom.SculkVialItem;

import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_9699;
import net.minecraft.class_9701;

/**
 * Collection of functions for experience orbs, including our sculk vial logic.
 *
 * @see SculkVialItem
 */
public class ExperienceOrbHelpers {

    /**
     * Used as the block search box radius, the player lookup range, and the cap on straight-line
     * distance to a block's center.
     */
    public static final int FOLLOW_DISTANCE = 8;

    public static int repairPlayerItems(class_3222 player, int amount) {
        Optional<class_9699> damagedItem = getDamagedRepairableItem(player);
        class_1799 heldItemStack = SculkVialItem.holding(player);

        if (damagedItem.isPresent()) {
            class_1799 itemStack = damagedItem.get().comp_2682();
            int repairRatio = class_1890.method_60168(player.method_51469(), itemStack, amount);
            // Repair is capped at the stack's current damage.
            int repaired = Math.min(repairRatio, itemStack.method_7919());
            itemStack.method_7974(itemStack.method_7919() - repaired);
            if (repaired > 0) {
                // Turns unused repair back into experience in proportion, with integer division.
                // For example, amount 10, repairRatio 20 and damage 5 give repaired 5 and leftover
                // 10 - 5*10/20 = 8. The repaired > 0 check keeps a zero repairRatio out of the
                // divisor.
                int leftover = amount - repaired * amount / repairRatio;
                if (leftover > 0) {
                    return repairPlayerItems(player, leftover);
                }
            }
        } else if (SculkVialItem.isRepairableSculkVial(heldItemStack)) {
            // The vial repairs one damage point per experience point.
            int repaired = Math.min(amount, heldItemStack.method_7919());
            heldItemStack.method_7974(heldItemStack.method_7919() - repaired);
            return amount - repaired;
        } else {
            return amount;
        }
        // Reached from the damaged-item branch whenever it does not recurse.
        return 0;
    }

    public static Optional<class_243> getNearestTarget(class_1303 orb) {
        class_1937 world = orb.method_37908();
        class_243 orbPos = orb.method_19538();
        // The box around the orb's block includes corners farther than 8 away, so the filter also
        // checks the distance to each block's center.
        Optional<class_243> nearestBlock = class_2338.method_25997(orb.method_24515(), FOLLOW_DISTANCE, FOLLOW_DISTANCE, pos -> {
            if (!world.method_8320(pos).method_26164(ModBlockTags.ATTRACTS_EXPERIENCE)) return false;
            class_243 center = pos.method_46558();
            return center.method_1022(orbPos) <= FOLLOW_DISTANCE;
        }).map(class_2338::method_46558);
        Optional<class_243> nearestPlayer =
                Optional.ofNullable(world.method_18460(orb, FOLLOW_DISTANCE)).map(class_1297::method_33571);
        // Fallback distances lie beyond any real target, so a missing target never wins
        double nearestPlayerDistance = nearestPlayer.map(pos -> pos.method_1022(orbPos)).orElse(1000.0);
        double nearestBlockDistance = nearestBlock.map(pos -> pos.method_1022(orbPos)).orElse(1001.0);

        // Ties go to the player. With neither target present, 1000 < 1001 selects nearestPlayer,
        // which is empty.
        return nearestPlayerDistance > nearestBlockDistance ? nearestBlock : nearestPlayer;
    }

    public static Optional<class_9699> getDamagedRepairableItem(class_3222 player) {
        return class_1890.method_8204(class_9701.field_51652, player, class_1799::method_7986);
    }
}
