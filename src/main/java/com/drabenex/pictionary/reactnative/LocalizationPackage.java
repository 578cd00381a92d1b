/*
 * Exposes a single RNBridgeLocalizator native module to React Native and adds no view managers.
 */
package com.drabenex.pictionary.reactnative;

import com.drabenex.pictionary.reactnative.helpers.RNBridgeLocalizator;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LocalizationPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList returns a fixed-size list. The explicit type argument makes it a List of
        // NativeModule.
        return Arrays.<NativeModule>asList(new RNBridgeLocalizator(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Returns an immutable empty list, so callers must not add to it.
        return Collections.emptyList();
    }

}
