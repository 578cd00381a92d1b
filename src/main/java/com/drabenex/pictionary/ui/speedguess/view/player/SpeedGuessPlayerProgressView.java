/*
 * Draws one player's speed-guess progress as an avatar, a row of equal segments and an animated
 * counter. Styling is read from XML attributes at construction and pushed onto the wrapper views
 * and the counter. setSegmentCount must run before any segment call, because it builds the array
 * that markSegmentGuessed, markSegmentMissed and highlightSegment index into. A highlight starts a
 * pulsing animation kept in currentAnimator, which is cancelled when a segment is marked or the
 * view leaves the window.
 */
package com.drabenex.pictionary.ui.speedguess.view.player;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.view.AvatarView;
import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.view.animation.SpeedGuessAnimations;

public class SpeedGuessPlayerProgressView extends ConstraintLayout {

    @BindView(R.id.progression_container)
    protected LinearLayout progressionContainer;

    @BindView(R.id.player_avatar)
    protected AvatarView avatarView;

    @BindView(R.id.progression_wrapper)
    protected View progressionWrapperView;

    @BindView(R.id.player_avatar_top_image)
    protected ImageView avatarTopImage;

    @BindView(R.id.player_avatar_wrapper)
    protected View avatarWrapper;

    @BindView(R.id.counter_view)
    protected SpeedGuessPlayerProgressCounterView counterView;

    /**
     * Null until setSegmentCount runs; valid indices go from 0 to segmentCount - 1, and any other
     * index throws.
     */
    private View[] progressSegments;
    private int segmentCount;

    /**
     * When the view is built without attributes these stay null or 0, so applyStyleAttributes
     * clears the backgrounds and sets zero padding.
     */
    private Drawable progressionBackground;
    private Drawable avatarBackground;
    private Drawable counterBackground;
    private Drawable counterTextBackground;

    private int segmentGap;

    private int counterPaddingBottom;
    private int counterPaddingTop;
    private int counterPaddingLeft;

    /**
     * The pulse on the segment last passed to highlightSegment.
     */
    private Animator currentAnimator;

    public SpeedGuessPlayerProgressView(Context context) {
        super(context);
        initView(context, null);
    }

    public SpeedGuessPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SpeedGuessPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_speed_guess_player_progress, this);
        ButterKnife.bind(this);

        // Both steps follow ButterKnife.bind, since applyStyleAttributes writes into the bound
        // views.
        readStyleAttributes(context, attrs);
        applyStyleAttributes();

    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AppIds.ColorableProgressBarStyleable.SpeedGuessPlayerProgressView, 0, 0);

            // The numbers are positions in the styleable array passed above, not attribute ids, so
            // reordering that array means changing these indices too.
            progressionBackground = typedArray.getDrawable(1);
            avatarBackground = typedArray.getDrawable(0);
            segmentGap = typedArray.getDimensionPixelSize(7, 0);
            counterBackground = typedArray.getDrawable(2);
            counterTextBackground = typedArray.getDrawable(3);
            counterPaddingBottom = typedArray.getDimensionPixelSize(4, 0);
            counterPaddingTop = typedArray.getDimensionPixelSize(6, 0);
            counterPaddingLeft = typedArray.getDimensionPixelSize(5, 0);

            typedArray.recycle();
        }
    }

    private void applyStyleAttributes() {
        progressionWrapperView.setBackground(progressionBackground);
        avatarWrapper.setBackground(avatarBackground);
        counterView.setViewBackground(counterBackground);
        counterView.setCounterBackground(counterTextBackground);
        // Right padding is always 0; only left, top and bottom come from attributes.
        counterView.setCounterPadding(counterPaddingLeft, counterPaddingTop, 0, counterPaddingBottom);
        // The avatar background drawable is also shown as the image on top of the avatar.
        avatarTopImage.setImageDrawable(avatarBackground);
    }

    public void setAvatar(BasicUser user) {
        avatarView.setUser(user);
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
        // Each segment has weight 1, so with a weight sum equal to the count each gets an equal
        // share; for example, 4 segments take a quarter each of the space left after the gaps.
        progressionContainer.setWeightSum(segmentCount);
        // The rotation is absolute, so repeated calls leave it at 180 degrees; it flips the row so
        // the first child is drawn at the far end.
        progressionContainer.setRotation(180);
        createSegments();
    }

    private void createSegments() {
        // Calling this again replaces every segment, so any guessed, missed or highlighted state
        // is lost.
        progressSegments = new View[segmentCount];

        progressionContainer.removeAllViews();

        // The container is rotated, so segments are indexed from the last added one
        for (int segmentIndex = 0; segmentIndex < segmentCount; segmentIndex++) {
            View segmentView = createSegmentView();
            progressionContainer.addView(segmentView);
            // With 3 segments, the first child goes to index 2 and the third child to index 0.
            progressSegments[segmentCount - segmentIndex - 1] = segmentView;
        }
    }

    private View createSegmentView() {
        View segmentView = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Under the 180-degree rotation, this left margin appears on each segment's right side.
        layoutParams.leftMargin += segmentGap;
        segmentView.setLayoutParams(layoutParams);
        return segmentView;
    }

    public void markSegmentGuessed(int segmentIndex) {
        // Stops any pulse first, so a segment that was highlighted stops pulsing once it is
        // marked.
        cancelHighlight();
        View segmentView = progressSegments[segmentIndex];
        segmentView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_speed_guess_progress_guessed));
    }

    public void setCounterValue(int value) {
        counterView.animateCounter(value);
    }

    public void markSegmentMissed(int segmentIndex) {
        cancelHighlight();
        View segmentView = progressSegments[segmentIndex];
        segmentView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_speed_guess_progress_missed));
    }

    public void highlightSegment(int segmentIndex) {
        View segmentView = progressSegments[segmentIndex];
        segmentView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_speed_guess_progress_current));

        // currentAnimator now points to this pulse, so a later mark or detach cancels it.
        currentAnimator = SpeedGuessAnimations.pulseAlpha(segmentView);
        currentAnimator.start();
    }

    private void cancelHighlight() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running pulse once the view leaves the window.
        cancelHighlight();
    }
}
