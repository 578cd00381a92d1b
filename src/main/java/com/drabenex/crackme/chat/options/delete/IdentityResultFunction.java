/*
 * Shared stateless ResultFunction that returns the given media untouched, ignoring the activity
 * and the confirmation bundle; DeleteChatOption uses it as its result step.
 */
package com.drabenex.crackme.chat.options.delete;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drabenex.crackme.chat.options.ResultFunction;
import com.drabenex.crackme.core.media3.MessageMedia;

final class IdentityResultFunction implements ResultFunction {

    private static final IdentityResultFunction instance = new IdentityResultFunction();

    private IdentityResultFunction() { }

    public static ResultFunction getInstance() {
        return instance;
    }

    @Override
    public MessageMedia apply(FragmentActivity activity, MessageMedia mediaInfo, Bundle confirmationInfo) {
        return mediaInfo;
    }
}
