/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): Promise, how a native method answers JavaScript later. */
package com.facebook.react.bridge;

public interface Promise {

    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);

    void reject(Throwable throwable);
}
