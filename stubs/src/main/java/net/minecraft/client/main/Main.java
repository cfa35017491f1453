// Stand-in host for the game: it starts the mod through the loader and plays one short session.
package net.minecraft.client.main;

import java.nio.file.Files;

import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * Ignores its arguments, unlike the game's Main, which launches the client from them; instead it
 * runs the mod's entrypoints, ticks a stone cave (floor y 63, roof y 66, player at y 64, 16
 * torches in slot 4) until a torch is used or 200 ticks pass, presses T twice, then sets each Mod
 * Menu screen's first entry to 10 and saves.
 */
public class Main {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        String id = FabricLoader.readResource("/fabric.mod.json").get("id").getAsString();
        FabricLoader.readResource("/assets/" + id + "/lang/en_us.json").entrySet()
            .forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        // A dark stone cave with no sky: a 5 by 5 floor and roof with 2 blocks of room between.
        Minecraft client = new Minecraft();
        client.level = new Level();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                client.level.setBlock(new BlockPos(x, 63, z), Blocks.STONE);
                client.level.setBlock(new BlockPos(x, 66, z), Blocks.STONE);
            }
        }
        client.player = new LocalPlayer(new BlockPos(0, 64, 0));
        client.gameMode = new MultiPlayerGameMode(client.level);
        ItemStack torches = new ItemStack(Items.TORCH, 16);
        client.player.getInventory().setItem(4, torches);

        ClientTickEvents.EndTick tick = ClientTickEvents.END_CLIENT_TICK.invoker();
        int ticks = 0;
        for (; torches.getCount() == 16 && ticks < 200; ticks++) {
            tick.onEndTick(client);
        }
        System.out.println(ticks + " ticks, torches left: " + torches.getCount());

        for (int press = 0; press < 2; press++) {
            KeyMappingHelper.MAPPINGS.forEach(key -> key.setDown(key.getKey() == 'T'));
            tick.onEndTick(client);
            KeyMappingHelper.MAPPINGS.forEach(key -> key.setDown(false));
            tick.onEndTick(client);
        }

        for (ModMenuApi entrypoint : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            var screen = (ConfigBuilder.ConfigScreen) entrypoint.getModConfigScreenFactory().create(null);
            System.out.println(screen.getTitle().getString());
            for (var entry : screen.entries) {
                System.out.println("  " + entry.getLabel().getString() + ": " + entry.getDisplayedValue());
            }
            ((ConfigEntryBuilder.Entry<Integer>) screen.entries.get(0)).setValue(10);
            screen.save();
        }
        System.out.println(Files.readString(loader.getConfigDir().resolve(id + ".json")));
    }
}
