/*
 * Keeps a static name-to-Event registry that every constructed Event joins, and turns lists of
 * names back into registered Events. A later Event with an existing name replaces the earlier one
 * in the registry.
 */
package com.drabenex.tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Event {

    private static final Map<String, Event> registry = new HashMap<>();
    private String name;

    protected Event(String name) {
        this.name = name;
        registry.put(name, this);
    }

    public String getName() {
        return name;
    }

    private static Event find(String name) {
        return registry.get(name);
    }

    private static boolean isRegistered(String name) {
        return registry.containsKey(name);
    }

    public static Event[] fromNames(List<String> eventNames) {
        List<Event> events = new ArrayList<>();

        // Unknown names are skipped while order and repeats are kept, so ["a", "x", "a"] with only
        // a registered gives [a, a].
        for (String name : eventNames) {
            if (isRegistered(name)) {
                events.add(find(name));
            }
        }

        return events.toArray(new Event[events.size()]);
    }

}
