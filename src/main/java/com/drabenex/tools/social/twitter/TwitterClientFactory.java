package com.drabenex.tools.social.twitter;

import android.content.Context;

/**
 * The process-wide TwitterManager.
 */
public final class TwitterClientFactory extends TwitterManager {

    private static TwitterClientFactory instance;

    private TwitterClientFactory() {
    }

    public static TwitterClientFactory getInstance(Context context) {
        if (instance == null) {
            instance = new TwitterClientFactory();
        }
        return instance;
    }
}
