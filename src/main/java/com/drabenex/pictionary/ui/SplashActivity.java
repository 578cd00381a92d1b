package com.drabenex.pictionary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.DashboardTabsActivity;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.util.ContextHelper;

/**
 * The launcher screen. SplashActivity_ sets the fields before onCreate and calls afterViews once the
 * splash layout is set: the splash sound plays, the visit is tracked, then a player with a stored
 * session goes to the dashboard and anyone else through the age check and login
 * (PictionaryApplication.openDashboard).
 */
public class SplashActivity extends AppCompatActivity {

    protected LoginDataSource loginDataSource;
    protected ContextHelper contextHelper;
    protected FacebookManager facebookManager;
    protected LoginDataSource accountDataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    protected void afterViews() {
        SoundPlayer.playSplashSound();
        new AnalyticsTracker().trackNavSplash();
        PictionaryApplication application = (PictionaryApplication) getApplication();
        // A full or a restricted session counts as logged in.
        if (application.getUserSessionManager().isLoggedIn()) {
            startActivity(DashboardTabsActivity.createIntent(this));
        } else {
            application.openDashboard(this);
        }
        finish();
    }

    // HasViews member that SplashActivity_ does not write itself.
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        facebookManager.onActivityResult(requestCode, resultCode, data);
    }
}
