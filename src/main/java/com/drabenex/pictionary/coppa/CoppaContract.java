/*
 * Contract for the age-gate screen. The view shows loading or a service error, opens login or
 * moves on, and the presenter takes age-filter callbacks, button clicks and activity results.
 */
package com.drabenex.pictionary.coppa;

import android.content.Intent;

import com.drabenex.gamescommon.friendsfilter.AgeFilter;

public interface CoppaContract {

    interface View2 extends AgeFilter.AgeView {

        void showLoading();

        void hideLoading();

        void openLogin();

        void showServiceUnavailable();

        void navigateNext();
    }

    interface Presenter extends AgeFilter.AgeCallback {

        void onBackClicked();

        void onSignInClicked();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onSkipClicked();
    }
}
