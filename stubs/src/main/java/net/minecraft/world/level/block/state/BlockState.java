// Stand-in for the game's block state: a block with no properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Blocks;

public record BlockState(String name, boolean isSolid, boolean canBeReplaced) {
    public boolean is(BlockState block) { return this == block; }
    public boolean isAir() { return this == Blocks.AIR; }
}
