/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): BaseJavaModule. */
package com.facebook.react.bridge;

public abstract class BaseJavaModule implements NativeModule {
}
