/*
 * Dispenses a sculk vial into a SculkVaultBlockEntity in front of the dispenser, topping the vial
 * up from the vault's experience and then spawning it out of the dispenser. Any other block gets
 * class_2969's default handling, deferred in def with the success flag cleared first.
 */
package lunar.tinkerer.item.custom;

import java.util.function.Supplier;

import lunar.tinkerer.block.custom.SculkVaultBlockEntity;

import net.minecraft.class_1799;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2350;
import net.minecraft.class_2374;
import net.minecraft.class_2586;
import net.minecraft.class_2969;
import net.minecraft.class_3218;

public class SculkVialDispenserBehavior extends class_2969 {
    @Override
    protected class_1799 method_10135(class_2342 pointer, class_1799 stack) {
        Supplier<class_1799> def = () -> {
            this.method_27955(false);
            return super.method_10135(pointer, stack);
        };
        class_3218 world = pointer.comp_1967();
        class_2350 direction = pointer.comp_1969().method_11654(class_2315.field_10918);
        class_2338 pos = pointer.comp_1968().method_10093(direction);
        class_2586 blockEntity = world.method_8321(pos);
        final class_2374 position = class_2315.method_58682(pointer);

        if (blockEntity instanceof SculkVaultBlockEntity vault) {
            // Fill the vial with as much experience as it has room for and the vault holds
            int xpToTake = Math.min(stack.method_7919(), vault.getExperience());

            vault.fillContainer(world, xpToTake, () -> {
                stack.method_7974(stack.method_7919() - xpToTake);
                this.method_27955(true);
                method_10134(pointer.comp_1967(), stack, 6, direction, position);
            });
            // If fillContainer never runs the callback, the vial is neither changed nor spawned,
            // yet class_1799.field_8037 is still returned.
            return class_1799.field_8037;
        }
        return def.get();
    }
}
