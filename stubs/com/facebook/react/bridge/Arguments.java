/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): Arguments, which makes the maps and arrays handed to JavaScript. */
package com.facebook.react.bridge;

public class Arguments {

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
