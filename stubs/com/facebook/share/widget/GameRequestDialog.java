/*
 * Stand-in for the Facebook SDK's GameRequestDialog (sign-in services are stand-ins here). The
 * stand-in account has no friends to pick, so a shown request is closed with nobody invited: the
 * callback is told of a cancel (or of an error when nobody is signed in), on the main looper.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.GameRequestContent;

import java.util.List;

public class GameRequestDialog {

    private final Activity activity;
    private FacebookCallback<Result> callback;

    public GameRequestDialog(Activity activity) {
        this.activity = activity;
    }

    public boolean canShow(GameRequestContent content) {
        return content != null;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    public void show(GameRequestContent content) {
        final FacebookCallback<Result> current = callback;
        if (current == null) {
            return;
        }
        final boolean signedIn = AccessToken.getCurrentAccessToken() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (signedIn) {
                current.onCancel();
            } else {
                current.onError(new FacebookException("No user is signed in"));
            }
        });
    }

    public static final class Result {

        private final String requestId;
        private final List<String> requestRecipients;

        public Result(String requestId, List<String> requestRecipients) {
            this.requestId = requestId;
            this.requestRecipients = requestRecipients;
        }

        public String getRequestId() {
            return requestId;
        }

        public List<String> getRequestRecipients() {
            return requestRecipients;
        }
    }
}
