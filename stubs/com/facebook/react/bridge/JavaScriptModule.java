/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): a JavaScript module that native code calls. */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
