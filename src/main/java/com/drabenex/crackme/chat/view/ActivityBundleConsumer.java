/*
 * Adapts a Consumer to the static ChatActivity.validateArguments. Each accepted object is cast to
 * Bundle and passed along with the activity captured at creation.
 */
package com.drabenex.crackme.chat.view;

import android.os.Bundle;

final class ActivityBundleConsumer implements com.annimon.stream.function.Consumer {

    private final ChatActivity activity;

    private ActivityBundleConsumer(final ChatActivity activity) {
        this.activity = activity;
    }

    public static com.annimon.stream.function.Consumer create(final ChatActivity activity) {
        return new ActivityBundleConsumer(activity);
    }

    @Override
    public void accept(final Object arg) {
        // A non-Bundle argument throws ClassCastException before validateArguments runs. A null
        // argument passes the cast and reaches it unchanged.
        ChatActivity.validateArguments(activity, (Bundle) arg);
    }
}
