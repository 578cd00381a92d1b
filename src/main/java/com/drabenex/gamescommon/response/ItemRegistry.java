/*
 * Holds registry items and entries keyed by id in two hash maps, which are filled through
 * package-private add methods. getItems exposes the live item map, while getEntries returns a
 * copied list.
 */
package com.drabenex.gamescommon.response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemRegistry {
    Map<String, RegistryItem> items;
    Map<String, RegistryEntry> entries;

    public ItemRegistry() {
        items = new HashMap<String, RegistryItem>();
        entries = new HashMap<String, RegistryEntry>();
    }

    public Map<String, RegistryItem> getItems() {
        return items;
    }

    /**
     * Scans every entry and returns ids in HashMap iteration order, which is unspecified. An entry
     * with a null group id throws NullPointerException here.
     */
    List<String> getEntryIdsForGroup(String id) {
        List<String> ids = new ArrayList<String>();
        for (RegistryEntry entry : entries.values()) {
            if (entry.getGroupId().equals(id)) {
                ids.add(entry.getId());
            }
        }
        return ids;
    }

    public List<RegistryEntry> getEntries() {
        return new ArrayList<RegistryEntry>(entries.values());
    }

    /**
     * Adding an item whose id already exists replaces the earlier one, and addEntry behaves the
     * same way.
     */
    void addItem(RegistryItem item) {
        items.put(item.getId(), item);
    }

    void addEntry(RegistryEntry entry) {
        entries.put(entry.getId(), entry);
    }
}
