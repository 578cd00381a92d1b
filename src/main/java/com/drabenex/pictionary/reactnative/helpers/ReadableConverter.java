/*
 * Converts React Native readable maps and arrays into plain Java HashMaps and Object arrays,
 * recursing into nested maps and arrays so the result holds no bridge types. Each value is chosen
 * by its bridge type: null, Boolean, Double for every number, String, or a nested Map or Object[].
 * toMap and toArray call each other for nesting, so a structure of any depth is copied in one
 * call.
 */
package com.drabenex.pictionary.reactnative.helpers;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

import java.util.HashMap;
import java.util.Map;

public class ReadableConverter {

    /**
     * A HashMap keeps no key order. A null value is stored as a real entry, so containsKey still
     * reports the key.
     */
    public static Map<String, Object> toMap(ReadableMap readableMap) {

        Map<String, Object> map = new HashMap<>();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        //noinspection WhileLoopReplaceableByForEach
        while (iterator.hasNextKey()) {

            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {

                case Null:
                    map.put(key, null);
                    break;

                case Boolean:
                    map.put(key, readableMap.getBoolean(key));
                    break;

                case Number:
                    // Numbers are always read as double, so an integer 5 from JavaScript arrives
                    // as 5.0; LocalizatorProvider turns whole values back into longs.
                    map.put(key, readableMap.getDouble(key));
                    break;

                case String:
                    map.put(key, readableMap.getString(key));
                    break;

                case Map:
                    map.put(key, toMap(readableMap.getMap(key)));
                    break;

                case Array:
                    map.put(key, toArray(readableMap.getArray(key)));
                    break;

            }

        }

        return map;
    }

    public static Object[] toArray(ReadableArray readableArray) {

        // The array is sized to the input, so a Null element, or any type the switch does not
        // list, leaves null at its index and keeps later indexes aligned.
        Object[] array = new Object[readableArray.size()];
        for (int i = 0; i < readableArray.size(); i++) {

            switch (readableArray.getType(i)) {

                case Null:
                    array[i] = null;
                    break;

                case Boolean:
                    array[i] = readableArray.getBoolean(i);
                    break;

                case Number:
                    array[i] = readableArray.getDouble(i);
                    break;

                case String:
                    array[i] = readableArray.getString(i);
                    break;

                case Map:
                    array[i] = toMap(readableArray.getMap(i));
                    break;

                case Array:
                    array[i] = toArray(readableArray.getArray(i));
                    break;

            }

        }

        return array;
    }

}
