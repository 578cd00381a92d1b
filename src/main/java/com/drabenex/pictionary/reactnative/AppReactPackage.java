/*
 * Registers the app's native modules and its single view manager with React Native.
 * createNativeModules builds a fresh instance of each of the seven modules around the given
 * context. createViewManagers returns a list holding one ReactFeedDrawManager. MainReactHost adds
 * this package to its package list.
 */
package com.drabenex.pictionary.reactnative;

import com.drabenex.pictionary.reactnative.modules.BitmapCacheUrlProviderModule;
import com.drabenex.pictionary.reactnative.modules.FacebookUserProvider;
import com.drabenex.pictionary.reactnative.modules.RNEventTracker;
import com.drabenex.pictionary.reactnative.modules.RNNavigator;
import com.drabenex.pictionary.reactnative.modules.RNNotifications;
import com.drabenex.pictionary.reactnative.modules.ShareImageModule;
import com.drabenex.pictionary.reactnative.modules.SketchImageUriProvider;
import com.drabenex.pictionary.reactnative.views.ReactFeedDrawManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.google.common.collect.Lists;

import java.util.List;

public class AppReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new list and new module instances are created on every call, so each React context
        // gets its own modules.
        List<NativeModule> modules = Lists.newArrayList();

        modules.add(new SketchImageUriProvider(reactContext));
        modules.add(new ShareImageModule(reactContext));
        modules.add(new FacebookUserProvider(reactContext));
        modules.add(new RNEventTracker(reactContext));
        modules.add(new RNNavigator(reactContext));
        modules.add(new RNNotifications(reactContext));
        modules.add(new BitmapCacheUrlProviderModule(reactContext));

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The array is passed as the varargs argument, which gives a mutable list with one
        // element.
        return Lists.newArrayList(new ViewManager[]{new ReactFeedDrawManager()});
    }
}
