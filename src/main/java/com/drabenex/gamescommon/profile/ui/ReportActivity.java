/*
 * Hosts the report screen: createFragment builds it through ReportFragmentBinder for abuserId,
 * which the subclass ReportActivity_ reads from the intent, and that subclass also sets
 * loginDataSource.
 */
package com.drabenex.gamescommon.profile.ui;

import android.support.v4.app.Fragment;

import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.tools.navigation.BaseFragmentActivity;

public class ReportActivity extends BaseFragmentActivity implements ReportFragment.ReportListener {

    LoginDataSource loginDataSource;

    long abuserId;

    @Override
    protected Fragment createFragment() {
        return ReportFragmentBinder.newInstance(abuserId);
    }
}
