/*
 * Shows a non-cancelable terms-of-use dialog until the user accepts it, and remembers acceptance
 * in a private SharedPreferences file. The dialog is built lazily once per service and then
 * reused. Its accept button records the flag and notifies the listener, and its terms button opens
 * the terms URL in WebViewActivity. Listener calls let callers track showing, acceptance and terms
 * clicks.
 */
package com.drabenex.gamescommon.terms;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.webview.WebViewActivity;
import com.drabenex.utils.Logger;

public class TermsOfUseService {

    private final Context context;
    private final TermsListener listener;
    private final SharedPreferences preferences;
    /**
     * Cached so that repeated showIfNotAccepted calls reuse one dialog instead of stacking new
     * ones.
     */
    private AlertDialog dialog;

    public TermsOfUseService(Context context, TermsListener listener) {
        this.context = context;
        this.listener = listener;
        preferences = this.context.getSharedPreferences("com.drabenex.gdpr.TERMS_OF_USE", Context.MODE_PRIVATE);
    }

    /**
     * Does nothing once accepted. The isShowing check keeps a second call from re-showing a dialog
     * that is already on screen.
     */
    public void showIfNotAccepted() {
        if (!isAccepted()) {
            AlertDialog dialog = getDialog();
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public boolean isAccepted() {
        return preferences.getBoolean("popup_terms_accepted", false);
    }

    private AlertDialog getDialog() {
        if (dialog == null) {
            dialog = createDialog();
        }
        return dialog;
    }

    private AlertDialog createDialog() {
        // onDialogShown fires when the dialog is built, not each time it is shown, so it runs at
        // most once per service instance.
        listener.onDialogShown();

        // Because the dialog is not cancelable, back presses and outside taps cannot dismiss it,
        // so only its buttons close it.
        return new AlertDialog.Builder(context)
                .setTitle(AppResources.Strings.important)
                .setMessage(AppResources.Strings.agree_privacy_confirm)
                .setCancelable(false)
                .setNeutralButton(AppResources.Strings.terms_of_service, createTermsListener())
                .setPositiveButton(AppResources.Strings.accept, createAcceptListener())
                .create();
    }

    private DialogInterface.OnClickListener createAcceptListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onAccepted();
                // apply writes to disk asynchronously but updates the in-memory value at once, so
                // isAccepted returns true right after this.
                preferences.edit().putBoolean("popup_terms_accepted", true).apply();
            }
        };
    }

    private DialogInterface.OnClickListener createTermsListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onTermsClicked();
                // Any exception while building or starting the activity is caught and logged. The
                // dialog still closes, and because acceptance was not recorded, the next
                // showIfNotAccepted shows it again.
                try {
                    String termsUrl = context.getString(AppResources.Strings.terms_url);
                    Intent intent = WebViewActivity.builder(context, termsUrl)
                            .title(context.getString(AppResources.Strings.terms_of_service))
                            .build();
                    context.startActivity(intent);
                } catch (Exception e) {
                    Logger.error("TermsOfUseService", "Could not show terms.");
                }
            }
        };
    }

}
