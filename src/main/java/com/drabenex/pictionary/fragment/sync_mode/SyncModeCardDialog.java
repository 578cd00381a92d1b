/*
 * Shows a non-cancelable full-screen card that counts down to an expiry time and closes itself
 * when the count reaches zero. Callers configure it through Builder, which stores the texts,
 * friend, role, expiry and dismiss listener. onCreate then inflates the layout, binds the views,
 * fills the card and creates the timer from the stored expiry. show starts that timer and onStop
 * cancels it; the timer's ticks refresh the seconds counter until its finish calls dismiss.
 */
package com.drabenex.pictionary.fragment.sync_mode;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.gamescommon.UserInfo;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.dialog.FullScreenDialog;

import java.util.Locale;

public class SyncModeCardDialog extends FullScreenDialog {

    /**
     * Created in onCreate and started in show; null before the dialog is first created.
     */
    private CountdownTimer countdown;
    private String dialogTitle;
    private String cardTitle;
    private String content;
    private UserInfo friend;
    /**
     * Expiry as a date string, parsed with Joda-Time in startCountdown.
     */
    private String expiration;
    private String role;
    @BindView(R.id.title)
    protected TextView titleView;
    @BindView(R.id.card)
    protected SyncModeCardView cardView;
    @BindView(R.id.counter)
    protected TextView counterView;

    /**
     * Private so that instances come only from Builder, which stores the data before onCreate
     * reads it.
     */
    private SyncModeCardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView();
        // setData must already have run, because populate reads the stored fields.
        populate(this);
        startCountdown(expiration);
    }

    private void setupContentView() {
        setContentView(R.layout.dialog_sync_mode_card);
    }

    private void populate(Dialog dialog) {
        // Binds this dialog's annotated views to its content, so setContentView has to come first.
        ButterKnife.bind(dialog);
        titleView.setText(dialogTitle);
        cardView.setCardData(friend, cardTitle, content, role);
    }

    private void setData(String dialogTitle, String cardTitle, String content, String role, UserInfo friend,
                         String expiration) {
        this.dialogTitle = dialogTitle;
        this.cardTitle = cardTitle;
        this.content = content;
        this.role = role;
        this.friend = friend;
        this.expiration = expiration;
    }

    // Counts down from now until the expiration date, never below zero
    private void startCountdown(String expirationDate) {
        org.joda.time.DateTime now = new org.joda.time.DateTime();
        org.joda.time.DateTime expiration = new org.joda.time.DateTime(expirationDate);
        // An expiry 5000 ms ahead gives 5000. An expiry already past gives a negative span that
        // becomes zero, so the timer finishes right after start and dismisses the card.
        long timeSpan = expiration.getMillis() - now.getMillis();

        countdown = new CountdownTimer(Math.max(0, timeSpan));
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate on first display, which creates countdown, so start has to
        // come after super.show.
        super.show();
        countdown.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops ticks from updating a closed dialog and stops a late finish from
        // calling dismiss again.
        countdown.cancel();
    }

    private void dismissCard() {
        dismiss();
    }

    private void updateCounter(long timeSpanMillis) {
        counterView.setText(formatSeconds(timeSpanMillis));
    }

    private String formatSeconds(long timeSpanMillis) {
        // Rounds up to whole seconds: 4200 ms is 4.2 and shows 5, and 100 ms still shows 1.
        return String.format(Locale.US, "%d", (int) Math.ceil((float) timeSpanMillis / DateUtils.SECOND_IN_MILLIS));
    }

    private class CountdownTimer extends CountDownTimer {

        public CountdownTimer(long millisInFuture) {
            // Ticks every 300 ms, so the whole-second counter changes at most about 300 ms after a
            // second boundary.
            super(millisInFuture, 300);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateCounter(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Any dismiss listener set through the Builder is notified by this dismiss as well.
            dismissCard();
        }
    }

    public static class Builder {

        private String title;
        private String cardTitle;
        private String content;
        private UserInfo friend;
        private String expiration;
        private String role;
        private Context context;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCardTitle(String cardTitle) {
            this.cardTitle = cardTitle;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setFriend(UserInfo friend) {
            this.friend = friend;
            return this;
        }

        public Builder setExpiration(String expiration) {
            this.expiration = expiration;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setRole(String role) {
            this.role = role;
            return this;
        }

        /**
         * Copies the collected values into a new dialog, and any field never set stays null. With
         * setCancelable(false), back presses and outside taps do not close the dialog, so it
         * closes only when the timer finishes or dismiss is called.
         */
        public SyncModeCardDialog build() {
            SyncModeCardDialog syncModeCardDialog = new SyncModeCardDialog(context);
            syncModeCardDialog.setData(title, cardTitle, content, role, friend, expiration);
            syncModeCardDialog.setCancelable(false);
            syncModeCardDialog.setOnDismissListener(dismissListener);
            return syncModeCardDialog;
        }
    }

}
