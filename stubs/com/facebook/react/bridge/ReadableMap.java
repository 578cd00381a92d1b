/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): ReadableMap, the JavaScript object a native method is handed. */
package com.facebook.react.bridge;

public interface ReadableMap {

    boolean hasKey(String name);

    boolean isNull(String name);

    boolean getBoolean(String name);

    double getDouble(String name);

    int getInt(String name);

    String getString(String name);

    ReadableArray getArray(String name);

    ReadableMap getMap(String name);

    ReadableType getType(String name);

    ReadableMapKeySetIterator keySetIterator();
}
