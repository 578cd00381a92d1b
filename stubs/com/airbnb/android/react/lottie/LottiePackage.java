/*
 * Stand-in for lottie-react-native's LottiePackage (a React Native package; React Native cannot run
 * here): its one view manager, LottieAnimationView, whose view is a plain view, as no animation
 * is played without JavaScript.
 */
package com.airbnb.android.react.lottie;

import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class LottiePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.<ViewManager>singletonList(new SimpleViewManager<View>() {
            @Override
            public String getName() {
                return "LottieAnimationView";
            }

            @Override
            protected View createViewInstance(ThemedReactContext context) {
                return new View(context);
            }
        });
    }
}
