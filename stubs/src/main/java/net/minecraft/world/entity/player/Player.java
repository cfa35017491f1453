// Stand-in for the game's player; its chat goes to standard output.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class Player {
    public final List<String> chat = new ArrayList<>();
    private final BlockPos position;
    private final Inventory inventory = new Inventory();

    public Player(BlockPos position) { this.position = position; }
    public BlockPos blockPosition() { return position; }
    public Inventory getInventory() { return inventory; }

    /**
     * Recorded and printed here; the game shows it in the chat window.
     */
    public void sendSystemMessage(Component message) {
        chat.add(message.getString());
        System.out.println("[Chat] " + message.getString().replaceAll("§.", "")); // no colours here
    }
}
