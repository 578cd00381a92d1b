package com.drabenex.gamescommon.social;

import android.content.Context;

/**
 * A name callers use for the SocialManager of a context.
 */
public final class SocialManager_ {

    private SocialManager_() {
    }

    public static SocialManager getInstance_(Context context) {
        return SocialServicesImpl.create(context);
    }
}
