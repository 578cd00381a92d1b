package com.drabenex.gamescommon.social;

import android.content.Context;

/**
 * A name callers use for the SocialManager of a context.
 */
public final class FacebookActions {

    private FacebookActions() {
    }

    public static SocialManager from(Context context) {
        return SocialServicesImpl.create(context);
    }
}
