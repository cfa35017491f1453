/*
 * Places torches automatically, checked once per client tick. After a cooldown it checks the
 * placement mode and gives up if any torch is inside the scan box. It then requires the player's
 * spot and its 3x3x3 surroundings to be dark. Finally it picks a nearby free spot with a solid
 * neighbor and simulates a right-click on that neighbor using a hotbar torch. The tick counter is
 * the only state and resets to 0 only when a click is sent, so failed checks retry every tick once
 * the delay has passed. Config is read live, so changes from the screen or keybind apply at once.
 */
package net.melrilin.automatictorches.handler;

import net.melrilin.automatictorches.AutomaticTorches;
import net.melrilin.automatictorches.config.ModConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class TorchPlacementHandler {
    private final ModConfig config;
    /**
     * Grows by one per enabled tick and keeps growing past the delay until a click resets it.
     */
    private int ticksSinceLastPlacement = 0;

    public TorchPlacementHandler(ModConfig config) {
        this.config = config;
    }

    public void onClientTick(Minecraft client) {
        if (!config.enabled || client.player == null || client.level == null) {
            return;
        }

        // The counter advances only while enabled and in a world, so disabled time does not count.
        // With placementDelay 40, the checks first run on the 40th counted tick after a reset.
        ticksSinceLastPlacement++;
        if (ticksSinceLastPlacement < config.placementDelay) {
            return;
        }

        // Check if we should place a torch
        if (!shouldPlaceTorch(client.level, client.player)) {
            return;
        }

        // Check if there's already a torch nearby
        if (hasTorchNearby(client.level, client.player.blockPosition())) {
            return;
        }

        // Try to place a torch
        if (shouldPlaceTorchAtPosition(client.level, client.player.blockPosition())) {
            attemptTorchPlacement(client);
        }
    }

    /**
     * A clock of 37000 gives 13000 after the modulo, which counts as night; 23001 through 12999
     * count as day. NIGHT_ONLY ignores sky access and CAVE_ONLY ignores the time; ALWAYS, or any
     * other mode, allows placement.
     */
    private boolean shouldPlaceTorch(Level world, Player player) {
        // Check placement mode
        long timeOfDay = world.getDefaultClockTime() % 24000;
        boolean isNight = timeOfDay >= 13000 && timeOfDay <= 23000;
        BlockPos playerPos = player.blockPosition();
        boolean canSeeSky = world.canSeeSky(playerPos);

        switch (config.placementMode) {
            case NIGHT_ONLY:
                return isNight;
            case CAVE_ONLY:
                return !canSeeSky;
            case ALWAYS:
            default:
                return true;
        }
    }

    /**
     * Scans a square of side 2*range+1 that is five blocks tall, with range equal to
     * placementRange plus one. With placementRange 2 that is 7 by 5 by 7, or 245 block reads.
     * Normal and soul torches, on the floor or on a wall, all count.
     */
    private boolean hasTorchNearby(Level world, BlockPos centerPos) {
        int range = config.placementRange + 1; // Extra range to check for existing torches

        for (int x = -range; x <= range; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -range; z <= range; z++) {
                    BlockPos pos = centerPos.offset(x, y, z);
                    BlockState state = world.getBlockState(pos);

                    if (state.is(Blocks.TORCH) || state.is(Blocks.WALL_TORCH) ||
                        state.is(Blocks.SOUL_TORCH) || state.is(Blocks.SOUL_WALL_TORCH)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Both the feet and the head light must be below lightThreshold. Then more than 75% of the 27
     * positions must be dark as well. Since 27*3/4 is 20 in integer division, at least 21
     * positions must be dark.
     */
    private boolean shouldPlaceTorchAtPosition(Level world, BlockPos centerPos) {
        // Check light level at player level
        int lightAtFeet = world.getMaxLocalRawBrightness(centerPos);
        int lightAtHead = world.getMaxLocalRawBrightness(centerPos.above());
        int maxLight = Math.max(lightAtFeet, lightAtHead);

        // With lightThreshold 0 this always returns false, because light is never negative.
        if (maxLight >= config.lightThreshold) {
            return false;
        }

        // Check surrounding area for darkness
        int darkBlocks = 0;
        int totalBlocks = 0;

        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos pos = centerPos.offset(x, y, z);
                    int lightLevel = world.getMaxLocalRawBrightness(pos);
                    totalBlocks++;

                    if (lightLevel < config.lightThreshold) {
                        darkBlocks++;
                    }
                }
            }
        }

        // Need more than 75% of surrounding area to be dark
        return darkBlocks > (totalBlocks * 3 / 4);
    }

    private void attemptTorchPlacement(Minecraft client) {
        LocalPlayer player = client.player;
        if (player == null || client.gameMode == null) {
            return;
        }

        // Check if player has torches
        int torchSlot = findTorchInHotbar(player);
        // Only the nine hotbar slots are searched, and only for plain torches.
        if (torchSlot == -1) {
            return; // No torches available
        }

        // Find a valid placement position
        BlockPos placementPos = findValidPlacementPosition(client.level, player.blockPosition());
        if (placementPos == null) {
            return;
        }

        // Switch to torch slot temporarily
        int previousSlot = player.getInventory().selected;
        // The selected slot is swapped so that useItemOn uses the torch stack in the main hand.
        // The previous slot is restored below, even when no click is sent.
        player.getInventory().selected = torchSlot;

        // Place the torch
        Direction placementDirection = findPlacementDirection(client.level, placementPos);
        if (placementDirection != null) {
            // Click the solid supporting block on the face pointing back at the placement position
            BlockPos targetPos = placementPos.relative(placementDirection);
            // For DOWN, the target is the block below and the face is UP, so the hit point is that
            // block's center raised 0.5, the middle of its top surface.
            Direction face = placementDirection.getOpposite();
            Vec3 hitPos = Vec3.atCenterOf(targetPos).add(
                face.getStepX() * 0.5,
                face.getStepY() * 0.5,
                face.getStepZ() * 0.5
            );

            BlockHitResult hitResult = new BlockHitResult(hitPos, face, targetPos, false);

            // Simulate right-click
            client.gameMode.useItemOn(player, InteractionHand.MAIN_HAND, hitResult);

            // The cooldown restarts as soon as a click is sent; the outcome of the click is not
            // checked.
            ticksSinceLastPlacement = 0;
            AutomaticTorches.LOGGER.info("Placed torch at " + placementPos);
        }

        // Restore previous slot
        player.getInventory().selected = previousSlot;
    }

    private int findTorchInHotbar(Player player) {
        for (int i = 0; i < 9; i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() == Items.TORCH) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Candidates are tried in order: the feet, the block below, the four horizontal neighbors at
     * feet level, then those one level down. The first free spot with support is chosen, so the
     * player's own block comes first.
     */
    private BlockPos findValidPlacementPosition(Level world, BlockPos playerPos) {
        // Check positions around the player
        BlockPos[] candidates = {
            playerPos,           // At player position
            playerPos.below(),   // One block below
            playerPos.north(), playerPos.south(),
            playerPos.east(), playerPos.west(),
            playerPos.below().north(), playerPos.below().south(),
            playerPos.below().east(), playerPos.below().west()
        };

        for (BlockPos pos : candidates) {
            if (canPlaceTorchAt(world, pos)) {
                return pos;
            }
        }

        return null;
    }

    /**
     * Accepts air or a replaceable block, such as grass, as long as some side offers support.
     */
    private boolean canPlaceTorchAt(Level world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);

        // Position must be air or replaceable
        if (!state.isAir() && !state.canBeReplaced()) {
            return false;
        }

        // Check if there's a solid surface to attach to
        return findPlacementDirection(world, pos) != null;
    }

    /**
     * Tries the floor first, then walls in north, south, east, west order. The returned direction
     * points from pos toward the supporting block, and null means no support.
     */
    private Direction findPlacementDirection(Level world, BlockPos pos) {
        // First check if we can place on the floor
        if (world.getBlockState(pos.below()).isSolid()) {
            return Direction.DOWN;
        }

        // Check wall placements
        for (Direction direction : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
            BlockPos adjacentPos = pos.relative(direction);
            if (world.getBlockState(adjacentPos).isSolid()) {
                return direction;
            }
        }

        return null;
    }

    /**
     * Setting the counter to the delay means the next enabled tick raises it to delay+1 and runs
     * the checks at once.
     */
    public void resetCooldown() {
        ticksSinceLastPlacement = config.placementDelay;
    }
}
