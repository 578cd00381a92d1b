/*
 * Draws a reward track made of two layered bars, four chests and a final chest, and plays the
 * animation that fills the track to a level and then advances it to the next one. resetViews hides
 * everything and creates the reached-level map, so it must run before animateProgression, which
 * reads that map. animateProgression chains three steps through end listeners. First both bars
 * sweep up from empty, and each threshold crossed pops its chest in front or back style. Then the
 * front bar moves from the threshold of level to that of nextLevel, and the next chest scales up
 * before the number is updated and the listener is told. getChestSize and getChestCenter give
 * chest geometry for levels 1 to 5 and zeros for level 0.
 */
package com.drabenex.pictionary.ui.rewards.progression;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.animation.AnimationEndListener;
import com.drabenex.pictionary.animation.AnimatorEndListener;
import com.drabenex.pictionary.view.AutoResizeTextView;
import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.List;

public class ChestsRewardProgressionView extends FrameLayout {

    @BindView(R.id.reward_progression_back_outer_bar) protected ImageView backOuterbar;
    @BindView(R.id.reward_progression_back_inner_bar) protected ImageView backInnerbar;
    @BindView(R.id.reward_progression_front_outer_bar) protected ImageView frontOuterbar;
    @BindView(R.id.reward_progression_front_inner_bar) protected ImageView frontInnerbar;

    @BindView(R.id.reward_progression_number_container) protected LinearLayout progressionNumberContainer;
    @BindView(R.id.reward_progression_number) protected AutoResizeTextView progressionNumber;
    @BindView(R.id.reward_progression_total) protected AutoResizeTextView progressionTotal;

    @BindViews({R.id.reward_progression_chest_1, R.id.reward_progression_chest_2,
            R.id.reward_progression_chest_3, R.id.reward_progression_chest_4,
            R.id.reward_progression_chest_final}) protected List<ImageView> chests;

    @BindViews({R.id.reward_progression_back_outer_circle_1, R.id.reward_progression_back_outer_circle_2,
            R.id.reward_progression_back_outer_circle_3, R.id.reward_progression_back_outer_circle_4}) protected List<ImageView> layerBackOuterCircles;

    @BindViews({R.id.reward_progression_back_inner_circle_1, R.id.reward_progression_back_inner_circle_2,
            R.id.reward_progression_back_inner_circle_3, R.id.reward_progression_back_inner_circle_4}) protected List<ImageView> layerBackInnerCircles;

    @BindViews({R.id.reward_progression_front_outer_circle_1, R.id.reward_progression_front_outer_circle_2,
            R.id.reward_progression_front_outer_circle_3, R.id.reward_progression_front_outer_circle_4,
            R.id.reward_progression_front_outer_circle_final}) protected List<ImageView> layerFrontOuterCircles;

    @BindViews({R.id.reward_progression_front_inner_circle_1, R.id.reward_progression_front_inner_circle_2,
            R.id.reward_progression_front_inner_circle_3, R.id.reward_progression_front_inner_circle_4,
            R.id.reward_progression_front_inner_circle_final}) protected List<ImageView> layerFrontInnerCircles;

    /**
     * The fraction of the bar at which level i counts as reached, indexed by level. Entries 0 to 5
     * drive updateChestStates, and any entry can serve as a front-bar target.
     */
    private final float[] progressThresholds = {
            0.0f, 0.05f, 0.35f, 0.53f, 0.8f, 0.98f, 1.0f
    };
    /**
     * For each level 0 to 5, whether its chest has already been popped during the current sweep.
     * Only resetViews creates this map.
     */
    protected SparseArray<Boolean> reachedLevels;


    public ChestsRewardProgressionView(Context context) {
        super(context);
        initView();
    }

    public ChestsRewardProgressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChestsRewardProgressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.chests_reward_progression_view, this);
        ButterKnife.bind(this);
    }

    public void setChestImages(int[] chestImages) {
        // Exactly five images are required, one per chest in list order, with the last going to
        // the final chest. Any other length throws IllegalArgumentException.
        Preconditions.checkArgument(chestImages.length == 5);

        for (ImageView chest : chests) {
            chest.setImageResource(chestImages[chests.indexOf(chest)]);
        }
    }

    public void resetViews() {
        // Raw lists let the chest lists, the circle lists and the four bars all be walked by one
        // loop. Every element is a View.
        List<List> allViews = Arrays.asList((List) chests,
                layerBackOuterCircles, layerBackInnerCircles,
                layerFrontInnerCircles, layerFrontOuterCircles,
                Arrays.asList(backOuterbar, backInnerbar, frontInnerbar, frontOuterbar));

        for (List<View> views : allViews) {
            for (View view : views) {
                view.setVisibility(View.INVISIBLE);
            }
        }
        progressionNumberContainer.setVisibility(View.INVISIBLE);
        // Scale 0 collapses both bars so the sweep in animateBarsTo starts from empty.
        setBackProgress(0);
        setFrontProgress(0);
        reachedLevels = new SparseArray<>();
        // Marks levels 0 to 5 as unreached, so each threshold pops its chest once per sweep.
        for (int i = 0; i <= 5; i++) {
            reachedLevels.append(i, false);
        }
    }

    public Point getChestSize(int level) {
        int width = 0;
        int height = 0;
        // Level 0 has no chest and yields (0, 0). Level n uses chest n - 1, so level 5 is the
        // final chest. Sizes read 0 until the views are laid out.
        if (level > 0) {
            ImageView view = chests.get(level - 1);
            width = view.getWidth();
            height = view.getHeight();
        }
        return new Point(width, height);
    }

    public Point getChestCenter(int level) {
        int x = 0;
        int y = 0;
        if (level > 0) {
            int[] p = new int[2];
            View chest = chests.get(level - 1);
            chest.getLocationInWindow(p);
            // Adds half the size to the chest's top-left corner in window coordinates. A 60 by 50
            // chest at (100, 40) gives (130, 65).
            x = p[0] + chest.getWidth() / 2;
            y = p[1] + chest.getHeight() / 2;
        }
        return new Point(x, y);
    }

    public void animateProgression(final int level, final int nextLevel,
                                   final RewardAnimableView.CompletionListener listener) {
        showProgressionNumber(level);
        // Each step starts from the end callback of the step before. The chest pop therefore
        // begins only after the front bar settles, and listener.onComplete always runs last.
        animateBarsTo(level, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateFrontBarTo(level, nextLevel, new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Level 0, or a level that did not change, has no new chest to scale up,
                        // so the step ends at once.
                        if (nextLevel != 0 && nextLevel != level) {
                            animateChestLayers(nextLevel, new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    finishStep(nextLevel, listener);
                                }
                            });
                        } else {
                            finishStep(nextLevel, listener);
                        }
                    }
                });
            }
        });
    }

    private void finishStep(int level, RewardAnimableView.CompletionListener listener) {
        setProgressionNumber(level);
        listener.onComplete();
    }

    private void showProgressionNumber(int level) {
        progressionNumber.setText(String.valueOf(level));
        // The total is fixed at five, matching the five chests.
        progressionTotal.setText("5");
        progressionNumberContainer.setVisibility(View.VISIBLE);
    }

    private void setProgressionNumber(int level) {
        progressionNumber.setText(String.valueOf(level));
    }


    private void animateBarsTo(final int level, Animator.AnimatorListener endListener) {
        showProgressBars();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(endListener);
        // Over 400 ms the back bar grows to full while the front bar stops at the threshold of
        // level. For level 2, the front bar halts at 0.35 while the back bar goes on to 1.0.
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            setBackProgress(value);
            setFrontProgress(Math.min(value, progressThresholds[level]));
            updateChestStates(value, level);
        });
        animator.setDuration(400);
        animator.start();
    }

    private void animateFrontBarTo(int fromLevel, int toLevel, final Animator.AnimatorListener endListener) {
        ValueAnimator animator = ValueAnimator.ofFloat(progressThresholds[fromLevel], progressThresholds[toLevel]);
        // The front bar waits 500 ms after the sweep, then moves from the threshold of fromLevel
        // to that of toLevel in 100 ms. When the two levels are equal the bar stays still and this
        // step only adds delay.
        animator.setStartDelay(500);
        animator.setDuration(100);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            setFrontProgress(value);
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                endListener.onAnimationEnd(animation);
            }
        });
        animator.start();
    }

    private void updateChestStates(float value, int endLevel) {
        for (int i = 0; i <= 5; i++) {
            // Each unreached level whose threshold the sweep has passed is popped once. With end
            // level 2, crossing 0.05 and 0.35 pops chests 1 and 2 in front style, and crossing
            // 0.53, 0.8 and 0.98 pops chests 3 and 4 and the final chest in back style. Level 0,
            // reached at 0.0, is marked but animates nothing.
            if (!reachedLevels.get(i) && value >= progressThresholds[i]) {
                this.reachedLevels.put(i, true);
                animateLayers(i, endLevel);
            }
        }
    }

    private void animateLayers(int animLevel, int endLevel) {
        // Levels up to endLevel get the front styling, and levels beyond it get the back styling.
        if (animLevel <= endLevel) {
            animateFrontLayers(animLevel);
        } else {
            animateBackLayers(animLevel);
        }
    }

    private void animateBackLayers(int level) {
        // The final chest has no back circles, so only the chest itself bounces.
        if (level == 5) {
            bounceViews(Arrays.asList(
                    chests.get(level - 1)));
        } else if (level >= 1 && level < 5) {
            bounceViews(Arrays.asList(
                    layerBackOuterCircles.get(level - 1),
                    layerBackInnerCircles.get(level - 1),
                    chests.get(level - 1)));
        }
    }

    private void animateFrontLayers(int level) {
        // Level 0 and the final chest are skipped here. The final chest's front circles appear
        // only through animateChestLayers.
        if (level >= 1 && level < 5) {
            bounceViews(Arrays.asList(
                    layerFrontOuterCircles.get(level - 1),
                    layerFrontInnerCircles.get(level - 1),
                    dimChest(level)));
        }
    }

    private ImageView dimChest(int level) {
        ImageView chest = chests.get(level - 1);
        // The chest is dimmed to half opacity as it is handed to the bounce, and the alpha stays
        // set after the animation ends.
        chest.setAlpha(0.5f);
        return chest;
    }

    private void animateChestLayers(int level, Animation.AnimationListener endListener) {
        // The lists are indexed before the range check, so level must be between 1 and 5 or get
        // throws.
        List<View> viewsToScale = Arrays.asList(
                layerFrontOuterCircles.get(level - 1),
                layerFrontInnerCircles.get(level - 1),
                chests.get(level - 1));

        // The final chest scales from 0.35 to 1.0. The other chests overshoot up to 1.4 and, with
        // fill-after, stay enlarged.
        if (level == 5) {
            scaleFinalViews(viewsToScale, endListener);
        } else if (level >= 1 && level < 5) {
            scaleViewsUp(viewsToScale, endListener);
        }
    }

    private void bounceViews(List<View> views) {
        // Grows the views from 0.4 to full size around their centers. The result is not chained to
        // any later step in this class.
        startViewAnimation(views,
                new ScaleAnimation(0.4f, 1.0f, 0.4f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f),
                new OvershootInterpolator(2.0f), 200, new AnimationEndListener());
    }

    private void scaleViewsUp(List<View> views, Animation.AnimationListener listener) {
        startViewAnimation(views,
                new ScaleAnimation(0.4f, 1.4f, 0.4f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f),
                new OvershootInterpolator(4.0f), 200, listener);
    }

    private void scaleFinalViews(List<View> views, Animation.AnimationListener listener) {
        startViewAnimation(views,
                new ScaleAnimation(0.35f, 1.0f, 0.35f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f),
                new OvershootInterpolator(4.0f), 200, listener);
    }

    private void startViewAnimation(List<View> views, Animation animation, Interpolator interpolator,
                                    long duration, Animation.AnimationListener listener) {
        // One Animation instance is shared by every view, so they all scale together and the
        // single listener reports their common end.
        animation.setInterpolator(interpolator);
        animation.setDuration(duration);
        // Fill-after keeps the final scale instead of snapping back. Setting VISIBLE reveals views
        // that resetViews hid, just as they start to grow.
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        for (View view : views) {
            view.setAnimation(animation);
            view.setVisibility(VISIBLE);
        }
        animation.start();
    }

    private void setBackProgress(float value) {
        // The bars show progress through horizontal scale, 0 for empty and 1 for full, applied to
        // the inner and outer layers together.
        backInnerbar.setScaleX(value);
        backOuterbar.setScaleX(value);
    }

    private void setFrontProgress(float value) {
        frontInnerbar.setScaleX(value);
        frontOuterbar.setScaleX(value);
    }

    private void showProgressBars() {
        backOuterbar.setVisibility(VISIBLE);
        backInnerbar.setVisibility(VISIBLE);
        frontOuterbar.setVisibility(VISIBLE);
        frontInnerbar.setVisibility(VISIBLE);
    }
}
