/*
 * Sculk vault block: it gives each placed block a SculkVaultBlockEntity and passes world events on
 * to it. Orbs touching the block are handed to the entity to absorb. Using the block with a held
 * item asks the entity to fill that item from its store. Breaking the block first spawns orbs for
 * the stored total, a ticker that is created only when world.field_9236 is false drives the
 * entity's cooldown, and method_9572 reports the entity's fill level.
 */
package lunar.tinkerer.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import lunar.tinkerer.block.ModBlockEntities;

import net.minecraft.class_10774;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class SculkVaultBlock extends class_2237 {
    public static final MapCodec<SculkVaultBlock> CODEC = method_54094(SculkVaultBlock::new);

    public static final class_265 BASE_SHAPE = class_2248.method_66404(16, 0, 4);
    public static final class_265 HEAD_SHAPE = class_2248.method_66404(8, 4, 14);
    /**
     * Full shape used for the outline and for collision with everything except orbs.
     */
    public static final class_265 SHAPE = class_259.method_1084(BASE_SHAPE, HEAD_SHAPE);


    public SculkVaultBlock(class_4970.class_2251 settings) {
        super(settings);
    }


    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SculkVaultBlockEntity(pos, state);
    }

    /**
     * Returns empty when pos holds no block entity or one of another type; instanceof is false for
     * null, so a missing entity needs no separate check.
     */
    public static Optional<SculkVaultBlockEntity> getBlockEntity(class_1937 world, class_2338 pos) {
        class_2586 entity = world.method_8321(pos);
        if (entity instanceof SculkVaultBlockEntity vault) {
            return Optional.of(vault);
        }
        return Optional.empty();
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // Gives 0 when no vault is present at pos; otherwise gives the entity's 0 to 15 level.
        return getBlockEntity(world, pos).map(SculkVaultBlockEntity::getAnalogOutputSignal).orElse(0);
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Experience orbs only collide with the base, so they can move into the head and be absorbed
        if (context instanceof class_3727 entityShapeContext) {
            // Entity contexts whose entity is not an orb, or that have no entity, still get the
            // full SHAPE.
            if (!(entityShapeContext.method_32480() instanceof class_1303)) return SHAPE;

            return BASE_SHAPE;
        }
        // Contexts not tied to an entity also get the full shape.
        return SHAPE;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, class_10774 handler) {
        // Super runs first for every entity; absorption is tried only for orbs, using the orb's
        // own world to find the vault at pos.
        super.method_9548(state, world, pos, entity, handler);

        if (entity instanceof class_1303 orb) {
            absorbExperience(orb, orb.method_37908(), pos);
        }
    }

    /**
     * Non-orbs and positions without a vault are ignored; whether the orb is taken is decided by
     * SculkVaultBlockEntity.absorbXp.
     */
    public static void absorbExperience(class_1297 entity, class_1937 world, class_2338 pos) {
        if (entity instanceof class_1303 orb) {
            getBlockEntity(world, pos).ifPresent(vault -> vault.absorbExperience(orb));
        }
    }

    /**
     * Acts only on a class_3218 world. It spawns orbs totalling vault.getExperience() at
     * pos.method_46558() and leaves the stored total unchanged.
     */
    public static void dropExperience(class_1937 world, class_2338 pos) {
        if (world instanceof class_3218 serverWorld) {
            getBlockEntity(serverWorld, pos).ifPresent(vault -> class_1303.method_31493(serverWorld, pos.method_46558(), vault.getExperience()));
        }
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker when world.field_9236 is set, so serverTick, and with it the takeXpDelay
        // countdown, runs only where it is false.
        if (world.field_9236) {
            return null;
        }

        // Reference comparison with the registered type; any other type gets no ticker.
        if (type != ModBlockEntities.SCULK_VAULT_BLOCK_ENTITY) {
            return null;
        }

        return (tickWorld, tickPos, tickState, blockEntity) -> {
            if(blockEntity instanceof SculkVaultBlockEntity vault) {
                vault.serverTick();
            }
        };
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Orbs are spawned from the stored total before super runs; the state super returns is
        // passed back unchanged.
        dropExperience(world, pos);
        return super.method_9576(world, pos, state, player);
    }


    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {

        Optional<SculkVaultBlockEntity> vault = getBlockEntity(world, pos);

        // Without a vault entity the interaction falls back to super.
        if (vault.isEmpty()) return super.method_55765(stack, state, world, pos, player, hand, hit);

        // field_5812 is returned when a bottle or vial was handled. With field_9236 set,
        // fillContainer reports success without moving experience. Any other item, or too little
        // stored experience for a bottle, falls through to super.
        if (vault.get().fillContainersFromPlayer(stack, world, player, hand)) return class_1269.field_5812;

        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

}
