// Stand-in for Minecraft's BeehiveBlockEntity.
package net.minecraft;

public class class_4482 {
    public enum class_4484 { field_20429 }
}
