/*
 * Hosts the "PictionaryEventSketches" React Native component full screen inside an
 * ImmersiveActivity. It uses the React instance manager owned by the React Native host in
 * PictionaryApplication. Pause, resume, destroy and activity results go to a ReactLifecycleHelper
 * made in onCreate, so onCreate must run before those callbacks can work. Activity results also go
 * to the application's shop manager. Permission results go to the one listener React Native last
 * registered.
 */
package com.drabenex.pictionary.ui.rn_event_sketches;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.reactnative.ReactLifecycleHelper;
import com.drabenex.pictionary.reactnative.bundle.BundleBuilder;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

public class EventSketchesActivity extends ImmersiveActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    private ReactRootView reactRootView;

    private ReactLifecycleHelper reactDelegate;
    private PermissionListener permissionListener;

    /**
     * Takes no extras, because every initial prop comes from BundleBuilder when the view starts.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, EventSketchesActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before startReactView so that pause, resume and destroy always find the helper
        // set.
        reactDelegate = new ReactLifecycleHelper(this);

        startReactView();
    }

    @Override
    protected void onPause() {
        super.onPause();

        reactDelegate.onHostPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        reactDelegate.onHostResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // With the null check and reset, the view is unmounted at most once. The React root is
        // detached before the helper is told the host is destroyed.
        if(reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }

        reactDelegate.onHostDestroy();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        reactDelegate.onActivityResult(requestCode, resultCode, data);
        PictionaryApplication.getInstance().getShopManager().onActivityResult(requestCode, resultCode, data);
    }

    private void startReactView() {
        // The props are built once here and passed at start, and nothing in this activity pushes
        // new props later.
        Bundle initialProps = new BundleBuilder(this).populate().getBundle();

        reactRootView = new ReactRootView(this);
        reactRootView.setBackgroundResource(R.drawable.background);
        reactRootView.startReactApplication(getReactInstanceManager(), "PictionaryEventSketches", initialProps);

        setContentView(reactRootView);
    }

    private ReactInstanceManager getReactInstanceManager() {
        return ((PictionaryApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        this.permissionListener = listener;
        // Calls the two-argument Activity.requestPermissions added in API 23, which is why the
        // method is marked for M. Only one listener is kept, so a second request made before a
        // result arrives replaces the first.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The listener is dropped only once it returns true to say it handled the result. If it
        // returns false, it stays set for a later result.
        if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }
}
