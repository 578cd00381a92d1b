/*
 * Applies a drawable as a view's background, acting as the Consumer handed to
 * Optional.executeIfPresent. The value is cast to Drawable, so any other type throws
 * ClassCastException. Instances come only from create.
 */
package com.drabenex.pictionary.ui.new_game.view;

import android.graphics.drawable.Drawable;
import android.view.View;

final class DisabledBackgroundSetter implements com.annimon.stream.function.Consumer {

    private final View view;

    private DisabledBackgroundSetter(View view) {
        this.view = view;
    }

    static com.annimon.stream.function.Consumer create(View view) {
        return new DisabledBackgroundSetter(view);
    }

    @Override
    public void accept(Object value) {
        Drawable drawable = (Drawable) value;
        view.setBackground(drawable);
    }
}
