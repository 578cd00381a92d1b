/*
 * Draws a seven-slot prize wheel and runs its spin. setPrizes lays each prize view on a circle
 * inside a rotating container once the container's width is known, and maps prize ids to slot
 * indexes. startSpin repeats full turns until spinToPrize names a target; then a landing animation
 * turns the wheel to that slot and runs the spin-end action. Rotations are view animations
 * measured from slot 3, with currentIndex carrying the position between them, and two
 * SpinButtonInterpolators tick the pick view as slots pass.
 */
package com.drabenex.pictionary.bonusroulette.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.LongSparseArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.utils.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

public class BonusRouletteView extends ConstraintLayout {

    private int currentIndex = 3;
    private int halfRadius;
    private float radius;
    private float prizeRadius;

    private int targetIndex;
    private boolean spinPending;
    private boolean hasTarget;

    private List<BonusRoulettePrize> prizes;
    private SpinButtonInterpolator targetInterpolator;
    private SpinButtonInterpolator spinInterpolator;

    private View pickView;
    private LongSparseArray<Integer> prizeIndexes;
    private List<BonusRoulettePrizeView> prizeViews;
    private FrameLayout rouletteContainer;

    private Runnable spinEndAction;

    public BonusRouletteView(Context context) {
        super(context);
        initView();
    }

    public BonusRouletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Prize positions depend on the container width, so a changed layout rebuilds every prize
        // view.
        if (changed && prizes != null) setPrizes(prizes);
    }

    public void setPrizes(List<BonusRoulettePrize> prizes) {
        this.prizes = prizes;
        removePrizeViews();
        resetContainer();
        // Posted so that dimensions are read after the layout requested by resetContainer, when
        // the container width is known.
        rouletteContainer.post(() -> {
            computeDimensions(prizes);
            registerPrizeIndexes(prizes);
        });
    }

    private void removePrizeViews() {
        prizeIndexes.clear();
        Stream.of(prizeViews).forEach(PrizeViewRemover.create(rouletteContainer));
        prizeViews.clear();
    }

    /**
     * Each call runs a 300 ms full turn. onSpinEnd chains another one until spinToPrize has set a
     * target, then lands on it instead.
     */
    public void startSpin() {
        prepareSpin();
        Animation spinAnimation = createSpinAnimation(360, 300, getSpinInterpolator());
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onSpinEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rouletteContainer.startAnimation(spinAnimation);
    }

    public void setSpinEndAction(Runnable spinEndAction) {
        this.spinEndAction = spinEndAction;
    }

    public void spinToPrize(long prizeId) {
        if (prizeIndexes == null) {
            return;
        }
        int targetIndex = prizeIndexes.get(prizeId);
        // Accepts indexes 0 to 7 and throws IllegalArgumentException otherwise. The target is used
        // at the next end of a running spin.
        assertValidIndex(targetIndex);
        this.targetIndex = targetIndex;
        hasTarget = true;
    }

    private void onSpinEnd() {
        // A pending target wins; otherwise spinning continues unless spinPending is set, in which
        // case the flag is cleared and the wheel stops.
        if (hasTarget) {
            animateToIndex(targetIndex);
        } else if (!spinPending) {
            startSpin();
        } else {
            clearSpinPending();
        }
    }

    private void clearSpinPending() {
        spinPending = false;
    }

    private void prepareSpin() {
        SoundPlayer.playLiftSound();
    }

    private void animateToIndex(int lastIndex) {
        hasTarget = false;
        // From slot 3 to slot 0 with baseSpeed 1: three slots are 154.29°, plus one extra turn
        // gives 514.29° over 1428 ms, and the pick interval is 1428 / 7 = 204 ms.
        float baseSpeed = getBaseSpeed();
        float degreesAngle = computeTargetAngle(currentIndex, lastIndex, baseSpeed);
        long duration = angleToMillis(degreesAngle);
        Animation target = createSpinAnimation(degreesAngle, duration,
                getTargetInterpolator(computeDuration(baseSpeed, duration), degreesAngle));
        target.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SoundPlayer.playWheelSound();
                // setSpinEndAction must be called before a landing finishes, since the action runs
                // without a null check.
                spinEndAction.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rouletteContainer.startAnimation(target);
        // Updated as the landing starts, not when it ends, so the next animation's offset already
        // counts from the target slot.
        currentIndex = lastIndex;
    }

    private void computeDimensions(List<BonusRoulettePrize> prizes) {
        // Radius is half the container width, and the centre is taken as (radius, radius), which
        // is the middle only for a square container. Prize views are half a radius wide and sit
        // 0.52 radius from the centre.
        radius = getHalfWidth();
        halfRadius = (int) (radius / 2);
        prizeRadius = radius * 0.52f;
        addPrizeViews(prizes);
    }

    private int getHalfWidth() {
        return rouletteContainer.getWidth() / 2;
    }

    private void addPrizeViews(List<BonusRoulettePrize> prizes) {
        // Reads list positions 0 to 6 into slots 1 to 7. Fewer than seven prizes throws
        // IndexOutOfBoundsException, and extra prizes get no view.
        for (int ii = 0; ii < 7; ii++) {
            BonusRoulettePrizeView prizeView = createPrizeView(prizes.get(ii));
            prizeViews.add(prizeView);
            placePrizeView(offsetIndex(ii), prizeView);
        }
    }

    // Maps each prize id to its slot, counting from the end of the list.
    private void registerPrizeIndexes(List<BonusRoulettePrize> prizes) {
        for (int ii = prizes.size() - 1; ii >= 0; ii--) {
            // With seven prizes, list position 0 maps to index 6 and position 6 to index 0.
            prizeIndexes.put(prizes.get(ii).getId(), (prizes.size() - 1) - ii);
        }
    }

    private void resetContainer() {
        // Base rotation of 90°; the continuous spin's interpolator reads it back when setting its
        // tick rate.
        rouletteContainer.setRotation(90f);
        rouletteContainer.requestLayout();
    }

    private BonusRoulettePrizeView createPrizeView(BonusRoulettePrize prize) {
        BonusRoulettePrizeView view = new BonusRoulettePrizeView(getContext());
        view.setGravity(Gravity.CENTER);
        view.bind(prize);
        return view;
    }

    private void placePrizeView(int index, BonusRoulettePrizeView view) {
        float indexAngle = computeRotation(index);
        // For a 400 px container (radius 200, view size 100, prize radius 104), slot 1 at -25.71°
        // gives about (93.7, -45.1). Centring moves it to (293.7, 154.9), and subtracting half the
        // view size gives (243.7, 104.9).
        PointF position = computePrizePosition(indexAngle);
        view.setX(position.x);
        view.setY(position.y);
        // Adding 90° turns each view so its top edge points away from the centre.
        view.setRotation(indexAngle + 90);
        rouletteContainer.addView(view, halfRadius, halfRadius);
    }

    private PointF computePrizePosition(float angleDegrees) {
        PointF point = polarToCartesian(prizeRadius, angleDegrees);
        moveToCenter(point);
        adjustForPrizeSize(point);
        return point;
    }

    private void moveToCenter(PointF point) {
        point.offset(radius, radius);
    }

    private void adjustForPrizeSize(PointF point) {
        point.offset(-halfRadius / 2, -halfRadius / 2);
    }

    private PointF polarToCartesian(float radius, float angle) {
        return new PointF((float) Math.cos(Math.toRadians(angle)) * radius,
                radius * (float) Math.sin(Math.toRadians(angle)));
    }

    private Animation createSpinAnimation(float angle, long duration, Interpolator interpolator) {
        // Adds the offset of currentIndex from slot 3 to the end angle. Slot distances add up
        // modulo seven, so a landing ends at the same wheel angle as angleBetween(3, target).
        float indexDelta = angleBetween(3, currentIndex);
        float totalDegrees = angle + indexDelta;
        // Rotates from 0° about the container centre, on top of its 90° rotation; fillAfter keeps
        // the end angle shown after it finishes.
        Animation spinAnimation = new RotateAnimation(0f, totalDegrees,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(duration);
        spinAnimation.setInterpolator(interpolator);
        spinAnimation.setFillAfter(true);
        return spinAnimation;
    }

    private float computeTargetAngle(int startIndex, int endIndex, float baseSpeed) {
        return angleBetween(startIndex, endIndex) + toDegrees(baseSpeed);
    }

    private Function<Float, Float> easeOutCubic() {
        return (t) -> (float) (1.0 - Math.pow(1.0 - t, 3.0));
    }

    private void assertValidIndex(long index) {
        com.google.common.base.Preconditions.checkArgument(index >= 0);
        com.google.common.base.Preconditions.checkArgument(index < offsetIndex(7));
    }

    // Each of the seven slots spans 360 / 7 degrees.
    private float angleBetween(int start, int target) {
        return circularDistance(start, target) * 51.42857f;
    }

    /**
     * Counts slots from start back to end around seven: 3 to 1 is 2, 3 to 5 is 7 - 2 = 5, and
     * equal indexes give 0.
     */
    private float circularDistance(int start, int end) {
        return start >= end
                ? absoluteDistance(start, end)
                : 7 - absoluteDistance(start, end);
    }

    private long absoluteDistance(int start, long end) {
        return Math.abs(end - start);
    }

    private Interpolator getSpinInterpolator() {
        if (spinInterpolator == null) {
            spinInterpolator =
                    new SpinButtonInterpolator(pickView, 85, Float::valueOf);
        }
        // With the container at 90° the distance is 450°, so the pick ticks after each 51.43 / 450
        // ≈ 0.114 of progress, limited to one tick per 85 ms.
        spinInterpolator.setSpeed(rouletteContainer.getRotation() + 360, 51.42857f);
        return spinInterpolator;
    }

    private SpinButtonInterpolator getTargetInterpolator(long duration, float totalDegrees) {
        // Built once, so its tick interval comes from the first landing's duration. Later landings
        // only reset the speed, which gives one tick per slot of eased progress.
        if (targetInterpolator == null) {
            targetInterpolator =
                    new SpinButtonInterpolator(pickView, duration, easeOutCubic());
        }
        targetInterpolator.setSpeed(totalDegrees, 51.42857f);
        return targetInterpolator;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bonus_roulette, this, true);
        rouletteContainer = (FrameLayout) findViewById(R.id.roulette_container);
        pickView = findViewById(R.id.roulette_pick);
        prizeIndexes = new LongSparseArray<>();
        prizeViews = new ArrayList<>();
    }

    private long computeDuration(float baseSpeed, long millis) {
        return (long) (millis / baseSpeed / 7.0f);
    }

    // Angle of the middle of a slot, measured counterclockwise.
    private float computeRotation(int index) {
        // Slot 1 is centred at -25.71° and slot 7 at -334.29°, one 51.43° step apart each.
        return -1 * ((index * 51.42857f) - 25.714285f);
    }

    private int offsetIndex(int i) {
        return i + 1;
    }

    private long angleToMillis(float angle) {
        return (long) (angle / 360 * 1000);
    }

    private float toDegrees(float v) {
        return v * 360;
    }

    private float getBaseSpeed() {
        return 1;
    }

}
