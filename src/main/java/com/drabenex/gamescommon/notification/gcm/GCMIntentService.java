/*
 * Receives Google Cloud Messaging callbacks for the app. Incoming messages pass their intent
 * extras to NotificationHandler, a new registration id is saved through PushRegistrationStore, and
 * unregistration is only logged. The sender id comes from the application object.
 */
package com.drabenex.gamescommon.notification.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drabenex.utils.Logger;
import com.drabenex.gamescommon.login.datasource.PushRegistrationStore;
import com.drabenex.gamescommon.notification.NotificationHandler;
import com.google.android.gcm.GCMBaseIntentService;

public class GCMIntentService extends GCMBaseIntentService {

    @Override
    protected void onError(Context context, String errorCode) {
    }

    @Override
    protected void onUnregistered(Context context, String regId) {

        Logger.info("GCMIntentService", regId);
    }

    @Override
    protected void onMessage(Context context, Intent intent) {

        final Bundle extras = intent.getExtras();

        NotificationHandler.handle(context, extras);

    }

    @Override
    protected void onRegistered(Context context, String registrationId) {

        PushRegistrationStore store = PushRegistrationStore.getInstance(context);
        store.saveRegistrationId(registrationId);

    }
    @Override
    protected String[] getSenderIds(Context context) {
        // Requires the Application to be a GcmApplication; any other application class makes this
        // cast throw ClassCastException.
        return new String[]{((GcmApplication) getApplication()).getSenderId()};
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The system may deliver a null intent when it restarts the service, so only non-null
        // intents reach the base class handling.
        if (intent != null)
            super.onStart(intent, startId);
    }
}
