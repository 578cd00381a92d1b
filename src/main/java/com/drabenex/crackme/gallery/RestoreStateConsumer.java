package com.drabenex.crackme.gallery;

import android.os.Bundle;

final class RestoreStateConsumer implements com.c.a.a.d_2<Bundle> {
    private final GalleryActivity activity;

    private RestoreStateConsumer(GalleryActivity activity) {
        this.activity = activity;
    }

    public static com.c.a.a.d_2<Bundle> create(GalleryActivity activity) {
        return new RestoreStateConsumer(activity);
    }

    @Override
    public void accept(Bundle instanceState) {
        // Reads the intent extras that GalleryActivity.newIntent wrote, so both sides must use the
        // same keys.
        activity.conversationId = com.c.a.f_2.b(instanceState.getString("conversation_id"));
        activity.initialMessageId = com.c.a.f_2.b(instanceState.getString("initial_message_id"));
    }
}
