/*
 * Contract between an age-filter view and its presenter: the view shows an age label, a control
 * value and a clear button, and the callback receives reset, age changes and birthdate requests.
 */
package com.drabenex.gamescommon.friendsfilter;

import android.content.Context;
import android.support.v4.app.Fragment;

public interface AgeFilter {

    interface AgeView {
        Fragment getFragment();

        void showAgeLabel(int age);

        void setAgeValue(int initialAge);

        void hideClearButton();

        void showClearButton();

        Context getContext();
    }

    interface AgeCallback {

        void onReset();

        void onAgeChanged(int age);

        void onBirthdateRequested();
    }
}
