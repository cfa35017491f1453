// Stand-in for the game's client game mode: a torch click places one beside the clicked face.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    private final Level level;

    public MultiPlayerGameMode(Level level) { this.level = level; }

    public void useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        var stack = player.getInventory().getItem(player.getInventory().selected);
        var pos = hit.blockPos().relative(hit.direction());
        // It stands on a top face, hangs on a side one, and can't go under a block.
        if (stack.getItem() == Items.TORCH && hit.direction().getStepY() >= 0 && level.getBlockState(pos).isAir()) {
            level.setBlock(pos, hit.direction().getStepY() > 0 ? Blocks.TORCH : Blocks.WALL_TORCH);
            stack.shrink(1);
            System.out.println("[Game] " + level.getBlockState(pos).name() + " at " + pos);
        }
    }
}
