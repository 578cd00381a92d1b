/*
 * Shows or hides the play_button inside the given root view, according to a Boolean video flag.
 */
package com.drabenex.crackme.ui.dialog;

import android.view.View;

import com.drabenex.crackme.Resources2;

final class PlayButtonVisibilityConsumer implements com.annimon.stream.function.Consumer {
    private final View view;

    private PlayButtonVisibilityConsumer(View view) {
        this.view = view;
    }

    public static com.annimon.stream.function.Consumer create(View view) {
        return new PlayButtonVisibilityConsumer(view);
    }

    @Override
    public void accept(Object param1) {
        Boolean isVideo = (Boolean) param1;
        // The lookup uses the root view passed to create, so that view must contain play_button.
        view.findViewById(Resources2.Id.play_button).setVisibility(isVideo ? View.VISIBLE : View.GONE);
    }
}
