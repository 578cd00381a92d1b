/*
 * Layout that keeps registered hole views and drawers and routes touches to the hole under the
 * finger. A press picks the smallest registered hole containing the point; later events are
 * shifted into that hole's coordinates and forwarded, and a release within 200 pixels of the press
 * that the hole handles is reported to the listener as a tap. Each draw pass runs every drawer,
 * and a 16 ms timer keeps redrawing while animating is set. Animation views can be mirrored as
 * overlay children once laid out.
 */
package com.drabenex.pictionary.view.holeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import com.drabenex.pictionary.view.CompoundAnimationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HoleView extends RelativeLayout implements HoleTarget {

    public interface HoleEventsListener {

        void onHoleTapped();

    }

    /**
     * Press coordinates from ACTION_DOWN in this view's coordinates, read before the event is
     * shifted for the hole.
     */
    private float downX;
    private float downY;

    private CountDownTimer animationTimer;
    private List<HoleDrawer> drawables;
    private List<View> holes;
    /**
     * Hole chosen at ACTION_DOWN; it receives the rest of the gesture and is cleared on ACTION_UP.
     */
    private View touchedHole;
    private Canvas canvas;
    private HolePaint paint;
    private Transformation transformation;
    private boolean animating;
    private int[] location;
    private HoleEventsListener listener;
    private Bitmap scratchBitmap;

    public HoleView(Context context) {
        super(context);
        initialize();
    }

    public HoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        useSoftwareLayer();
        paint = new HolePaint();
        drawables = new ArrayList<>();
        holes = new ArrayList<>();
        transformation = new Transformation();
        location = new int[2];
        scratchBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
        setClickable(true);
    }

    private void useSoftwareLayer() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event normally first; the forwarding below is extra and the method
        // always returns true, so this view consumes every event.
        super.dispatchTouchEvent(ev);

        // getAction is not masked, so pointer-down and pointer-up of extra fingers fall into the
        // default branch and are simply forwarded.
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                touchedHole = findTouchedHole(ev);
                if (touchedHole != null) {
                    dispatchToHole(ev);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Read before dispatchToHole shifts the event, so they are in the same coordinates
                // as downX and downY.
                float lastX = ev.getX();
                float lastY = ev.getY();

                // The release is forwarded only when a hole was pressed and the finger moved at
                // most 200 pixels each way; the listener hears of a tap only if the hole also
                // handled it.
                if (touchedHole != null && isWithinTapRange(downX, lastX, downY, lastY)) {
                    if (dispatchToHole(ev)) {
                        notifyHoleTapped();
                    }
                }

                // Cleared on every release so the next gesture starts without a hole.
                touchedHole = null;
                break;

            default:
                if (touchedHole != null) {
                    dispatchToHole(ev);
                }
                break;
        }
        return true;
    }

    /**
     * Both axes must move at most 200 pixels; press (10,10) and release (150,250) gives dy = 240,
     * so not a tap.
     */
    private boolean isWithinTapRange(final float firstX, final float lastX, final float firstY, final float lastY) {
        final float dx = Math.abs(firstX - lastX);
        final float dy = Math.abs(firstY - lastY);
        return !(dx > 200 || dy > 200);
    }

    private boolean dispatchToHole(MotionEvent event) {
        // Example: a hole at window (50,80) with this view at (0,0) shifts the event by (-50,-80),
        // so a point at (60,90) here becomes (10,10) inside the hole.
        int[] location = new int[2];
        touchedHole.getLocationInWindow(location);
        int[] ownLocation = new int[2];
        getLocationInWindow(ownLocation);
        // offsetLocation changes this event object itself, and the shift is made by the hole's
        // position relative to this view.
        event.offsetLocation(ownLocation[0] - location[0], ownLocation[1] - location[1]);
        return touchedHole.dispatchTouchEvent(event);
    }

    public void setHoleEventsListener(HoleEventsListener listener) {
        this.listener = listener;
    }

    private void notifyHoleTapped() {
        if (listener != null) listener.onHoleTapped();
    }

    /**
     * Returns the first hole whose window rectangle contains the raw touch point, or null; after
     * sorting, a 20x20 hole nested in a 100x100 one wins for touches inside it.
     */
    private View findTouchedHole(MotionEvent event) {
        sortHoles();
        Rect rect = new Rect();
        int[] location = new int[2];

        for (View hole : holes) {
            hole.getLocationInWindow(location);
            rect.set(location[0], location[1], location[0] + hole.getWidth(), location[1] + hole.getHeight());
            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return hole;
            }
        }
        return null;
    }

    /**
     * Set once the holes have been sorted; later calls skip sorting.
     */
    boolean sorted = false;

    private void sortHoles() {
        if (!sorted) {
            final int[] location = new int[2];
            final Rect firstRect = new Rect();
            final Rect secondRect = new Rect();

            // Holes nested inside other holes are ordered first so they win the hit test
            Collections.sort(holes, new Comparator() {
                @Override
                public int compare(Object o, Object o1) {
                    return compareViews((View) o, (View) o1);
                }

                public int compareViews(View viewA, View viewB) {
                    viewA.getLocationInWindow(location);
                    firstRect.set(location[0], location[1], location[0] + viewA.getWidth(), location[1] + viewA.getHeight());
                    viewB.getLocationInWindow(location);
                    secondRect.set(location[0], location[1], location[0] + viewB.getWidth(), location[1] + viewB.getHeight());
                    // Smaller rectangles sort first, so a containing rectangle sorts after the one
                    // it contains. Pairs of equal area keep their order, because
                    // Collections.sort is stable.
                    return Integer.compare(firstRect.width() * firstRect.height(),
                            secondRect.width() * secondRect.height());
                }

            });
            sorted = true;
        }
    }

    /**
     * True starts one timer with an effectively endless duration that invalidates every 16 ms,
     * reusing a running one; false cancels and drops it, so a later true starts fresh.
     */
    public void setAnimating(boolean animating) {
        this.animating = animating;
        if (animating) {
            if (animationTimer == null) {
                animationTimer = new CountDownTimer(Long.MAX_VALUE, 16 /* ms */) {

                    @Override
                    public void onTick(long l) {
                        invalidate();
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                animationTimer.start();
            }
        } else {
            if (animationTimer != null) {
                animationTimer.cancel();
                animationTimer = null;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it no longer invalidates a detached view.
        setAnimating(false);
        super.onDetachedFromWindow();
    }

    public void addHole(View hole) {
        holes.add(hole);
    }

    public void addDrawable(HoleDrawer drawable) {
        drawables.add(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // animating is reset before the drawers run, so after the loop the timer stays on only if
        // it was set back to true during drawing; otherwise it is cancelled.
        animating = false;
        for (HoleDrawer drawable : drawables) {
            drawable.draw(HoleView.this);
        }
        setAnimating(animating);
    }

    /**
     * Waits for the animation view's next global layout, when its measured size and window
     * position are known, then adds a matching overlay child once and removes the listener.
     */
    public void addAnimationView(final CompoundAnimationView animationView) {
        ViewTreeObserver viewTreeObserver = animationView.getViewTreeObserver();
        final ViewTreeObserver observer = viewTreeObserver;

        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                CompoundAnimationView overlay = createOverlayView(animationView);
                copyLayout(overlay, animationView);

                addView(overlay);
                removeLayoutListener(observer, this);
            }
        });
    }

    private CompoundAnimationView createOverlayView(CompoundAnimationView animationView) {
        CompoundAnimationView overlay = new CompoundAnimationView(animationView.getContext());
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(animationView.getMeasuredWidth(), animationView.getMeasuredHeight());
        overlay.setLayoutParams(params);

        return overlay;
    }

    /**
     * Places the overlay at the animation view's window position minus this view's, e.g. (300,500)
     * and (0,100) give (300,400), then starts the same named animation with auto scale on.
     */
    private void copyLayout(CompoundAnimationView overlay, CompoundAnimationView animationView) {
        int[] location = new int[2];
        animationView.getLocationInWindow(location);
        int[] ownLocation = new int[2];
        getLocationInWindow(ownLocation);

        overlay.setX(location[0] - ownLocation[0]);
        overlay.setY(location[1] - ownLocation[1]);
        overlay.setAutoScale(true);
        overlay.setAnimationName(animationView.getAnimationName());
        overlay.setAnimating(true);
    }

    private void removeLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        observer.removeOnGlobalLayoutListener(layoutListener);
    }

}
