/*
 * Presenter for the age filter. It keeps the selected age, shows the clear button only for ages
 * above zero and mirrors the age on the label. On request, it stores a birthdate derived from that
 * age in the background.
 */
package com.drabenex.gamescommon.friendsfilter;

import android.support.v4.app.Fragment;

import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.tools.task.AsyncAction;

import java.util.Calendar;
import java.util.Date;

public class AgeFilterPresenter implements AgeFilter.AgeCallback {

    private AgeFilter.AgeView view;
    private int age;
    private int initialAge;

    public AgeFilterPresenter(AgeFilter.AgeView view, int age) {
        this.view = view;
        this.initialAge = age;
        this.age = age;
    }

    @Override
    public void onReset() {
        // Reset shows label 0 and puts the control back to the initial age, but the stored age
        // keeps its last value until onAgeChanged is called.
        view.showAgeLabel(0);
        view.setAgeValue(initialAge);
        view.hideClearButton();
    }

    @Override
    public void onAgeChanged(int age) {
        this.age = age;
        if (age > 0) {
            view.showClearButton();
        } else {
            view.hideClearButton();
        }
        view.showAgeLabel(age);
    }

    @Override
    public void onBirthdateRequested() {
        // The task runs against the view's fragment and returns nothing; onPostExecute only defers
        // to the superclass.
        new AsyncAction<Fragment, UserDTO>() {
            @Override
            public Object doInBackground() throws Exception {
                // Birthdate derived from the selected age, counted back from today
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Example: age 30 subtracts 30 from the current year and keeps today's month and
                // day.
                calendar.add(Calendar.YEAR, -age);
                BirthdateStore.getInstance(view.getContext()).setBirthdate(calendar.getTime());

                return null;
            }

            @Override
            protected void onPostExecute(final Fragment fragment, final UserDTO result) {
                super.onPostExecute(fragment, result);
            }
        }.execute(view.getFragment());

    }

}
