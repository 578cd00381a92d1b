/*
 * Hosts the settings screen: the base activity shows the fragment returned by createFragment, and
 * this class answers that fragment's listener callbacks, chiefly opening the account screen and
 * logging out. onCreate builds a logout tracker and an event counter stored through Gson. The
 * protected loginDataSource is assigned by the subclass SettingsActivity_ before it calls this
 * onCreate. Logout runs as a fixed chain: clear counted events, sign out, record the logout, reset
 * player state, then return to the dashboard. onDestroy empties ORMLite's DAO cache.
 */
package com.drabenex.pictionary.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.drabenex.gamescommon.login.datasource.LoginDataSource2;
import com.drabenex.gamescommon.settings.ui.BaseSettingsFragment;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.analytics.EventCounter;
import com.drabenex.pictionary.analytics.EventCountStorage;
import com.drabenex.pictionary.data.tracking.LogoutTracker;
import com.drabenex.pictionary.ui.account.AccountActivity;
import com.drabenex.tools.navigation.BaseFragmentActivity;
import com.google.gson.Gson;
import com.j256.ormlite.dao.DaoManager;

public class SettingsActivity extends BaseFragmentActivity implements BaseSettingsFragment.SettingsListener {

    /**
     * Assigned by SettingsActivity_ in its onCreate, before this class's onCreate runs; logout()
     * reads it.
     */
    protected LoginDataSource2 loginDataSource;

    private LogoutTracker logoutTracker;

    private EventCounter eventCounter;

    /**
     * Targets SettingsActivity_ rather than this class, because that subclass is what assigns
     * loginDataSource.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity_.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logoutTracker = new LogoutTracker(this.getApplicationContext());
        // The counter persists through EventCountStorage, which serializes with the given Gson
        // instance.
        eventCounter = new EventCounter(new EventCountStorage(this, new Gson()));
    }

    @Override
    protected Fragment createFragment() {
        return SettingsFragment.newInstance();
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openAccount() {
        startActivity(AccountActivity.createIntent(this));
    }

    @Override
    public void logout() {
        // Steps run in this order: counted events are cleared first, then the session ends, then
        // the tracker records it, and only then is the player state reset and the dashboard
        // opened.
        eventCounter.reset();
        loginDataSource.logout(this);
        logoutTracker.trackLogout();
        ((PictionaryApplication) getApplication()).getUserSessionManager().resetPlayerState();
        ((PictionaryApplication) getApplication()).openDashboard(this);
    }

    @Override
    public void onViewCreated(View rootView) {
    }

    @Override
    public void onHelpSectionClicked(View view) {

    }

    @Override
    public boolean isPurchaseEnabled() {
        // Purchases are always reported as disabled here, which matches the show_purchase=false
        // argument set in SettingsFragment.newInstance.
        return false;
    }

    @Override
    public void onProfileUpdated() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops ORMLite's cached DAO objects when the screen is destroyed, after the base class
        // finishes its own teardown.
        DaoManager.clearDaoCache();
    }

    @Override
    public void onStreakChanged(int racha) {
        //Nothing to do
    }
}
