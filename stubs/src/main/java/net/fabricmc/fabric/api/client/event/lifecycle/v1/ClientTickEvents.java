// Stand-in for the Fabric API's client tick event.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * This Event has no phases or type parameter, unlike Fabric's.
 */
public class ClientTickEvents {
    public static final Event END_CLIENT_TICK = new Event();

    public interface EndTick {
        void onEndTick(Minecraft client);
    }

    public static class Event {
        private final List<EndTick> listeners = new ArrayList<>();

        public void register(EndTick listener) { listeners.add(listener); }
        public EndTick invoker() { return client -> listeners.forEach(listener -> listener.onEndTick(client)); }
    }
}
