package com.drabenex.pictionary.ui.new_game.view;

import android.widget.TextView;

/**
 * Sets the title text. The value must be a String; null shows empty text.
 */
final class TitleTextSetter implements com.c.a.a.d_2 {

    private final TextView textView;

    private TitleTextSetter(TextView textView) {
        this.textView = textView;
    }

    static com.c.a.a.d_2 create(TextView textView) {
        return new TitleTextSetter(textView);
    }

    @Override
    public void accept(Object value) {
        String title = (String) value;
        textView.setText(title);
    }
}
