package com.drabenex.gamescommon.social;

import android.content.Context;

/**
 * A name callers use for the SocialManager of a context.
 */
public final class SocialAccountManager {

    private SocialAccountManager() {
    }

    public static SocialManager getInstance(Context context) {
        return SocialServicesImpl.create(context);
    }
}
