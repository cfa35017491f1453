// Stand-in for the game's client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

/**
 * No getInstance(), unlike the game's client.
 */
public class Minecraft {
    public LocalPlayer player;
    public Level level;
    public MultiPlayerGameMode gameMode;
}
