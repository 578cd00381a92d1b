/*
 * Returns the float reciprocal of an int, with zero giving 1.
 */
package com.drabenex.pictionary.utils;

public class ReciprocalUtils {

    public static float inverse(int x) {
        if (x == 0){
            return 1;
        } else {
            return 1.0f / x;
        }
    }
}
