/*
 * Registers the three sculk vial tiers as items when the class loads, each under its name in the
 * item registry and inserted into an item group after a fixed anchor item. Calling the empty
 * initializeModItems forces that static initialization to run. registerDispenserBehaviors binds
 * one behavior to each vial and one to class_1802.field_8469. Because it reads the static fields,
 * the items exist before any binding happens.
 */
package lunar.tinkerer.item;

import lunar.tinkerer.SculkVault;
import lunar.tinkerer.item.custom.GlassBottleDispenserBehavior;
import lunar.tinkerer.item.custom.SculkVialDispenserBehavior;
import lunar.tinkerer.item.custom.SculkVialItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2315;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    public static final class_1792 SCULK_VIAL_1 = registerItem("sculk_vial_1", SculkVialItem.fromTier(1));
    public static final class_1792 SCULK_VIAL_2 = registerItem("sculk_vial_2", SculkVialItem.fromTier(2));
    public static final class_1792 SCULK_VIAL_3 = registerItem("sculk_vial_3", SculkVialItem.fromTier(3));

    public static void initializeModItems() {}

    public static void registerDispenserBehaviors() {
        class_2315.method_10009(SCULK_VIAL_1, new SculkVialDispenserBehavior());
        class_2315.method_10009(SCULK_VIAL_2, new SculkVialDispenserBehavior());
        class_2315.method_10009(SCULK_VIAL_3, new SculkVialDispenserBehavior());
        class_2315.method_10009(class_1802.field_8469, new GlassBottleDispenserBehavior());
    }

    public static void addItemToItemGroup(class_5321<class_1761> itemGroup, class_1792 item) {
        ItemGroupEvents.modifyEntriesEvent(itemGroup).register(entries -> entries.addAfter(class_1802.field_38747, item));
    }

    /**
     * The name given here must match the key fromTier builds from its tier, sculk_vial_ plus the
     * number, since the item already carries that key in its settings.
     */
    public static class_1792 registerItem(String name, class_1792 item) {
        class_1792 val = class_2378.method_10230(class_7923.field_41178, SculkVault.id(name), item);
        addItemToItemGroup(class_7706.field_41060, val);
        return val;
    }
}
