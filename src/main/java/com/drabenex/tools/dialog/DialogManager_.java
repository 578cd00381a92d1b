package com.drabenex.tools.dialog;

import android.content.Context;

/**
 * The DialogManager of a context, under the name its callers use.
 */
public final class DialogManager_ extends DialogManager {

    private DialogManager_(Context context) {
        this.context = context;
    }

    public static DialogManager_ getInstance_(Context context) {
        return new DialogManager_(context);
    }
}
