/*
 * A full-screen dialog with no title bar that plays a sound when it is created and again when it
 * is dismissed. In onStart it animates its sheet, character image, title and continue button in,
 * and a tap on continue animates them out. The entry sequence is stored in entryAnimatorSet so
 * onStop can cancel it, while the exit sequence is built fresh for each click and not stored. The
 * sparkle views play their intro when the title's entry overshoot ends and their outro when its
 * exit swell ends. When the exit sequence finishes, the dialog dismisses itself and then notifies
 * the optional ReportSentListener.
 */
package com.drabenex.pictionary.ui.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.fragment.FullScreenDialogFragment;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.view.AutoResizeTextView;
import com.drabenex.pictionary.view.SparklesAnimationView;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class ReportSentDialogFragment extends FullScreenDialogFragment {

    @BindView(R.id.report_sent_sparkles_left)
    protected SparklesAnimationView sparklesLeftAnimationView;
    @BindView(R.id.report_sent_sparkles_right)
    protected SparklesAnimationView sparklesRightAnimationView;
    @BindView(R.id.report_sent_title)
    protected AutoResizeTextView title;
    @BindView(R.id.report_sent_image)
    protected ImageView characterImage;
    @BindView(R.id.report_sent_sheet)
    protected LinearLayout reportSheet;
    @BindView(R.id.fragment_report_sent_continue)
    protected CustomFontButton continueButton;

    /**
     * Set in onCreateView and used in onDestroyView to null the bound views; binding and unbinding
     * must pair up one to one.
     */
    private Unbinder unbinder;
    /**
     * Optional; while null, nobody is told that the dialog closed after its exit animation.
     */
    private ReportSentListener listener;
    /**
     * Only the entry sequence is kept, so onStop can cancel it; it stays null until the first
     * onStart.
     */
    private AnimatorSet entryAnimatorSet;

    /**
     * Puts nothing in arguments; a caller that wants the close callback must call setListener
     * separately.
     */
    public static ReportSentDialogFragment newInstance() {
        ReportSentDialogFragment dialogFragment =
                new ReportSentDialogFragment();
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title bar and keeps whatever theme the base class reports.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.fragment_report_sent_dialog, container, false);
        // Fills the @BindView fields and wires continueClick; none of those fields may be used
        // before this runs or after onDestroyView.
        unbinder = ButterKnife.bind(this, dialogView);
        return dialogView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on every bound view field is null.
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The same sound plays again in onDismiss, so it marks both opening and closing.
        SoundPlayer.playSound(R.raw.sfx_unfollow);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start with explicit start values, so coming back to the dialog replays the
        // entry from the beginning.
        startEntryAnimations();
    }

    @Override
    public void onStop() {
        // Cancels the entry sequence before the superclass stops; the exit sequence is not held in
        // a field and is not cancelled here.
        if (entryAnimatorSet != null) {
            entryAnimatorSet.cancel();
        }
        super.onStop();
    }

    private void startEntryAnimations() {
        entryAnimatorSet = new AnimatorSet();
        AnimatorSet sparklesSet = createSparklesSetAnimator();
        AnimatorSet titleScaleInSet = createTitleScaleInAnimator();
        titleScaleInSet.setStartDelay(100);
        AnimatorSet continueScaleInSet = createContinueButtonScaleInAnimator();
        continueScaleInSet.setStartDelay(300);
        // Title and button both wait for the whole slide-in set to end and then add their own
        // delays. Example: the sheet slides from 0 to 300 ms and the character from 300 to 500 ms,
        // then bounces; the title starts 100 ms and the button 300 ms after that bounce ends.
        entryAnimatorSet.play(sparklesSet).before(titleScaleInSet).before(continueScaleInSet);
        entryAnimatorSet.start();
    }

    /**
     * Sheet and character are started together, but the character's own 300 ms delay makes it move
     * only as the 300 ms sheet slide finishes.
     */
    private AnimatorSet createSparklesSetAnimator() {
        AnimatorSet sparklesSet = new AnimatorSet();
        Animator sheetSlideAnimator = createSheetSlideAnimator();
        Animator characterSlideAnimator = createCharacterSlideAnimator();
        characterSlideAnimator.setStartDelay(300);
        sparklesSet.play(sheetSlideAnimator).with(characterSlideAnimator);
        return sparklesSet;
    }

    private Animator createSheetSlideAnimator() {
        // Moves from 500 px below its laid-out position back to rest at 0.
        Animator animator = ObjectAnimator.ofFloat(reportSheet, View.TRANSLATION_Y, 500f, 0);
        animator.setDuration(300);
        return animator;
    }

    private Animator createCharacterSlideAnimator() {
        AnimatorSet characterSet = new AnimatorSet();
        ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(characterImage, View.TRANSLATION_Y, 500f, 0);
        slideInAnimator.setDuration(200);
        // The image is made visible only when its slide starts, and at that moment it is still
        // offset 500 px down.
        slideInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                characterImage.setVisibility(View.VISIBLE);
            }
        });
        // Has no duration set, so it uses the animator default, and it leaves the image 10 px
        // below rest.
        ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(characterImage, View.TRANSLATION_Y, 0, 10);
        characterSet.play(slideInAnimator).before(bounceAnimator);
        return characterSet;
    }

    private AnimatorSet createTitleScaleInAnimator() {
        AnimatorSet scaleUpSet = new AnimatorSet();
        // Grows from half size to a 1.05 overshoot in 100 ms; settleSet then brings it back to
        // 1.0.
        scaleUpSet.play(ObjectAnimator.ofFloat(title, View.SCALE_Y, 0.5f, 1.05f)).with(ObjectAnimator.ofFloat(title, View.SCALE_X, 0.5f, 1.05f));
        scaleUpSet.setDuration(100);
        scaleUpSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                title.setVisibility(View.VISIBLE);
            }

            // The sparkles start only once the title has reached its overshoot.
            @Override
            public void onAnimationEnd(Animator animation) {
                sparklesLeftAnimationView.playIntro();
                sparklesRightAnimationView.playIntro();
            }
        });
        AnimatorSet settleSet = new AnimatorSet();
        // Single-value animators start from the current scale, so this runs from 1.05 down to 1.0.
        settleSet.play(ObjectAnimator.ofFloat(title, View.SCALE_Y, 1.0f)).with(ObjectAnimator.ofFloat(title, View.SCALE_X, 1.0f));
        settleSet.setDuration(100);
        AnimatorSet resultSet = new AnimatorSet();
        resultSet.play(scaleUpSet).before(settleSet);
        return resultSet;
    }

    private AnimatorSet createContinueButtonScaleInAnimator() {
        AnimatorSet scaleUpSet = new AnimatorSet();
        // Larger overshoot than the title: from 0.15 up to 1.15, then settled back to 1.0.
        scaleUpSet.play(ObjectAnimator.ofFloat(continueButton, View.SCALE_Y, 0.15f, 1.15f)).with(ObjectAnimator.ofFloat(continueButton, View.SCALE_X, 0.15f, 1.15f));
        scaleUpSet.setDuration(100);
        scaleUpSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                continueButton.setVisibility(View.VISIBLE);
            }
        });
        AnimatorSet settleSet = new AnimatorSet();
        settleSet.play(ObjectAnimator.ofFloat(continueButton, View.SCALE_Y, 1.0f)).with(ObjectAnimator.ofFloat(continueButton, View.SCALE_X, 1.0f));
        settleSet.setDuration(100);
        AnimatorSet resultSet = new AnimatorSet();
        resultSet.play(scaleUpSet).before(settleSet);
        return resultSet;
    }

    /**
     * The caller's listener sits on the whole exit set, so its end callback fires once, after the
     * last child ends.
     */
    private void playExitAnimations(Animator.AnimatorListener animatorListener) {
        AnimatorSet exitSet = new AnimatorSet();
        AnimatorSet continueScaleOutSet = createContinueButtonScaleOutAnimator();
        AnimatorSet titleScaleOutSet = createTitleScaleOutAnimator();
        titleScaleOutSet.setStartDelay(100);
        AnimatorSet exitAnimatorSet = createExitAnimator();
        exitAnimatorSet.setStartDelay(300);
        // Both the title scale-out and the sheet/character exit wait for the button's 200 ms
        // scale-out to end, then start 100 ms and 300 ms later.
        exitSet.play(continueScaleOutSet).before(titleScaleOutSet).before(exitAnimatorSet);
        exitSet.addListener(animatorListener);
        exitSet.start();
    }

    private AnimatorSet createContinueButtonScaleOutAnimator() {
        AnimatorSet scaleUpSet = new AnimatorSet();
        // The button swells from 1.0 to 1.15, then shrinks to 0.15 and is hidden when the shrink
        // ends.
        scaleUpSet.play(ObjectAnimator.ofFloat(continueButton, View.SCALE_Y, 1.0f, 1.15f)).with(ObjectAnimator.ofFloat(continueButton, View.SCALE_X, 1.0f, 1.15f));
        scaleUpSet.setDuration(100);
        AnimatorSet scaleDownSet = new AnimatorSet();
        scaleDownSet.play(ObjectAnimator.ofFloat(continueButton, View.SCALE_Y, 0.15f)).with(ObjectAnimator.ofFloat(continueButton, View.SCALE_X, 0.15f));
        scaleDownSet.setDuration(100);
        scaleDownSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                continueButton.setVisibility(View.INVISIBLE);
            }
        });
        AnimatorSet resultSet = new AnimatorSet();
        resultSet.play(scaleUpSet).before(scaleDownSet);
        return resultSet;
    }

    private AnimatorSet createTitleScaleOutAnimator() {
        AnimatorSet scaleUpSet = new AnimatorSet();
        scaleUpSet.play(ObjectAnimator.ofFloat(title, View.SCALE_Y, 1.0f, 1.05f)).with(ObjectAnimator.ofFloat(title, View.SCALE_X, 1.0f, 1.05f));
        scaleUpSet.setDuration(200);
        // The sparkle outros begin when the title has swelled to 1.05, before it shrinks.
        scaleUpSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                sparklesLeftAnimationView.playOutro();
                sparklesRightAnimationView.playOutro();
            }
        });
        AnimatorSet scaleDownSet = new AnimatorSet();
        scaleDownSet.play(ObjectAnimator.ofFloat(title, View.SCALE_Y, 0.5f)).with(ObjectAnimator.ofFloat(title, View.SCALE_X, 0.5f));
        scaleDownSet.setDuration(200);
        scaleDownSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The title is hidden as soon as the shrink starts, so it reaches 0.5 while
                // invisible.
                title.setVisibility(View.INVISIBLE);
            }
        });
        AnimatorSet resultSet = new AnimatorSet();
        resultSet.play(scaleUpSet).before(scaleDownSet);
        return resultSet;
    }

    private AnimatorSet createExitAnimator() {
        AnimatorSet exitSet = new AnimatorSet();
        AnimatorSet characterExitSet = createCharacterExitAnimator();
        AnimatorSet sheetExitSet = createSheetExitAnimator();
        // Character and sheet fade together, and both use default durations.
        exitSet.play(characterExitSet).with(sheetExitSet);
        return exitSet;
    }

    private AnimatorSet createCharacterExitAnimator() {
        AnimatorSet characterExitSet = new AnimatorSet();
        // The character drops 300 px while fading to transparent, while the sheet in the next
        // method moves only 100 px.
        characterExitSet.playTogether(
                ObjectAnimator.ofFloat(characterImage, View.TRANSLATION_Y, 0, 300),
                ObjectAnimator.ofFloat(characterImage, View.ALPHA, 0f));
        return characterExitSet;
    }

    private AnimatorSet createSheetExitAnimator() {
        AnimatorSet sheetExitSet = new AnimatorSet();
        sheetExitSet.playTogether(
                ObjectAnimator.ofFloat(reportSheet, View.TRANSLATION_Y, 0, 100),
                ObjectAnimator.ofFloat(reportSheet, View.ALPHA, 0f));
        return sheetExitSet;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Plays on every dismissal, including ones not started by the continue button.
        SoundPlayer.playSound(R.raw.sfx_unfollow);
        super.onDismiss(dialog);
    }

    @OnClick(R.id.fragment_report_sent_continue)
    public void continueClick() {
        // Dismissal waits for the exit sequence to end; the listener is told after dismiss()
        // returns, and only if one is set.
        playExitAnimations(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
                if (listener != null) {
                    listener.onReportSentDismissed();
                }
            }
        });
    }

    /**
     * Takes effect for any exit sequence that has not ended yet; passing null turns the callback
     * off.
     */
    public void setListener(ReportSentListener listener) {
        this.listener = listener;
    }


    public interface ReportSentListener {
        // Called once the exit animation has finished and the dialog was dismissed.
        void onReportSentDismissed();
    }
}
