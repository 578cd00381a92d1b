/*
 * Exposes a React Native module "FacebookUserProvider" whose linkUserWithFB runs the account link
 * and resolves the promise with a map holding a boolean "linkStatus". That status is true on
 * success and false on cancel or failure. The FacebookAuthenticator is built lazily from the
 * current activity and rebuilt whenever React reports a different activity. Both fields are only
 * written in getFacebookAuthenticator.
 */
package com.drabenex.pictionary.reactnative.modules;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.drabenex.gamescommon.social.SocialServicesImpl;
import com.drabenex.pictionary.dialogs.DialogCallbacks;
import com.drabenex.pictionary.reactnative.facebook.FacebookAuthenticator;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class FacebookUserProvider extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "FacebookUserProvider";

    private FacebookAuthenticator facebookAuthenticator;
    /**
     * The activity the cached authenticator was built with, compared by reference to decide when
     * to rebuild.
     */
    private Activity authenticatorActivity;

    public FacebookUserProvider(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void linkUserWithFB(final Promise promise) {
        // A fresh result map is made for each call, so concurrent links do not share one map.
        final WritableMap result = Arguments.createMap();

        // Whichever callback fires, the promise is resolved rather than rejected, so JavaScript
        // reads the outcome only from "linkStatus".
        getFacebookAuthenticator().linkAccount(new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                result.putBoolean("linkStatus", true);
                promise.resolve(result);
            }

            @Override
            public void onCancel() {
                result.putBoolean("linkStatus", false);
                promise.resolve(result);
            }
        });
    }

    private FacebookAuthenticator getFacebookAuthenticator() {
        // Built again for a new activity, so a link after the activity is recreated does not start
        // from the destroyed one.
        if (facebookAuthenticator == null || authenticatorActivity != getCurrentActivity()){
            authenticatorActivity = getCurrentActivity();
            // The cast requires the current activity to be a FragmentActivity, otherwise a
            // ClassCastException is thrown here. The manager and services are created for that
            // same activity.
            facebookAuthenticator = new FacebookAuthenticator((FragmentActivity) getCurrentActivity(),
                    AndroidFacebookManager.getInstance(getCurrentActivity()),
                    SocialServicesImpl.create(getCurrentActivity()));
        }
        return facebookAuthenticator;
    }

}
