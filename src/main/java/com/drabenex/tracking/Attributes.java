/*
 * Collects named, typed properties in a hash map keyed by name, then hands them to a visitor or
 * renders them as text. Each put wraps the value in the matching Property class and replaces
 * whatever entry already had that key, even one of another type, while get returns null for an
 * absent key.
 */
package com.drabenex.tracking;

import com.drabenex.tracking.event.AttributeVisitor;
import com.drabenex.tracking.event.BooleanProperty;
import com.drabenex.tracking.event.IntProperty;
import com.drabenex.tracking.event.LongProperty;
import com.drabenex.tracking.event.Property;
import com.drabenex.tracking.event.SetProperty;
import com.drabenex.tracking.event.StringProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Attributes {

    Map<String, Property> entries = new HashMap<>();

    public void putString(String key, String value) {
        entries.put(key, new StringProperty(key, value));
    }

    public void putInt(String key, int value) {
        entries.put(key, new IntProperty(key, value));
    }

    public void putLong(String key, long value) {
        entries.put(key, new LongProperty(key, value));
    }

    public void putBoolean(String key, boolean value) {
        entries.put(key, new BooleanProperty(key, value));
    }

    public void putSet(String key, Set<String> value) {
        entries.put(key, new SetProperty(key, value));
    }

    public Property get(String key) {
        return entries.get(key);
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public void accept(AttributeVisitor visitor) {
        // HashMap order is unspecified, so visitors see properties in no fixed order, and the same
        // holds for toString.
        for (Property property : entries.values()) {
            property.accept(visitor);
        }
    }

    @Override
    public String toString() {
        // A string a="x" and an int b=2 give "[a:x, b:2]" or "[b:2, a:x]", and an empty set gives
        // "[]".
        String str = "[";

        boolean first = true;

        for (Property property : entries.values()) {
            if (!first) {
                str += ", ";
            } else {
                first = false;
            }

            str += property.getName() + ":" + property.getValue();
        }

        return str + "]";
    }
}
