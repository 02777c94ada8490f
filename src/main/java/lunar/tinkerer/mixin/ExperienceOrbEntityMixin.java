/*
 * Mixes the PublicCountAndValue accessors into class_1303 through the shadowed field_27009 and
 * method_5919, and changes two of its methods by injection at their head. repairPlayerGears is
 * cancelled outright, with its result coming from ExperienceOrbHelpers.repairPlayerItems. tick
 * first adds a pull toward the nearest target that ExperienceOrbHelpers reports, and then the
 * original tick body runs.
 */
package lunar.tinkerer.mixin;

import java.util.Optional;

import lunar.tinkerer.interfaces.PublicCountAndValue;
import lunar.tinkerer.utility.ExperienceOrbHelpers;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1303.class)
public abstract class ExperienceOrbEntityMixin extends class_1297 implements PublicCountAndValue {
    @Shadow public int field_27009 = 1;

    @Override
    public void setPickingCount(int value) {
        // A count of zero or below calls method_31472 first, but the value is still stored
        // afterwards.
        if (value <= 0) { this.method_31472(); }
        this.field_27009 = value;
    }

    @Override
    public int getPickingCount() { return this.field_27009; }

    @Shadow public abstract int method_5919();

    @Override
    public int getValue() { return this.method_5919(); }

    public ExperienceOrbEntityMixin(class_1299<?> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(
            at = @At("HEAD"),
            method = "repairPlayerGears",
            cancellable = true
    )
    private void repairPlayerGears(class_3222 player, int amount, CallbackInfoReturnable<Integer> cir) {
        // Setting a return value on this cancellable callback skips the whole original method, so
        // every repair amount goes through the helper.
        cir.setReturnValue(ExperienceOrbHelpers.repairPlayerItems(player, amount));
    }

    // Pulls the orb toward its nearest target when within 8 blocks
    @Inject(
            at = @At("HEAD"),
            method = "tick"
    )
    private void tick(CallbackInfo ci) {
        Optional<class_243> target = getNearestTarget();
        if (target.isEmpty())
            return;

        class_243 toTarget = target.get().method_1020(this.method_19538());
        double squaredDistance = toTarget.method_1027();
        // 64 is 8 blocks squared, so far orbs skip the square root.
        if (squaredDistance < 64.0D) {
            // The pull falls from 1 at the target to 0 at 8 blocks. At 4 blocks it is 0.5, so 0.025
            // is added along the unit direction.
            double pull = 1.0D - Math.sqrt(squaredDistance) / ExperienceOrbHelpers.FOLLOW_DISTANCE;
            // The pull reaches zero exactly at the 64 cutoff only while
            // ExperienceOrbHelpers.FOLLOW_DISTANCE is 8. Squaring it makes the push fall off
            // faster: at 2 blocks the pull is 0.75, so 0.1 × 0.5625 ≈ 0.056 is added.
            this.method_18799(this.method_18798().method_1019(toTarget.method_1029().method_1021(pull * pull * 0.1D)));
        }
    }

    @Unique
    private Optional<class_243> getNearestTarget() {
        // The cast goes through Object because the mixin class is not statically a class_1303.
        return ExperienceOrbHelpers.getNearestTarget((class_1303) (Object) this);
    }
}
