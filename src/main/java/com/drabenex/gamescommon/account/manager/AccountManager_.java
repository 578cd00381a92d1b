package com.drabenex.gamescommon.account.manager;

import android.content.Context;

import com.drabenex.gamescommon.login.datasource.CredentialsManager;
import com.drabenex.gamescommon.login.datasource.CredentialsManager_;

/**
 * The name the account screen uses for the account's credentials manager.
 */
public final class AccountManager_ {

    private AccountManager_() {
    }

    public static CredentialsManager getInstance_(Context context) {
        return CredentialsManager_.getInstance_(context);
    }
}
