/*
 * Sets an ImageView's image from a value passed by Optional.executeIfPresent. The raw Consumer
 * accepts Object, so the value is cast to Drawable and anything else throws ClassCastException.
 * Instances come only from create.
 */
package com.drabenex.pictionary.ui.new_game.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class IconDrawableSetter implements com.annimon.stream.function.Consumer {

    private final ImageView imageView;

    private IconDrawableSetter(ImageView imageView) {
        this.imageView = imageView;
    }

    static com.annimon.stream.function.Consumer create(ImageView imageView) {
        return new IconDrawableSetter(imageView);
    }

    @Override
    public void accept(Object value) {
        Drawable drawable = (Drawable) value;
        imageView.setImageDrawable(drawable);
    }
}
