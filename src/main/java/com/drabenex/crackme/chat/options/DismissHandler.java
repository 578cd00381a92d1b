/*
 * Callback for a dismissed confirmation, given the activity, the media and the confirmation
 * bundle.
 */
package com.drabenex.crackme.chat.options;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drabenex.crackme.core.media3.MessageMedia;

public interface DismissHandler {
    void handle(FragmentActivity activity, MessageMedia mediaInfo, Bundle confirmationInfo);

}
