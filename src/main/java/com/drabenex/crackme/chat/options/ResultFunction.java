/*
 * Maps the media and the confirmation bundle to a resulting MessageMedia within an activity.
 */
package com.drabenex.crackme.chat.options;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drabenex.crackme.core.media3.MessageMedia;

public interface ResultFunction {
    MessageMedia apply(FragmentActivity activity, MessageMedia mediaInfo, Bundle confirmationInfo);
}
