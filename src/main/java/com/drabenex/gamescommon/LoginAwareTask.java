/*
 * Answers the session provider's login and user-info questions by delegating to two data sources,
 * which a subclass must assign before either override runs: login state from loginDataSource, info
 * from userDataSource.
 */
package com.drabenex.gamescommon;

import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginDataSource2;
import com.drabenex.tools.user.session.UserSessionProvider;

public abstract class LoginAwareTask extends UserSessionProvider {

    protected LoginDataSource2 loginDataSource;
    protected LoginDataSource userDataSource;

    @Override
    protected boolean isUserLoggedIn() {
        return loginDataSource.isUserLoggedIn();
    }

    @Override
    protected String getUserInfo() {
        return userDataSource.getUserInfo();
    }
}
