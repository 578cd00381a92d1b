/*
 * Pairs a sign-in presenter, driven by start, onActivityResult and stop, with a view that shows or
 * hides loading, launches the sign-in activity and hears the outcome.
 */
package com.drabenex.gamescommon.signin.google;

import android.content.Intent;

public interface GoogleSignInContract {

    interface Presenter {

        void start();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void stop();

    }

    interface View {

        void showLoading();

        void startActivityForResult(Intent intent, int requestCode);

        void hideLoading();

        void onLoginSuccess();

        void onLoginError();

    }

}
