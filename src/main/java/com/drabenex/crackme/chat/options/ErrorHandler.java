/*
 * Handles a Throwable raised for a media action and returns the MessageMedia to continue with.
 */
package com.drabenex.crackme.chat.options;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drabenex.crackme.core.media3.MessageMedia;

public interface ErrorHandler {
    MessageMedia handleError(FragmentActivity activity, Throwable throwable, MessageMedia mediaInfo, Bundle confirmationInfo);
}
