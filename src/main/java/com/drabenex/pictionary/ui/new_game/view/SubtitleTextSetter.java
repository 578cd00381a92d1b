package com.drabenex.pictionary.ui.new_game.view;

import android.widget.TextView;

/**
 * Sets the subtitle text. The value must be a String; null shows empty text.
 */
final class SubtitleTextSetter implements com.c.a.a.d_2 {

    private final TextView textView;

    private SubtitleTextSetter(TextView textView) {
        this.textView = textView;
    }

    static com.c.a.a.d_2 create(TextView textView) {
        return new SubtitleTextSetter(textView);
    }

    @Override
    public void accept(Object value) {
        String subtitle = (String) value;
        textView.setText(subtitle);
    }
}
