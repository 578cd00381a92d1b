/*
 * A RelativeLayout that watches every touch event and, while a registered dismiss view is visible,
 * consumes any touch that falls outside that view's on-screen rectangle and reports it to an
 * outside listener, so the children never receive it. All other touches dispatch normally. A no-op
 * listener is installed by default.
 */
package com.drabenex.pictionary.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class DismissViewGroup extends RelativeLayout {

    private View dismissView;
    private OutsideListener outsideListener = getDummyListener();

    public DismissViewGroup(Context context) {
        super(context);
    }

    public DismissViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DismissViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public DismissViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs for each MotionEvent, not once per gesture, so moves and the final up
        // that land outside trigger the listener as well.
        if (dismissView != null && isDismissViewVisible() && isTouchOutside(ev)) {
            outsideListener.onOutsideTouch(dismissView);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isDismissViewVisible() {
        return dismissView.getVisibility() == View.VISIBLE;
    }

    private boolean isTouchOutside(MotionEvent ev) {
        Rect outRect = new Rect();
        // The view's visible rectangle in screen coordinates is compared with the raw screen
        // position of the touch, so both use the same coordinate space.
        dismissView.getGlobalVisibleRect(outRect);
        return isDismissViewVisible() && !outRect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    public void setViewDismiss(View view) {
        dismissView = view;
    }

    /**
     * The listener has to be non-null, because dispatchTouchEvent calls it without a check.
     */
    public void setOutSideListener(OutsideListener outsideListener) {
        this.outsideListener = outsideListener;
    }

    public OutsideListener getDummyListener() {
        return new OutsideListener() {
            @Override
            public void onOutsideTouch(View dismissView) {
            }
        };
    }

    public interface OutsideListener {
        void onOutsideTouch(View dismissView);
    }
}
