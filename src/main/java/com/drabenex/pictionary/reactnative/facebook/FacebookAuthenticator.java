/*
 * Adapts a SocialManager account link to the two-outcome ConfirmListener from DialogCallbacks. The
 * activity given at construction is passed into every linkAccount call. Success becomes onConfirm,
 * and both cancel and failure become onCancel, so a caller cannot tell a failed link from one the
 * user backed out of.
 */
package com.drabenex.pictionary.reactnative.facebook;

import android.support.v4.app.FragmentActivity;

import com.drabenex.gamescommon.social.SocialManager;
import com.drabenex.pictionary.dialogs.DialogCallbacks;
import com.drabenex.tools.social.facebook.FacebookManager;

public class FacebookAuthenticator implements DialogCallbacks {

    private final FragmentActivity activity;
    private final FacebookManager socialLoginHelper;
    private final SocialManager socialAuthenticator;

    public FacebookAuthenticator(FragmentActivity activity, FacebookManager facebookManager, SocialManager socialServices) {
        this.activity = activity;
        this.socialLoginHelper = facebookManager;
        this.socialAuthenticator = socialServices;
    }

    /**
     * The listener gets exactly one of its two callbacks for each callback SocialManager makes. No
     * state is kept between calls, so overlapping links each report to their own listener.
     */
    public void linkAccount(final ConfirmListener listener) {
        socialAuthenticator.linkAccount(activity, new SocialManager.SocialCallback() {
            @Override
            public void onSuccess() {
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onFailure() {
                // ConfirmListener has no failure outcome, so a failure is reported the same way as
                // a cancel.
                listener.onCancel();
            }
        });
    }
}
