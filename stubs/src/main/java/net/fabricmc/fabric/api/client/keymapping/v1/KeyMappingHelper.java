// Stand-in for the Fabric API's key binding registry; the host presses what it keeps.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
    public static final List<KeyMapping> MAPPINGS = new ArrayList<>();

    public static void registerKeyMapping(KeyMapping mapping) { MAPPINGS.add(mapping); }
}
