/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): ReadableMapKeySetIterator. */
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {

    boolean hasNextKey();

    String nextKey();
}
