// Stand-in for App Inventor's component runtime (not served): which events each form takes, by
// component name and event name, and the raising of an event.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher {
    /** Per form: event name to the names of the components whose event it takes. */
    private static final Map<HandlesEventDispatching, Map<String, Set<String>>> REGISTRY = new WeakHashMap<>();

    public static synchronized void registerEventForDelegation(final HandlesEventDispatching form, final String componentName, final String eventName) {
        REGISTRY.computeIfAbsent(form, key -> new HashMap<>())
                .computeIfAbsent(eventName, key -> new LinkedHashSet<>())
                .add(componentName);
    }

    public static synchronized void unregisterEventForDelegation(final HandlesEventDispatching form, final String componentName, final String eventName) {
        REGISTRY.getOrDefault(form, Collections.emptyMap()).getOrDefault(eventName, Collections.emptySet()).remove(componentName);
    }

    public static String makeFullEventName(final String componentName, final String eventName) {
        return componentName + "$" + eventName;
    }

    /**
     * Raises the component's event: the form gets it once for each component name registered for
     * it, then as a generic event. True when a handler took it.
     */
    public static boolean dispatchEvent(final HandlesEventDispatching form, final Component component, final String eventName, final Object... args) {
        final List<String> registered;
        synchronized (EventDispatcher.class) {
            registered = new ArrayList<>(REGISTRY.getOrDefault(form, Collections.emptyMap()).getOrDefault(eventName, Collections.emptySet()));
        }
        boolean handled = false;
        // A copy, since the form unregisters names it finds unbound.
        for (final String componentName : registered) {
            handled |= form.dispatchEvent(component, componentName, eventName, args);
        }
        form.dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }
}
