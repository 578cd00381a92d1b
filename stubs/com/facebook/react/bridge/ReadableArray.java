/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): ReadableArray, the JavaScript array a native method is handed. */
package com.facebook.react.bridge;

public interface ReadableArray {

    int size();

    boolean isNull(int index);

    boolean getBoolean(int index);

    double getDouble(int index);

    int getInt(int index);

    String getString(int index);

    ReadableArray getArray(int index);

    ReadableMap getMap(int index);

    ReadableType getType(int index);
}
