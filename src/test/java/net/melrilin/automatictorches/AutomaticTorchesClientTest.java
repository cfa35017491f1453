/*
 * Drives the mod's client code through the stub game. The client is initialized once for the whole
 * class, which registers the tick listener and the T key. Each test starts from default settings
 * and no config file, with the player on stone in a dark, skyless level and 16 torches in hotbar
 * slot 4. Ticks are fired by calling the END_CLIENT_TICK invoker directly, and a key press is made
 * by setting the registered mapping down over several ticks.
 */
package net.melrilin.automatictorches;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.loader.api.FabricLoader;
import net.melrilin.automatictorches.config.ModConfig;
import net.melrilin.automatictorches.config.ModConfig.PlacementMode;
import net.melrilin.automatictorches.integration.ModMenuIntegration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class AutomaticTorchesClientTest {
    private static final Path FILE = Path.of("config", "automatic-torches.json");
    private static final BlockPos FEET = new BlockPos(0, 64, 0);
    /**
     * Shared by all tests, so each test resets its fields rather than replacing it.
     */
    private static ModConfig config;
    private final Minecraft client = new Minecraft();
    private final Level level = new Level();
    private final ItemStack torches = new ItemStack(Items.TORCH, 16);

    @BeforeAll
    static void initializeClientOnce() {
        // Once, as in a game: the tick listener reads the handler from a static.
        new AutomaticTorchesClient().onInitializeClient();
        config = AutomaticTorchesClient.getConfig();
    }

    @BeforeEach
    void startWithDefaultsInADarkCaveWithTorchesInSlot4() throws Exception {
        Files.deleteIfExists(FILE);
        // Deleting the file first lets the folder go, since deleteIfExists throws on a folder that
        // still holds anything.
        Files.deleteIfExists(FILE.getParent());
        // Copies each public field of a fresh ModConfig into the shared one, undoing what earlier
        // tests changed.
        for (var field : ModConfig.class.getFields()) {
            field.set(config, field.get(new ModConfig()));
        }
        // Stone under the feet gives a top face to stand a torch on; the rest of the stub level is
        // air, unlit and without sky.
        level.setBlock(FEET.below(), Blocks.STONE);
        client.level = level;
        client.player = new LocalPlayer(FEET);
        client.player.getInventory().setItem(4, torches);
        client.gameMode = new MultiPlayerGameMode(level);
    }

    private static List<Object> fields(ModConfig c) {
        return List.of(c.enabled, c.lightThreshold, c.placementRange, c.placementMode, c.placementDelay);
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    /**
     * True when one tick, run after the handler's cooldown is reset, uses a torch from the shared
     * stack.
     */
    private boolean placesAtOnce() {
        int before = torches.getCount();
        AutomaticTorchesClient.getPlacementHandler().resetCooldown();
        tick(1);
        return torches.getCount() < before;
    }

    @Test
    void settingsDefaultWhenTheFileIsMissingOrBad() throws Exception {
        assertEquals(List.of(true, 7, 2, PlacementMode.ALWAYS, 40), fields(ModConfig.load()));
        Files.createDirectories(FILE.getParent());
        // An empty file parses to null and the cut-off JSON throws a JsonParseException; both must
        // give the defaults.
        for (String bad : List.of("", "{ \"lightThreshold\": ")) {
            Files.writeString(FILE, bad);
            assertEquals(fields(new ModConfig()), fields(ModConfig.load()));
        }
    }

    @Test
    void theLoaderFindsEachEntrypointOfTheKindItsKeyNeeds() throws Exception {
        // Each key in fabric.mod.json must name exactly one class, and the stub loader's cast
        // fails if that class is not of the listed type.
        Map<String, Class<?>> kinds = Map.of("main", ModInitializer.class, "client", ClientModInitializer.class,
            "fabric-datagen", DataGeneratorEntrypoint.class, "modmenu", ModMenuApi.class);
        for (var kind : kinds.entrySet()) {
            assertEquals(1, FabricLoader.getInstance().getEntrypoints(kind.getKey(), kind.getValue()).size());
        }
    }

    @Test
    void placesOnTheFloorOrElseAWallRestoresTheSlotThenWaitsTheDelay() {
        client.player.getInventory().selected = 1;
        assertTrue(placesAtOnce());
        assertTrue(level.getBlockState(FEET).is(Blocks.TORCH));
        assertEquals(1, client.player.getInventory().selected);

        // With no floor, stone to the north leaves only a wall face; after the first torch, 39
        // ticks place nothing and the 40th places one.
        level.setBlock(FEET, Blocks.AIR);
        level.setBlock(FEET.below(), Blocks.AIR);
        level.setBlock(FEET.north(), Blocks.STONE);
        tick(config.placementDelay - 1);
        assertEquals(15, torches.getCount());
        tick(1);
        assertTrue(level.getBlockState(FEET).is(Blocks.WALL_TORCH));
    }

    @Test
    void eachRuleStopsItUntilMet() {
        // Clock time 0 is day, so night-only mode places nothing.
        config.placementMode = PlacementMode.NIGHT_ONLY;
        assertFalse(placesAtOnce());
        level.clockTime = 18000;
        // At night, light 7 above the feet, equal to the threshold, still stops it.
        level.light.put(FEET.above(), 7);
        assertFalse(placesAtOnce());
        level.light.clear();
        for (int z = -1; z <= 1; z++) {
            level.light.put(FEET.offset(1, -1, z), 15);
            level.light.put(FEET.offset(1, 0, z), 15);
        }
        level.light.put(FEET.offset(1, 1, 0), 15);
        assertFalse(placesAtOnce()); // 20 of the 27 blocks around are dark
        // With six blocks lit, 21 of the 27 are dark, and the final assertion of this block shows
        // that is dark enough.
        level.light.remove(FEET.offset(1, 1, 0));
        // A soul wall torch at (3, 2, -3) from the feet still counts as a nearby torch.
        level.setBlock(FEET.offset(3, 2, -3), Blocks.SOUL_WALL_TORCH);
        assertFalse(placesAtOnce());
        level.setBlock(FEET.offset(3, 2, -3), Blocks.AIR);
        // Torches only in slot 9, past the hotbar, are not used.
        client.player.getInventory().setItem(4, ItemStack.EMPTY);
        client.player.getInventory().setItem(9, torches);
        assertFalse(placesAtOnce());
        client.player.getInventory().setItem(4, torches);
        assertTrue(placesAtOnce());

        level.setBlock(FEET, Blocks.AIR);
        // Cave-only mode: sky seen from the feet stops it, while the night and darkness set above
        // still hold.
        config.placementMode = PlacementMode.CAVE_ONLY;
        level.skyVisible.add(FEET);
        assertFalse(placesAtOnce());
        level.skyVisible.clear();
        assertTrue(placesAtOnce());
    }

    private void pressT() {
        // Held down for three ticks, the key must still flip the setting only once.
        var key = KeyMappingHelper.MAPPINGS.stream().filter(k -> k.getKey() == GLFW.GLFW_KEY_T).findFirst().orElseThrow();
        key.setDown(true);
        tick(3);
        key.setDown(false);
        tick(1);
    }

    @Test
    void eachPressOfTFlipsOnceTellsThePlayerAndSavesEvenWithNone() {
        pressT();
        assertFalse(ModConfig.load().enabled);
        assertFalse(placesAtOnce());
        pressT();
        assertTrue(ModConfig.load().enabled);
        // §c, §a and §f are the game's red, green and white colour codes.
        assertEquals(List.of("§c[Automatic Torches] §fDisabled", "§a[Automatic Torches] §fEnabled"), client.player.chat);

        // With no player to tell, the key still flips and saves the setting, and nothing is
        // placed.
        client.player = null;
        pressT();
        assertFalse(ModConfig.load().enabled);
        pressT();
        assertTrue(ModConfig.load().enabled);
        assertFalse(placesAtOnce());
    }

    @Test
    @SuppressWarnings("unchecked")
    void modMenuScreenShowsTheValuesAndOnlySavingKeepsChanges() {
        config.placementRange = 3;
        // Built after the range changed, the screen must show the live values; enabled has no
        // entry.
        var screen = (ConfigBuilder.ConfigScreen) new ModMenuIntegration().getModConfigScreenFactory().create(null);
        assertEquals(List.of(7, 3, PlacementMode.ALWAYS, 40), screen.entries.stream().map(ConfigEntryBuilder.Entry::getValue).toList());

        List<Object> changed = List.of(10, 1, PlacementMode.CAVE_ONLY, 60);
        for (int i = 0; i < 4; i++) {
            ((ConfigEntryBuilder.Entry<Object>) screen.entries.get(i)).setValue(changed.get(i));
        }
        // Edits stay in the entries until save, which passes each value to its save consumer and
        // then writes the file.
        assertEquals(3, config.placementRange);
        assertFalse(Files.exists(FILE));
        screen.save();
        assertEquals(changed, fields(config).subList(1, 5));
        assertEquals(changed, fields(ModConfig.load()).subList(1, 5));
    }
}
