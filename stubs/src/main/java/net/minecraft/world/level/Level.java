// Stand-in for the game's world: what the host set, else air, darkness and no sky.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, Integer> light = new HashMap<>();
    public final Set<BlockPos> skyVisible = new HashSet<>();
    public long clockTime;

    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR); }
    /**
     * Placed torches add no light here; in the game they light the blocks around them.
     */
    public int getMaxLocalRawBrightness(BlockPos pos) { return light.getOrDefault(pos, 0); }
    public boolean canSeeSky(BlockPos pos) { return skyVisible.contains(pos); }
    public long getDefaultClockTime() { return clockTime; }
}
