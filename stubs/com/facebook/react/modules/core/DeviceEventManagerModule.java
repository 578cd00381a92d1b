/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): DeviceEventManagerModule and its JavaScript event emitter. */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter extends JavaScriptModule {

        void emit(String eventName, Object data);
    }
}
