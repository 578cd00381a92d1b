/*
 * Shows a full-screen translucent karma popup of one of three kinds (warning, redemption or
 * penalization), each built from a preset KarmaModel and tagged with a section name. The
 * constructor sets the content view, binds views and builds a KarmaPresenterImpl over a
 * KarmaPresenter use case that carries the user id, that section and the notifications service. On
 * create, the presenter asks the dialog to showKarma, which fills the sheet and starts a
 * five-second countdown before the close button works, while onStart slides the character and
 * sheet in. A close click goes to the presenter, which fades the dialog out and calls the use
 * case.
 */
package com.drabenex.pictionary.ui.karma;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.animation.AnimatorEndListener;
import com.drabenex.pictionary.karma.presenter.KarmaPresenter;
import com.drabenex.pictionary.data.notifications.NotificationSectionBody;
import com.drabenex.pictionary.data.notifications.RemoteSeenSectionAction;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.tools.dialog.DialogShowHelper;

public class KarmaPopupDialog extends Dialog implements KarmaContract.KarmaView {

    @BindView(R.id.karma_popup_container)
    protected ConstraintLayout container;

    @BindView(R.id.sheet_karma_view)
    protected KarmaSheetView karmaSheetView;

    @BindView(R.id.character_karma) protected ImageView characterKarma;

    @BindView(R.id.close_karma_container) protected ViewGroup closeContainer;

    @BindView(R.id.close_karma_countdown) protected TextView closeCountdownNumber;

    @BindView(R.id.close_karma) protected ImageView closeCountdownCross;

    /**
     * Notified just before and just after each show call.
     */
    private DialogShowHelper tracker;

    private KarmaModel karma;
    private KarmaContract.KarmaPresenter presenter;

    /**
     * Warning kind: two item descriptions and the warning icon, with the default red title colors.
     */
    public static KarmaPopupDialog createWarningDialog(Context c) {
        KarmaModel karmaModel = new KarmaModel.Builder()
                .setCharacterRes(R.drawable.warning_report_penny)
                .setDescriptionRes(R.string.pic_report_warning)
                .setDescriptionResIds(R.string.pic_report_write_word, R.string.pic_report_obscene_drawing)
                .setTitleRes(R.string.warning)
                .setIconRes(R.drawable.warning_simbol_1)
                .build();
        return new KarmaPopupDialog(c, karmaModel, "warning_message");
    }

    /**
     * Redemption kind: no icon or item rows set, with a blue title background and yellow title
     * text.
     */
    public static KarmaPopupDialog createRedemptionDialog(Context c) {
        KarmaModel karmaModel = new KarmaModel.Builder()
                .setCharacterRes(R.drawable.good_job_report_penny)
                .setDescriptionRes(R.string.pic_report_improvement)
                .setTitleRes(R.string.good_job)
                .setTitleBackgroundRes(R.color.blue_6)
                .setTitleColorRes(R.color.yellow_6)
                .build();
        return new KarmaPopupDialog(c, karmaModel, "redemption_message");
    }

    /**
     * Penalization kind: the same icon as the warning, no item rows and the default colors.
     */
    public static KarmaPopupDialog createPenalizationDialog(Context c) {
        KarmaModel karmaModel = new KarmaModel.Builder()
                .setCharacterRes(R.drawable.punishment_report_penny)
                .setDescriptionRes(R.string.pic_report_penalty)
                .setTitleRes(R.string.pic_report_penalty_title)
                .setIconRes(R.drawable.warning_simbol_1)
                .build();
        return new KarmaPopupDialog(c, karmaModel, "penalization_message");
    }

    private KarmaPopupDialog(Context context, KarmaModel karma, String section) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Content is set and bound here rather than in onCreate, so the fields are usable before
        // the presenter first runs.
        bindViews();
        this.karma = karma;
        Context applicationContext = getContext().getApplicationContext();
        // The application context must be a PictionaryApplication; otherwise this cast throws
        // ClassCastException.
        PictionaryApplication pictionaryApp = (PictionaryApplication) applicationContext;
        presenter = new KarmaPresenterImpl(this,
                new KarmaPresenter(
                        new RemoteSeenSectionAction(
                                pictionaryApp.getUserSessionManager().getUserId(), new NotificationSectionBody(section),
                                ServiceLocator.getNotificationsService())));
        tracker = new DialogShowHelper(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so this is where showKarma fills the views and starts
        // the countdown.
        presenter.onViewReady();
    }

    private void bindViews() {
        setContentView(R.layout.karma_popup_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        tracker.beforeShow();
        super.show();
        tracker.afterShow();
    }

    @OnClick(R.id.close_karma_container) protected void onCloseClicked() {
        presenter.onCloseClicked();
    }

    @Override public void showKarma() {
        // Back presses and touches outside the popup can no longer close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        characterKarma.setImageResource(karma.getCharacterRes());
        karmaSheetView.bindKarma(karma);
        startCountdown();
    }

    // The close button only becomes clickable after a five second countdown.
    private void startCountdown() {
        // ButterKnife's click listener made the container clickable during binding, so it is
        // switched off here until the countdown ends.
        closeContainer.setClickable(false);
        closeCountdownNumber.setText(String.valueOf(5));
        ValueAnimator valueAnimator = ValueAnimator.ofInt(5, 0);
        valueAnimator.setDuration(5000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            // The int evaluator truncates. At 2500 ms the linear fraction is 0.5, which gives 2.5
            // and the label 2, so 5 shows only at the start and 0 shows during the final second.
            int value = (int) animation.getAnimatedValue();
            closeCountdownNumber.setText(value + "");
        });
        valueAnimator.addListener(new AnimatorEndListener() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Besides accepting clicks, the container swaps the countdown number for the close
                // cross.
                closeContainer.setClickable(true);
                closeCountdownNumber.setVisibility(View.INVISIBLE);
                closeCountdownCross.setVisibility(View.VISIBLE);
            }
        });
        valueAnimator.start();
    }

    @Override protected void onStart() {
        super.onStart();
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the character in from 150 px to the left and the sheet in from 150 px to the
        // right while both fade from transparent to opaque, over 400 ms.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(characterKarma, View.TRANSLATION_X, -150, 0),
                ObjectAnimator.ofFloat(characterKarma, View.ALPHA, 0, 1),
                ObjectAnimator.ofFloat(karmaSheetView, View.TRANSLATION_X, 150, 0),
                ObjectAnimator.ofFloat(karmaSheetView, View.ALPHA, 0, 1));
        animatorSet.setDuration(400);
        animatorSet.start();
    }

    @Override public void animateDismiss() {
        container.animate().alpha(0)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        // Dismisses only after the 300 ms fade completes, so the popup does not
                        // vanish mid-animation.
                        KarmaPopupDialog.this.dismiss();
                    }
                });
    }
}
