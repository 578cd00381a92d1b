/*
 * Reacts to Firebase token refreshes by starting a new FcmTokenTask. The refreshed token then
 * reaches the session and the token store whenever a user is logged in.
 */
package com.drabenex.gamescommon.notification.fcm.services;

import com.drabenex.gamescommon.notification.fcm.FcmRegistrationHelper;
import com.drabenex.gamescommon.notification.fcm.registration.FcmTokenTask;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FcmInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        refreshRegistration();
    }

    private void refreshRegistration() {
        // A new task is built for each refresh because an AsyncTask instance runs only once.
        FcmTokenTask tokenTask = FcmRegistrationHelper.createTokenTask(getApplicationContext());
        tokenTask.execute();
    }
}
