/*
 * Shows an experience count, a level number and a progress bar whose width is the fraction of the
 * current level already covered. setExperience stores the count and that fraction in shared
 * fields, then either resizes the bar at once or plays a three-stage animation: a flicker, then
 * the number elongating and squashing while the bar widens, then the number shrinking back while
 * the XP label expands. Both paths read the same two fields, and the post made during construction
 * resizes the bar once layout has given the container a width.
 */
package com.drabenex.pictionary.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.animation.LayoutWidthUpdateListener;

public class ExperienceProgressBar extends FrameLayout {

    private float experienceFraction;
    private int experience;

    @BindView(R.id.experience_bar_progress)
    protected View mExperienceProgress;

    @BindView(R.id.experience_bar_progress_container)
    protected ViewGroup mExperienceContainer;

    @BindView(R.id.experience_bar_number)
    protected TextView mExperienceNumber;

    @BindView(R.id.experience_bar_text_xp)
    protected TextView mXPText;

    @BindView(R.id.experience_bar_level)
    protected TextView mLevelTextView;

    @BindDimen(R.dimen.spacing_tiny)
    int mExpGainLeftMargin;

    @BindString(R.string.xp_reward)
    String mExpGainString;

    public ExperienceProgressBar(final Context context) {
        super(context);
        initViews();
    }

    public ExperienceProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ExperienceProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor funnels through here; the layout is inflated into this view and the
     * annotated fields are bound before anything reads them.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_experience_bar, this);
        ButterKnife.bind(this);
        setForegroundGravity(Gravity.CENTER);
        experience = 0;
        experienceFraction = 0;
        // the container width is only known after layout
        post(this::updateProgressBar);
    }

    /**
     * With animate false the number and bar update at once; with true the number text changes only
     * when the first elongation ends, and the bar's end width comes from the container's current
     * width.
     */
    public void setExperience(final int experience, final int minLevelScore, final int maxLevelScore, final boolean animate) {
        this.experience = experience;
        this.experienceFraction = computeFraction(experience, minLevelScore, maxLevelScore);

        if (animate) {
            animateExperienceGain();
        }
        else {
            updateProgressBar();
        }
    }

    /**
     * Position within the level's score span, e.g. experience 150 between 100 and 300 gives 50 /
     * 200 = 0.25; experience past the maximum gives more than 1.
     */
    private float computeFraction(final int experience, final int minLevelScore, final int maxLevelScore) {
        return (float) difference(experience, minLevelScore) / (float) difference(maxLevelScore, minLevelScore);
    }

    private int difference(final int a, final int b) {
        return a - b;
    }

    public void setLevel(final int level) {
        mLevelTextView.setText(String.valueOf(level));
    }

    /**
     * Caps the fraction at 1 so the bar never grows wider than its container, e.g. 1.25 becomes 1;
     * values below 1 pass through unchanged.
     */
    private float getExperiencePercent() {
        return Math.min(experienceFraction, 1);
    }

    final void updateProgressBar() {
        mExperienceNumber.setText(String.valueOf(experience));

        ViewGroup.LayoutParams lp = mExperienceProgress.getLayoutParams();
        // For a 400-pixel container and fraction 0.25 the bar becomes 100 pixels wide; the cast
        // drops any fractional pixel.
        lp.width = (int) (mExperienceContainer.getWidth() * getExperiencePercent());

        mExperienceProgress.setLayoutParams(lp);
    }

    /**
     * Each stage is built when this runs, so the width animation starts from the bar's width at
     * that moment.
     */
    private void animateExperienceGain() {
        final AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playSequentially(
                createFlickerAnimator(),
                createProgressAnimator(),
                createEndAnimator()
        );

        animatorSet.start();
    }

    /**
     * Runs after the progress stage: the number returns from its elongated shape while the XP
     * label plays its expansion.
     */
    private Animator createEndAnimator() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                createElongateAnimator(true),
                createXpTextAnimator()
        );

        return animatorSet;
    }

    private Animator createFlickerAnimator() {
        Animator flickerAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.experience_bar_progress_flicker);
        flickerAnimator.setTarget(mExperienceProgress);

        return flickerAnimator;
    }

    private Animator createProgressAnimator() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                createNumberAnimator(),
                createWidthAnimator()
        );

        return animatorSet;
    }

    private Animator createNumberAnimator() {
        final Animator elongateAnimator = createElongateAnimator(false);
        // The number keeps showing the old value until this elongation ends, then switches to the
        // new count before the squash plays.
        elongateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(final android.animation.Animator animation) {
                super.onAnimationEnd(animation);
                mExperienceNumber.setText(String.valueOf(experience));
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playSequentially(
                elongateAnimator,
                AnimatorInflater.loadAnimator(getContext(), R.animator.experience_bar_xp_number_squash)
        );

        // Setting the target on the set reaches both child animators, including the inflated
        // squash.
        animatorSet.setTarget(mExperienceNumber);
        return animatorSet;
    }

    private Animator createXpTextAnimator() {
        Animator animator = AnimatorInflater.loadAnimator(getContext(), R.animator.experience_bar_xp_expansion);
        animator.setTarget(mXPText);

        return animator;
    }

    private Animator createElongateAnimator(final boolean isReverse) {
        Animator animator = AnimatorInflater.loadAnimator(
                getContext(),
                isReverse ? R.animator.experience_bar_xp_number_elongate_reverse : R.animator.experience_bar_xp_number_elongate
        );
        animator.setTarget(mExperienceNumber);
        return animator;
    }

    /**
     * Animates from the bar's current pixel width to the capped target width over 200 ms.
     */
    private Animator createWidthAnimator() {
        final Animator animator = createWidthValueAnimator(
                mExperienceProgress.getWidth(),
                (int) (mExperienceContainer.getWidth() * getExperiencePercent())
        );

        animator.setDuration(200);
        return animator;
    }

    private ValueAnimator createWidthValueAnimator(final int start, final int end) {
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new LayoutWidthUpdateListener(mExperienceProgress, true));

        return valueAnimator;
    }
}
