/*
 * ButterKnife binding for LockableColorBoardView. It fills the recycler and both arrow fields, and
 * wires each arrow's click to the matching page handler. It keeps its own references to the
 * arrows, so unbind can detach the click listeners after the target fields are cleared.
 */
package com.drabenex.pictionary.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class LockableColorBoardView_ViewBinding implements Unbinder {
    private LockableColorBoardView target;

    /**
     * Held here rather than read from the target, because unbind nulls the target fields before
     * removing the listeners.
     */
    private View previousArrow;
    private View nextArrow;

    @UiThread
    public LockableColorBoardView_ViewBinding(final LockableColorBoardView target, View source) {
        this.target = target;

        target.mColorSlotRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_lockeable_color_board_recycler, "field 'mColorSlotRecyclerView'", RecyclerView.class);

        View view;
        // findRequiredView throws with this description if the id is absent from the inflated
        // layout.
        view = Utils.findRequiredView(source, R.id.lockeable_color_board_left_arrow, "field 'mPrevious' and method 'onPreviousPressed'");
        target.mPrevious = view;
        previousArrow = view;
        // The debouncing listener filters rapid repeated clicks, so one tap pages at most once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousPressed();
            }
        });

        view = Utils.findRequiredView(source, R.id.lockeable_color_board_right_arrow, "field 'mNext' and method 'onNextPressed'");
        target.mNext = view;
        nextArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextPressed();
            }
        });
    }

    @Override
    public void unbind() {
        LockableColorBoardView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.mColorSlotRecyclerView = null;
        target.mPrevious = null;
        target.mNext = null;

        // Removing the listeners drops the anonymous classes that hold the target view.
        previousArrow.setOnClickListener(null);
        previousArrow = null;

        nextArrow.setOnClickListener(null);
        nextArrow = null;
    }
}
