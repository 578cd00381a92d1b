/*
 * Completes a Google sign-in against the app's backend. login runs a social login in an
 * AsyncAction with the account's id, ID token and email. On completion it stores the Google
 * account id locally and calls onSuccess; if the background call throws, it calls onError instead.
 * The fragment given to login is passed to execute and handed back to the completion hooks.
 */
package com.drabenex.gamescommon.signin.google.service;

import android.support.v4.app.Fragment;

import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.SocialLoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.tools.task.AsyncAction;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleLoginService {

    private final SocialLoginDataSource remoteSource;
    private final LoginDataSource localSource;

    public GoogleLoginService(
        SocialLoginDataSource remoteSource,
        LoginDataSource localSource) {

        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    public void login(Fragment fragment, final GoogleSignInAccount account, final LoginCallback callback) {

        // The anonymous action captures account and callback, which is why those parameters are
        // final.
        new AsyncAction<Fragment, UserDTO>() {

            @Override
            public UserDTO doInBackground() throws Exception {
                return loginUser();
            }

            public UserDTO loginUser() throws Exception {
                String id = account.getId();
                String tokenId = account.getIdToken();
                String email = account.getEmail();

                // The provider is named by the fixed string "Google". The returned UserDTO is only
                // passed on to super in onPostExecute.
                return remoteSource.socialLogin("Google", id, tokenId, email);
            }

            @Override
            protected void onPostExecute(Fragment loadedFragment, UserDTO user) {
                super.onPostExecute(loadedFragment, user);
                // The id saved locally comes from the Google account, not from the backend
                // response.
                saveUserId(account.getId());
                callback.onSuccess();
            }

            @Override
            protected void onException(Fragment loadedFragment, Exception error) {
                super.onException(loadedFragment, error);
                callback.onError();
            }

        }.execute(fragment);
    }

    private void saveUserId(String userId) {
        localSource.saveGoogleAccountId(userId);
    }

    /**
     * onSuccess follows a backend call that returned normally; onError follows one that threw.
     */
    public interface LoginCallback {

        void onSuccess();

        void onError();

    }

}
