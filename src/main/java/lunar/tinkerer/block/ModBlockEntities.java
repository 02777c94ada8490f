/*
 * Builds and registers the sculk vault's block entity type when the class loads. The type links
 * SculkVaultBlockEntity::new to ModBlocks.SCULK_VAULT under the name sculk_vault.
 */
package lunar.tinkerer.block;

import lunar.tinkerer.SculkVault;
import lunar.tinkerer.block.custom.SculkVaultBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public class ModBlockEntities {
    /**
     * Reading ModBlocks.SCULK_VAULT here initializes ModBlocks first if it is not yet loaded, so
     * the block exists before the type is built.
     */
    public static final class_2591<? extends SculkVaultBlockEntity> SCULK_VAULT_BLOCK_ENTITY = register(
            "sculk_vault",
            ModBlocks.SCULK_VAULT,
            SculkVaultBlockEntity::new);


    /**
     * Calling this loads the class, which runs the register call above; it does nothing else.
     */
    public static void initializeModBlockEntities() {

    }

    /**
     * Builds the type with Fabric's builder for the one given block, passes it and the mod id to
     * class_2378.method_10230, and returns that call's result.
     */
    public static <T extends class_2586> class_2591<? extends T> register(
            String name,
            class_2248 block,
            FabricBlockEntityTypeBuilder.Factory<? extends T> factory) {
        return class_2378.method_10230(
                class_7923.field_41181,
                SculkVault.id(name),
                FabricBlockEntityTypeBuilder.create(factory, block).build());
    }



}
