/*
 * Callback run with the activity, the media and the bundle that a confirmation produced.
 */
package com.drabenex.crackme.chat.options;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drabenex.crackme.core.media3.MessageMedia;

public interface ConfirmHandler {
    void handle(FragmentActivity activity, MessageMedia mediaInfo, Bundle confirmationInfo);
}
