/*
 * Builds the sculk vault block and its block item together when the class loads. One name gives
 * matching block and item keys, and the block is constructed with its key already in its settings.
 * The item is registered and hooked into an item group listener, then the block is registered last
 * and stored in SCULK_VAULT.
 */
package lunar.tinkerer.block;

import com.google.common.base.Function;

import lunar.tinkerer.SculkVault;
import lunar.tinkerer.block.custom.SculkVaultBlock;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModBlocks {
    public static final class_2248 SCULK_VAULT = register("sculk_vault", SculkVaultBlock::new, class_4970.class_2251.method_9630(class_2246.field_37570).method_22488());



    /**
     * Empty; calling it loads the class so SCULK_VAULT is built and registered.
     */
    public static void initializeModBlocks() {
    }

    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> blockFactory, class_4970.class_2251 settings) {

        final class_5321<class_2248> blockKey = keyOfBlock(name);
        final class_5321<class_1792> itemKey = keyOfItem(name);

        // The block key is put into settings before the factory runs, so the constructed block
        // receives settings that already carry it.
        class_2248 block = blockFactory.apply(settings.method_63500(blockKey));

        class_1747 blockItem = new class_1747(block, new class_1792.class_1793().method_63686(itemKey));
        // The item is registered before the block, whose registration happens at the end; both
        // keys share the same id under different class_7924 roots.
        class_1792 item = class_2378.method_39197(class_7923.field_41178, itemKey, blockItem);

        // Only a listener is added here; each time the event fires for class_7706.field_40198, it
        // places the item after class_1802.field_37538.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries -> entries.addAfter(class_1802.field_37538, item));

        return class_2378.method_39197(class_7923.field_41175, blockKey, block);
    }


    private static class_5321<class_2248> keyOfBlock(String name) {
        return class_5321.method_29179(class_7924.field_41254, SculkVault.id(name));
    }

    private static class_5321<class_1792> keyOfItem(String name) {
        return class_5321.method_29179(class_7924.field_41197, SculkVault.id(name));
    }

}
