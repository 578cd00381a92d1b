package com.drabenex.gamescommon.social;

import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.tools.analytics.Analytics;
import com.drabenex.tools.b.Preferences;
import com.drabenex.tools.social.twitter.TwitterManager;
import com.drabenex.tools.widget.dialog.BaseDialogFragment2;

/**
 * Twitter counterpart of SocialActionsDialog. TwitterActionsDialogImpl fills these fields in onCreate.
 */
public class TwitterActionsDialog extends BaseDialogFragment2 {

    protected Preferences preferences;
    protected TwitterManager twitterManager;
    protected LoginDataSource loginSource;
    protected Analytics analytics;
}
