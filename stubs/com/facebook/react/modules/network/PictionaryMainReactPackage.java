/*
 * Stand-in for React Native (a JavaScript engine and renderer that cannot run here): the package of React Native's own core modules (networking, storage, images
 * and the like) that the app registers first. Those modules serve the JavaScript side, which does
 * not run here, so the stand-in package has none.
 */
package com.facebook.react.modules.network;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class PictionaryMainReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
