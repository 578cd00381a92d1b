/*
 * Stand-in for react-native-view-shot's RNViewShotPackage (a React Native package; React Native
 * cannot run here): its RNViewShot module. Views are found by their React tag, which only the
 * renderer hands out; with no renderer no tag names a view, so a capture is refused, and a capture
 * file can still be released.
 */
package fr.greweb.reactnativeviewshot;

import android.net.Uri;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManager;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class RNViewShotPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new RNViewShotModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    static class RNViewShotModule extends ReactContextBaseJavaModule {

        RNViewShotModule(ReactApplicationContext reactContext) {
            super(reactContext);
        }

        @Override
        public String getName() {
            return "RNViewShot";
        }

        @ReactMethod
        public void captureRef(int tag, ReadableMap options, Promise promise) {
            promise.reject("E_UNABLE_TO_SNAPSHOT", "No view found with reactTag: " + tag);
        }

        @ReactMethod
        public void releaseCapture(String uri) {
            String path = Uri.parse(uri).getPath();
            if (path != null) {
                File file = new File(path);
                if (file.getParentFile() != null && file.getParentFile().equals(getReactApplicationContext().getCacheDir())) {
                    file.delete();
                }
            }
        }
    }
}
