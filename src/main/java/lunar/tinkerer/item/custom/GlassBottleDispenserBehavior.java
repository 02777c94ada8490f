/*
 * Lets a dispenser fill a bottle from the block in front of it, checking three sources in order
 * and falling back to class_2969's own handling when none applies. A class_4481 block in tag
 * class_3481.field_20340 whose field_20420 level is at least 5 yields class_1802.field_20417.
 * Water yields a stack made by class_1844.method_57400. A SculkVaultBlockEntity pays
 * BOTTLE_O_ENCHANTING_COST for a class_1802.field_8287 stack. The flag passed to method_27955
 * starts false and is set true only on a path that takes something.
 */
package lunar.tinkerer.item.custom;

import lunar.tinkerer.block.custom.SculkVaultBlockEntity;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2350;
import net.minecraft.class_2374;
import net.minecraft.class_2680;
import net.minecraft.class_2969;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_4481;
import net.minecraft.class_4482;
import net.minecraft.class_5712;

public class GlassBottleDispenserBehavior extends class_2969 {
    /**
     * Emits game event class_5712.field_28167 at the dispenser's own position before swapping
     * input for output through method_60577; the vault path does not go through here, so it emits
     * no event.
     */
    private class_1799 pickUpFluid(class_2342 pointer, class_1799 inputStack, class_1799 outputStack) {
        pointer.comp_1967().method_33596(null, class_5712.field_28167, pointer.comp_1968());
        return method_60577(pointer, inputStack, outputStack);
    }

    @Override
    public class_1799 method_10135(class_2342 pointer, class_1799 stack) {
        this.method_27955(false);
        class_3218 serverWorld = pointer.comp_1967();
        class_2338 blockPos = pointer.comp_1968().method_10093(pointer.comp_1969().method_11654(class_2315.field_10918));
        class_2680 blockState = serverWorld.method_8320(blockPos);
        class_2350 direction = pointer.comp_1969().method_11654(class_2315.field_10918);
        class_2374 position = class_2315.method_58682(pointer);
        // The predicate checks the property and block type before the level is read, and the &&
        // short-circuits, so method_11654 is never called on a state that lacks field_20420.
        if (blockState.method_27851(class_3481.field_20340, state -> state.method_28498(class_4481.field_20420) && state.method_26204() instanceof class_4481) && blockState.method_11654(class_4481.field_20420) >= 5) {
            ((class_4481)blockState.method_26204()).method_21841(serverWorld, blockState, blockPos, null, class_4482.class_4484.field_20429);
            this.method_27955(true);
            return pickUpFluid(pointer, stack, new class_1799(class_1802.field_20417));
        }
        if (serverWorld.method_8316(blockPos).method_15767(class_3486.field_15517)) {
            this.method_27955(true);
            return pickUpFluid(pointer, stack, class_1844.method_57400(class_1802.field_8574, class_1847.field_8991));
        }
        // Draw experience from a sculk vault into a bottle of enchanting
        if (serverWorld.method_8321(blockPos) instanceof SculkVaultBlockEntity vault) {
            // Only the callback shrinks the stack and spawns the bottle, so if fillContainer does
            // not run it nothing is taken, the flag stays false and the same stack is returned.
            vault.fillContainer(serverWorld, SculkVaultBlockEntity.BOTTLE_O_ENCHANTING_COST, () -> {
                stack.method_7934(1);
                method_10134(serverWorld, new class_1799(class_1802.field_8287), 6, direction, position);
                this.method_27955(true);
            });
            return stack;
        }
        return super.method_10135(pointer, stack);
    }
}
