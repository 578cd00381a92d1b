package com.drabenex.pictionary.ui.new_game.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Sets the icon on the image view; a value that is not a Drawable throws ClassCastException.
 */
final class IconDrawableSetter implements com.c.a.a.d_2 {

    private final ImageView imageView;

    private IconDrawableSetter(ImageView imageView) {
        this.imageView = imageView;
    }

    static com.c.a.a.d_2 create(ImageView imageView) {
        return new IconDrawableSetter(imageView);
    }

    @Override
    public void accept(Object value) {
        Drawable drawable = (Drawable) value;
        imageView.setImageDrawable(drawable);
    }
}
