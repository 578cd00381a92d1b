/*
 * Bridges Facebook account linking to JavaScript as "FacebookUserProvider". linkUserWithFB hands a
 * LinkCallback to a FacebookUser built from the hosting activity, and the callback that fires
 * resolves the promise with a "linkStatus" boolean. A failed link is reported as linkStatus false,
 * not by rejecting the promise.
 */
package com.drabenex.pictionary.ui.rn_feed.modules;

import android.support.v4.app.FragmentActivity;

import com.drabenex.gamescommon.social.FacebookActions;
import com.drabenex.pictionary.account.FacebookLinkAction.LinkCallback;
import com.drabenex.pictionary.ui.rn_feed.facebook.FacebookUser;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class FacebookUserProvider extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "FacebookUserProvider";

    private final FragmentActivity activity;
    private final FacebookUser facebookUser;

    public FacebookUserProvider(ReactApplicationContext reactContext, FragmentActivity activity) {
        super(reactContext);
        this.activity = activity;
        // The given activity is passed to FacebookUser and also backs the Facebook manager
        // and actions.
        facebookUser = new FacebookUser(this.activity, FacebookManager.create(this.activity), FacebookActions.from(this.activity));
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void linkUserWithFB(final Promise promise) {
        // One map is created per call and captured by both callbacks, which differ only in the
        // boolean they store before resolving the same promise.
        final WritableMap map = Arguments.createMap();
        facebookUser.linkUser(new LinkCallback() {
            @Override
            public void onLinked() {
                // The result reaches JavaScript only when FacebookUser invokes one of these
                // callbacks; until then the promise stays pending.
                map.putBoolean("linkStatus", true);
                promise.resolve(map);
            }

            @Override
            public void onNotLinked() {
                map.putBoolean("linkStatus", false);
                promise.resolve(map);
            }
        });
    }
}
