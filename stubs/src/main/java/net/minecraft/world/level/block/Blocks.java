// Stand-in for the game's block list.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds block states directly, unlike the game's Blocks, which holds Block objects.
 */
public class Blocks {
    public static final BlockState AIR = new BlockState("air", false, true);
    public static final BlockState STONE = new BlockState("stone", true, false);
    public static final BlockState TORCH = new BlockState("torch", false, false);
    public static final BlockState WALL_TORCH = new BlockState("wall_torch", false, false);
    public static final BlockState SOUL_TORCH = new BlockState("soul_torch", false, false);
    public static final BlockState SOUL_WALL_TORCH = new BlockState("soul_wall_torch", false, false);
}
