/*
 * Confirm/cancel dialog that offers an app update, built through a static Factory and tracked with
 * a RateAppTracker. getInstance reuses the fragment already registered under "suggest_update_tag",
 * or makes one whose title, message and button labels come from string resources. showIfNeeded
 * then displays it and creates the tracker, which the confirm and cancel callbacks use afterwards.
 * A confirm also hands the update to the application when the application implements
 * LoginScreen.Callbacks.
 */
package com.drabenex.pictionary.suggestupdate;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.crashlytics.android.Crashlytics;
import com.drabenex.gamescommon.login.ui.LoginScreen;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.RateAppTracker;
import com.drabenex.tools.widget.dialog.BaseDialogFragment;

import java.util.HashMap;

/**
 * Accept/cancel dialog that suggests the user to update the app.
 */
public final class SuggestUpdateDialog extends BaseDialogFragment implements BaseDialogFragment.ConfirmationListener {

    /**
     * Assigned only in showIfNeeded, so it is null on an instance never shown through that method;
     * both callbacks check it before tracking.
     */
    private RateAppTracker presenter;

    /**
     * Shows the dialog under "suggest_update_tag" unless it is already added. It is added at once,
     * so that the Factory finds it by the same tag on the next call. Any exception while showing or
     * tracking is logged to Crashlytics, not thrown.
     */
    public final void showIfNeeded(FragmentActivity context) {
        try {
            if(isAdded()) return ;
            showNow(context.getSupportFragmentManager(), "suggest_update_tag");
            // Created after showNow, so if showing throws, no tracker is made and the callbacks
            // skip tracking.
            this.presenter = new RateAppTracker(context);
            RateAppTracker rateAppTracker = this.presenter;
            // The dismissed event is recorded as soon as the dialog is displayed, not when the
            // user closes it.
            if(rateAppTracker != null) rateAppTracker.trackRateDismissed();
        } catch(Exception exc) {
            Crashlytics.logException(((Throwable)exc));
        }
    }


    @Override
    public void onConfirm(Bundle state) {
        // Requires the fragment to be attached, since getActivity() would be null otherwise.
        Application application = getActivity().getApplication();
        if(application instanceof LoginScreen.Callbacks) {
            ((LoginScreen.Callbacks)application).onUpdateAccepted();
        }
        RateAppTracker rateAppTracker = this.presenter;
        if(rateAppTracker != null) rateAppTracker.trackRateAccepted();
    }

    @Override
    public void onCancel(Bundle state) {
        RateAppTracker rateAppTracker = this.presenter;
        if(rateAppTracker != null) rateAppTracker.trackRemindLater();
    }
    public static final SuggestUpdateDialog getInstance(FragmentActivity context) {
        return FACTORY.getOrCreate(context);
    }

    public static final class Factory
    {
        /**
         * A fragment found by the tag is returned as is, keeping its arguments; the cast requires
         * whatever sits under that tag to be a SuggestUpdateDialog.
         */
        public final SuggestUpdateDialog getOrCreate(FragmentActivity context) {
            SuggestUpdateDialog fragment = (SuggestUpdateDialog)context.getSupportFragmentManager().findFragmentByTag("suggest_update_tag");
            if (fragment == null) {
                fragment = new SuggestUpdateDialog();
                fragment.setArguments(buildArguments(context));
                fragment.setCancelable(true);
            }
            return fragment;
        }

        private final Bundle buildArguments(FragmentActivity context)
        {
            // The trailing null passes no extra bundle to newArguments.
            Bundle bundle = SuggestUpdateDialog.createArguments(getStringResource(context, R.string.notification_forced_update),
                    getStringResource(context, R.string.notification_forced_update_txt),
                    getStringResource(context, R.string.ok),
                    getStringResource(context, R.string.later), null);
            return bundle;
        }

        private final String getStringResource(FragmentActivity context, int textId)
        {
            String string = context.getString(textId);
            return string;
        }

        /**
         * Private, so FACTORY is the only instance.
         */
        private Factory()
        {
        }
    }

    public static final SuggestUpdateDialog.Factory FACTORY = new SuggestUpdateDialog.Factory();
    private HashMap cachedViews;

    public static final Bundle createArguments(String title, String message, String accept_button, String cancel_button, Bundle bundle)
    {
        return BaseDialogFragment.newArguments(title, message, accept_button, cancel_button, bundle);
    }

    /**
     * Null-safe, because the map field starts as null.
     */
    public void clearViews() {
        if(cachedViews != null) cachedViews.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }


}
