// Stand-in for Minecraft's VoxelShape: its boxes, {minX, minY, minZ, maxX, maxY, maxZ} in blocks.
package net.minecraft;

import java.util.List;

public record class_265(List<double[]> boxes) {}
