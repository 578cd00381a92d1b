/*
 * Stand-in for React Native (a JavaScript engine and renderer that cannot run here): JavaOnlyArray, a ReadableArray held in Java. JavaScript numbers are doubles,
 * so every number is kept as a double.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JavaOnlyArray implements ReadableArray {

    private final List<Object> values = new ArrayList<>();

    /** Builds an array of the given values, converted as JavaScript sees them. */
    public static JavaOnlyArray of(Object... items) {
        JavaOnlyArray array = new JavaOnlyArray();
        for (Object item : items) {
            array.values.add(toJs(item));
        }
        return array;
    }

    static Object toJs(Object value) {
        if (value instanceof Number && !(value instanceof Double)) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Map) {
            JavaOnlyMap map = new JavaOnlyMap();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object item = toJs(entry.getValue());
                String key = String.valueOf(entry.getKey());
                if (item == null) {
                    map.putNull(key);
                } else if (item instanceof Boolean) {
                    map.putBoolean(key, (Boolean) item);
                } else if (item instanceof Double) {
                    map.putDouble(key, (Double) item);
                } else if (item instanceof ReadableArray) {
                    map.putArray(key, (ReadableArray) item);
                } else if (item instanceof ReadableMap) {
                    map.putMap(key, (ReadableMap) item);
                } else {
                    map.putString(key, String.valueOf(item));
                }
            }
            return map;
        }
        if (value instanceof List) {
            return of(((List<?>) value).toArray());
        }
        return value;
    }

    static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof ReadableMap) {
            return ReadableType.Map;
        } else if (value instanceof ReadableArray) {
            return ReadableType.Array;
        }
        return ReadableType.String;
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public boolean isNull(int index) {
        return values.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) values.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) values.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) values.get(index)).intValue();
    }

    @Override
    public String getString(int index) {
        return (String) values.get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) values.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) values.get(index);
    }

    @Override
    public ReadableType getType(int index) {
        return typeOf(values.get(index));
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
