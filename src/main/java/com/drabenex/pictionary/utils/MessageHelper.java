package com.drabenex.pictionary.utils;

import android.widget.Toast;

import com.drabenex.pictionary.PictionaryApplication;

/**
 * Shows a short message or error to the player as a toast.
 */
public class MessageHelper {

    public static void show(String message) {
        Toast.makeText(PictionaryApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int messageRes) {
        show(PictionaryApplication.getInstance().getString(messageRes));
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showMessage(int messageRes) {
        show(messageRes);
    }

    public static void showError(String error) {
        show(error);
    }
}
