/*
 * Writes a String into a TextView, acting as the Consumer handed to Optional.executeIfPresent. The
 * value is cast to String, so any other type throws ClassCastException.
 */
package com.drabenex.pictionary.ui.new_game.view;

import android.widget.TextView;

final class TitleTextSetter implements com.annimon.stream.function.Consumer {

    private final TextView textView;

    private TitleTextSetter(TextView textView) {
        this.textView = textView;
    }

    static com.annimon.stream.function.Consumer create(TextView textView) {
        return new TitleTextSetter(textView);
    }

    @Override
    public void accept(Object value) {
        String title = (String) value;
        textView.setText(title);
    }
}
