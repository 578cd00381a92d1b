/*
 * Shows one sketch's detail as the "PictionarySketchDetail" React Native component. When the
 * launching Intent carries a sketch id, it is added to the BundleBuilder props. onCreate sets up
 * the guessing launcher and lifecycle helper, reads the id, and then starts the view. Activity
 * results go to the helper, the application's shop manager and the guessing launcher, in that
 * order. Guessing requests from React go to the launcher, and permission results go to the last
 * listener React registered.
 */
package com.drabenex.pictionary.ui.rn_sketch_detail;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.freeguessing.ActivityFreeGuessingLauncher;
import com.drabenex.pictionary.freeguessing.FreeGuessingLauncher;
import com.drabenex.pictionary.reactnative.ReactLifecycleHelper;
import com.drabenex.pictionary.reactnative.bundle.BundleBuilder;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Promise;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

public class RNSketchDetailActivity extends ImmersiveActivity implements FreeGuessingLauncher, DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    private ReactRootView reactRootView;

    private ReactLifecycleHelper reactDelegate;
    private PermissionListener permissionListener;
    private ActivityFreeGuessingLauncher guessingHandler;
    /**
     * "" stands for no sketch id. It is never null after onCreate.
     */
    private String sketchDetailId = "";

    public static Intent createIntent(Context context, String id) {
        Intent intent =  new Intent(context, RNSketchDetailActivity.class);
        // id may be null here, since onCreate turns a null extra into "".
        intent.putExtra("sketch_detail_id", id);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        guessingHandler = new ActivityFreeGuessingLauncher(this);
        reactDelegate = new ReactLifecycleHelper(this);
        String id = getIntent().getStringExtra("sketch_detail_id");
        // Normalising to "" lets createInitialProps rely on isEmpty alone.
        sketchDetailId = id != null ? id : "";

        // Runs last because createInitialProps reads sketchDetailId.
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

        // Unmounts the React component at most once and drops the reference before the helper is
        // told the host is destroyed.
        if(reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }

        reactDelegate.onHostDestroy();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when the JS side leaves a back press unhandled, so it goes to
        // the platform's default back behaviour.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        reactDelegate.onActivityResult(requestCode, resultCode, data);
        // Every result is seen by the React helper, then the shop manager, then the guessing
        // launcher, whatever its request code.
        PictionaryApplication.getInstance().getShopManager().onActivityResult(requestCode, resultCode, data);
        guessingHandler.onActivityResult(requestCode, resultCode, data);
    }

    private void startReactView() {
        reactRootView = new ReactRootView(this);
        reactRootView.setBackgroundResource(R.drawable.background);
        reactRootView.startReactApplication(getReactInstanceManager(), "PictionarySketchDetail", createInitialProps());

        setContentView(reactRootView);
    }

    private Bundle createInitialProps() {
        Bundle bundle = new BundleBuilder(this).populate().getBundle();
        // Without an id the key is left out, so the component receives no sketch_detail_id prop at
        // all.
        if(!sketchDetailId.isEmpty()) {
            bundle.putString("sketch_detail_id", sketchDetailId);
        }
        return bundle;
    }

    private ReactInstanceManager getReactInstanceManager() {
        return ((PictionaryApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        this.permissionListener = listener;
        // Uses the two-argument Activity.requestPermissions from API 23. Only the latest listener
        // is kept, so an earlier pending one is replaced.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The listener is dropped only after it returns true for a result.
        if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }

    @Override
    public void launchGuessing(Promise promise, long periodMillis) {
        // The React promise and period go to the launcher as they are.
        guessingHandler.launchGuessing(promise, periodMillis);
    }

    @Override
    public void launchGuessingForSketch(Promise promise, long sketchId) {
        // The sketch id here is the long from React, not the string sketchDetailId from the
        // Intent.
        guessingHandler.launchGuessingForSketch(promise, sketchId);
    }
}
