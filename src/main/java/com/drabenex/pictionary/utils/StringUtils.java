/*
 * String helpers for capitalizing text and printing numbers without a needless ".0".
 */
package com.drabenex.pictionary.utils;

import java.util.Locale;

public class StringUtils {

    public static String capitalize(String text) {
        // Uses the default locale; an empty string throws, since substring(0, 1) needs one
        // character.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static String capitalizeWords(String text) {
        // Splits on single spaces, so two spaces in a row make an empty token that capitalize
        // rejects.
        String[] split = text.split(" ");
        StringBuilder sb = new StringBuilder(capitalize(split[0]));
        for (int i = 1; i < split.length; i++) {
            sb.append(" ").append(capitalize(split[i]));
        }
        return sb.toString();
    }

    public static String formatNumber(double number) {
        long wholePart = (long) number;
        // Whole values print as integers: 3.0 gives "3", while 2.5 gives "2.5".
        if (number == wholePart) {
            return String.format(Locale.ENGLISH, "%d", wholePart);
        }
        return String.format(Locale.ENGLISH, "%s", number);
    }
}
