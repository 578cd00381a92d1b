/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): ReadableType. */
package com.facebook.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}
