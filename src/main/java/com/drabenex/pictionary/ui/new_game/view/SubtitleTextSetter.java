/*
 * Sets a TextView's text to a String passed by Optional.executeIfPresent. The raw Consumer takes
 * Object, so a non-String value throws ClassCastException. Instances come only from create.
 */
package com.drabenex.pictionary.ui.new_game.view;

import android.widget.TextView;

final class SubtitleTextSetter implements com.annimon.stream.function.Consumer {

    private final TextView textView;

    private SubtitleTextSetter(TextView textView) {
        this.textView = textView;
    }

    static com.annimon.stream.function.Consumer create(TextView textView) {
        return new SubtitleTextSetter(textView);
    }

    @Override
    public void accept(Object value) {
        String subtitle = (String) value;
        textView.setText(subtitle);
    }
}
