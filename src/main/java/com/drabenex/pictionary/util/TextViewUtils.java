package com.drabenex.pictionary.util;

import android.widget.TextView;

public class TextViewUtils {

    public static String getText(TextView textView) {
        return textView.getText().toString();
    }
}
