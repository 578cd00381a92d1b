package com.drabenex.tools.social.login;

import android.content.Context;

import com.drabenex.tools.social.facebook.AndroidFacebookManager;
import com.drabenex.tools.social.facebook.FacebookManager;

/**
 * A name callers use for the social login: the Facebook manager.
 */
public final class SocialLoginManager {

    private SocialLoginManager() {
    }

    public static FacebookManager getInstance(Context context) {
        return AndroidFacebookManager.getInstance(context);
    }
}
