/*
 * A process-wide singleton that resolves strings and colors against the context from
 * PictionaryApplication.getInstance(), for callers that hold no Context. Double-checked locking on
 * the volatile field means only one instance is created even with concurrent first calls.
 */
package com.drabenex.pictionary.storage;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;

public class ResourceProvider {

    private static volatile ResourceProvider instance;

    private ResourceProvider(Context context) {
        this.context = context;
    }

    public static ResourceProvider getInstance() {
        if (instance == null) {
            synchronized (ResourceProvider.class) {
                if (instance == null) {
                    // Whatever context PictionaryApplication.getInstance() returns on the first
                    // call is kept for the life of the process.
                    instance = new ResourceProvider(PictionaryApplication.getInstance());
                }
            }
        }

        return instance;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public String getFormattedString(int resId, Object... args) {
        // The args fill the format placeholders of the string resource, in order.
        return context.getString(resId, args);
    }

    public int getColor(int colorId) {
        // Context.getColor exists only from API 23; older devices go through ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(colorId);
        } else {
            return ContextCompat.getColor(context, colorId);
        }
    }

    public String getNotEnoughCoinsMessage() {

        return context.getString(R.string.not_enough_coins);
    }

    public String getNotEnoughGemsMessage() {

        return context.getString(R.string.not_enough_gems_);
    }

    private Context context;
}
