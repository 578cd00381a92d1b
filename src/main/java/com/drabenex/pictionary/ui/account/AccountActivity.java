/*
 * Hosts the account screen: it creates an AccountFragment, lets that fragment take back presses
 * and toolbar home clicks when it asks for them, passes activity results to the Facebook manager,
 * and on saveAccount rebuilds the user from login data and logs the player in through the
 * WalletFacade. appComponent is read from the application in onCreate. loginDataSource and
 * socialService are assigned only by the AccountActivity_ subclass, the class createIntent
 * launches, before this onCreate runs.
 */
package com.drabenex.pictionary.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.WindowManager;

import com.drabenex.gamescommon.account.ui.BaseAccountFragment;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.tools.navigation.BaseFragmentActivity;
import com.drabenex.tools.social.facebook.FacebookManager;

public class AccountActivity extends BaseFragmentActivity implements BaseAccountFragment.Callbacks {

    protected LoginDataSource loginDataSource;
    protected WalletFacade appComponent;
    protected FacebookManager socialService;
    protected AccountFragment accountFragment;

    /**
     * Targets the AccountActivity_ subclass rather than this class, since only that subclass
     * assigns loginDataSource and socialService.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AccountActivity_.class);
    }

    @Override
    protected Fragment createFragment() {
        return AccountFragment.newInstance();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        appComponent = ((PictionaryApplication) getApplication()).getUserSessionManager();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Keeps a reference to the attached AccountFragment so onBackPressed can consult it; other
        // fragment types are ignored.
        if (fragment instanceof AccountFragment) {
            this.accountFragment = (AccountFragment) fragment;
        }
        super.onAttachFragment(fragment);
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The fragment handles the press only when handlesBackPress is true. Otherwise, or before
        // the fragment has attached, the default back behaviour runs. The toolbar home item is
        // routed here too.
        if (accountFragment != null && accountFragment.handlesBackPress()) {
            accountFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook manager as well as to the base class.
        socialService.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void saveAccount() {
        // Builds the user from the stored login data and logs the player in again, keeping their
        // current age.
        UserDTO userDTO = new UserDTO();
        // fillUser writes into the new DTO, and the session passed next comes from the same
        // loginDataSource.
        loginDataSource.fillUser(userDTO);
        appComponent.loginPlayer(userDTO,appComponent.getAge(),loginDataSource.getSession());
    }

    @Override
    public void onAccountAction(int action) {}

    @Override
    public void onAccountDismissed() {}
}
