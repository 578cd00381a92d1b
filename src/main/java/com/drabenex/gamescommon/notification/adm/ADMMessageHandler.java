/*
 * Receives Amazon Device Messaging callbacks and routes them. An incoming message's extras go to
 * DisplayMessageHelper for display, and a new registration ID is saved as the push token in the
 * login session. Registration errors and unregistrations are only logged. The nested receiver ties
 * ADM broadcasts to this handler class.
 */
package com.drabenex.gamescommon.notification.adm;

import android.content.Intent;
import android.os.Bundle;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.amazon.device.messaging.ADMMessageReceiver;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.notification.DisplayMessageHelper;
import com.drabenex.utils.Logger;

/**
 * This class is used to handle ADM message by the ADM service
 */
public class ADMMessageHandler extends ADMMessageHandlerBase {

    public ADMMessageHandler() {
        super(ADMMessageHandler.class.getName());
    }

    @Override
    protected void onMessage(Intent intent) {
        final Bundle extras = intent.getExtras();
        // The whole extras bundle is passed on unchanged; any reading of its keys happens in
        // DisplayMessageHelper.
        DisplayMessageHelper.sendDisplayMessage(getApplicationContext(), extras);
    }

    @Override
    protected void onRegistered(String registrationId) {
        // The registration ID becomes the push token that the login session holds for the current
        // user.
        LoginSessionProvider.getInstance(getApplicationContext()).setPushToken(registrationId);
        Logger.i("ADMMessageHandler", registrationId);
    }

    @Override
    protected void onRegistrationError(String error) {
        Logger.e("ADMMessageHandler", error);
    }

    @Override
    protected void onUnregistered(String registrationId) {
        Logger.i("ADMMessageHandler", registrationId);
    }

    public static class MessageAlertReceiver extends ADMMessageReceiver {
        public MessageAlertReceiver() {
            // Points the ADM receiver at ADMMessageHandler, so broadcasts it receives are handed
            // to that handler.
            super(ADMMessageHandler.class);
        }
    }
}
