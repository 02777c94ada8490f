// Stand-in for Minecraft's FluidState: it knows only whether it is water.
package net.minecraft;

public record class_3610(boolean water) {
    public boolean method_15767(class_3486 tag) { return water && tag == class_3486.field_15517; }
}
