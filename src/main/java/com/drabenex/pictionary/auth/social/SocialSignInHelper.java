package com.drabenex.pictionary.auth.social;

import android.app.Activity;

import com.drabenex.gamescommon.social.SocialManager;
import com.drabenex.pictionary.service.feed.datasource.FeedCache;
import com.drabenex.tools.social.facebook.FacebookManager;

/**
 * Links the player's Facebook account from the feed; once linked the cached feed is dropped, since
 * the stories shown depend on the player's friends.
 */
public class SocialSignInHelper {

    private final Activity activity;
    private final SocialManager socialManager;
    private final FeedCache feedCache;

    public SocialSignInHelper(Activity activity, FacebookManager facebookManager, SocialManager socialManager, FeedCache feedCache) {
        this.activity = activity;
        this.socialManager = socialManager;
        this.feedCache = feedCache;
    }

    public void signIn(Runnable onSignedIn) {
        socialManager.linkFacebook(activity, new SocialManager.SocialCallback() {
            @Override
            public void onLinkSuccess() {
                feedCache.invalidate();
                onSignedIn.run();
            }
        });
    }
}
