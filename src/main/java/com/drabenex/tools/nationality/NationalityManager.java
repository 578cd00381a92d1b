package com.drabenex.tools.nationality;

import android.content.Context;

import java.util.Locale;

public final class NationalityManager {

    private NationalityManager() {
    }

    /**
     * The country's name in the language the application shows.
     */
    public static String getName(Context context, Nationality nationality) {
        Locale shown = context.getResources().getConfiguration().locale;
        return new Locale("", nationality.name()).getDisplayCountry(shown);
    }
}
