/*
 * Declares ATTRACTS_EXPERIENCE, a class_6862 key built from the mod id for attracts_experience.
 * The empty init only loads the class so the key gets built.
 */
package lunar.tinkerer.block;

import lunar.tinkerer.SculkVault;

import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModBlockTags {
	private static class_6862<class_2248> of(String id) {
		return class_6862.method_40092(class_7924.field_41254, SculkVault.id(id));
	}


	public static final class_6862<class_2248> ATTRACTS_EXPERIENCE = of("attracts_experience");


	public static void init() {

	}
}
