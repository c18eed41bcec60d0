// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** Listeners by event type. */
public interface IEventBus {
    /** Adds a listener for the event type of its parameter. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Hands the event to each listener of its type. */
    void post(Event event);
}
