/*
 * Holds the vault's stored experience, capped at MAX_EXPERIENCE, plus a short absorb cooldown, and
 * saves both. Orbs add to the store through absorbExperience and absorbXp, which refuses while
 * takeXpDelay is above 0; serverTick counts that delay down. Held items draw from the store
 * through fillContainersFromPlayer, fillContainerFromPlayer, fillContainer and dispenseXp in that
 * order, each layer adding its own step around the item change. getAnalogOutputSignal turns the
 * fill level into a 0 to 15 value.
 */
package lunar.tinkerer.block.custom;

import lunar.tinkerer.block.ModBlockEntities;
import lunar.tinkerer.interfaces.PublicCountAndValue;
import lunar.tinkerer.item.ModItems;
import lunar.tinkerer.item.custom.SculkVialItem;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_5328;

public class SculkVaultBlockEntity extends class_2586 {

    /**
     * Experience removed from the store each time a class_1802.field_8469 item is filled.
     */
    public static final int BOTTLE_O_ENCHANTING_COST = 13;

    private static final int MAX_EXPERIENCE = 22250;

    private static final String EXPERIENCE_KEY = "Experience";

    private static final String TAKE_XP_DELAY_KEY = "TakeXpDelay";

    private int experience = 0;
    /**
     * Absorb cooldown in serverTick calls; each accepted absorption sets it to 2.
     */
    private int takeXpDelay = 0;

    public SculkVaultBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.SCULK_VAULT_BLOCK_ENTITY, pos, state);
    }


    public boolean fillContainersFromPlayer(class_1799 itemStack, class_1937 world, class_1657 player, class_1268 hand) {

        class_1792 item = itemStack.method_7909();

        // Only these three vial items take the vial path.
        boolean isVial = item.equals(ModItems.SCULK_VIAL_1) || item.equals(ModItems.SCULK_VIAL_2) || item.equals(ModItems.SCULK_VIAL_3);

        if (item.equals(class_1802.field_8469)) {
            // Fails unless at least 13 experience is stored; on success the held stack goes
            // through class_5328.method_30012 with a new class_1802.field_8287 stack, and the
            // result is put back in the hand.
            return fillContainerFromPlayer(world, BOTTLE_O_ENCHANTING_COST, player, itemStack,
                    () -> player.method_6122(hand, class_5328.method_30012(itemStack, player, new class_1799(class_1802.field_8287))));
        }
        if (isVial) {
            // Takes as much as both the stack's method_7919 value and the store allow: with
            // method_7919 at 40 and 25 stored, 25 is taken and method_7919 becomes 15. With
            // nothing stored, 0 is taken and dispenseXp(0) still succeeds.
            int xpToTake = Math.min(itemStack.method_7919(), experience);
            return fillContainerFromPlayer(world, xpToTake, player, itemStack, () -> {
                itemStack.method_7974(itemStack.method_7919() - xpToTake);
                // The sound plays only for SculkVialItem instances.
                if(item instanceof SculkVialItem) {
                    SculkVialItem.emptyOrFillSound(world, player);
                }
            });
        }
        // Other items are not handled, so the block falls back to its default interaction.
        return false;


    }


    public boolean fillContainerFromPlayer(class_1937 world, int amount, class_1657 player, class_1799 itemStack, Runnable onSuccess) {
        return fillContainer(world, amount, () -> {
            // The stat is read from itemStack before onSuccess runs, so it counts the item held at
            // the start.
            player.method_7342(class_3468.field_15372.method_14956(itemStack.method_7909()), 1);
            onSuccess.run();
        });
    }

    public boolean fillContainer(class_1937 world, int amount, Runnable onSuccess) {

        // With world.field_9236 set, success is reported without changing experience or running
        // onSuccess.
        if (world.field_9236) return true;

        // When the store is short, nothing in onSuccess runs.
        if (!dispenseXp(amount)) {
            return false;
        }

        onSuccess.run();

        return true;
    }


    public void absorbExperience(class_1303 orb) {

        // A refused absorb leaves the orb untouched.
        if (!absorbXp(orb.method_5919())) {
            return;
        }

        // One orb entity can stand for several merged orbs; take only one of them
        PublicCountAndValue mixinOrb = ((PublicCountAndValue) orb);
        // Example: a count of 3 becomes 2 and the orb stays; a count of 1 becomes 0 and
        // method_31472 is called on the orb.
        int count = mixinOrb.getPickingCount();

        mixinOrb.setPickingCount(count - 1);
        if (count == 1) orb.method_31472();

        // Sound and particles need a level; particles are only sent from a class_3218 world, at
        // field_11867.method_46558().
        if(field_11863 == null) return;

        field_11863.method_8396(null, field_11867, class_3417.field_37364, class_3419.field_15245, 4f, 1f);
        if (field_11863 instanceof class_3218 serverWorld) {
            class_243 center = field_11867.method_46558();
            serverWorld.method_65096(class_2398.field_38002, center.method_10216(), center.method_10214(), center.method_10215(), 2, 0.0, 0.5, 0.0, 0.0);
        }


    }

    public boolean dispenseXp(int xp) {
        // Exact amounts succeed: asking for 13 with 13 stored leaves 0.
        if (xp > experience) return false;
        experience -= xp;
        method_5431();
        return true;
    }

    public boolean absorbXp(int xp) {

        if (takeXpDelay > 0) return false;
        // A single value at or above the cap is refused outright. Smaller ones are added and cut
        // to the cap, so 22000 stored plus 500 gives 22250 and the 250 excess is lost. A full
        // store still accepts an orb and adds nothing.
        if (xp >= MAX_EXPERIENCE) return false;

        experience = Math.min(experience + xp, MAX_EXPERIENCE);

        // Blocks further absorbs until two serverTick calls bring the delay back to 0.
        takeXpDelay = 2;
        method_5431();
        return true;
    }

    public int getAnalogOutputSignal() {
        // Only empty and full map directly to 0 and 15; partial fills pass experience /
        // MAX_EXPERIENCE through class_3532.method_16436 with 1 and 14, then
        // class_3532.method_15357.
        if (experience == 0) return 0;
        if (experience == MAX_EXPERIENCE) return 15;
        return class_3532.method_15357(class_3532.method_16436((double) experience / MAX_EXPERIENCE, 1D, 14D));
    }


    public void serverTick() {

        if (takeXpDelay <= 0) return;

        takeXpDelay--;
        // method_5431 is called on each decrement, as in the other methods that change saved
        // fields.
        method_5431();
    }

    public int getExperience() {
        return experience;
    }


    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        // Missing keys load as 0, so data saved without them starts empty with no delay.
        experience = view.method_71439(EXPERIENCE_KEY).orElse(0);
        takeXpDelay = view.method_71439(TAKE_XP_DELAY_KEY).orElse(0);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        // Written under the same keys that method_11014 reads.
        view.method_71465(EXPERIENCE_KEY, experience);
        view.method_71465(TAKE_XP_DELAY_KEY, takeXpDelay);
    }
}
