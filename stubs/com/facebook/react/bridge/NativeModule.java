/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): a native module, known to JavaScript by its name. */
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
