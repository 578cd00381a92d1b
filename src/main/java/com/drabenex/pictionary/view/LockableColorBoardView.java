/*
 * A horizontally scrolling strip of color slots, with previous and next arrows that page through
 * it. setup inflates the layout, binds the recycler and arrows, and hands the recycler to a
 * RecyclerScrollHelper. Arrow clicks and horizontal swipes both go through onPreviousPressed and
 * onNextPressed, which scroll one page and toggle arrow visibility. setColorSlots supplies the
 * data through a new adapter on each call.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.LockeableColorSlotAdapter;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.recycler.RecyclerScrollHelper;
import com.drabenex.pictionary.recycler.decoration.HorizontalSpacingDecoration;

import java.util.List;

public class LockableColorBoardView extends LinearLayout {

    @BindView(R.id.view_lockeable_color_board_recycler)
    protected RecyclerView mColorSlotRecyclerView;
    @BindView(R.id.lockeable_color_board_left_arrow)
    protected View mPrevious;
    @BindView(R.id.lockeable_color_board_right_arrow)
    protected View mNext;

    private LinearLayoutManager layoutManager;
    private LockeableColorSlotAdapter colorBoardAdapter;
    private RecyclerScrollHelper pageScroller;

    /**
     * Only the attribute constructors call setup. An instance built through this one has no
     * inflated children, bound views or page scroller.
     */
    public LockableColorBoardView(Context context) {
        super(context);
    }

    public LockableColorBoardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setup();
    }

    public LockableColorBoardView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setup();
    }

    private void setup() {
        inflate(getContext(), R.layout.view_lockeable_color_board, this);
        ButterKnife.bind(this);
        // Horizontal and not reversed, so paging forward means scrolling right.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mColorSlotRecyclerView.setLayoutManager(layoutManager);
        // The custom touch listener replaces drag scrolling with whole-page jumps.
        mColorSlotRecyclerView.setOnTouchListener(getPageScrollListener());
        mColorSlotRecyclerView.addItemDecoration(new HorizontalSpacingDecoration(R.dimen.spacing_small_more, R.dimen.spacing_empty));
        pageScroller = new RecyclerScrollHelper();
        pageScroller.setRecyclerView(mColorSlotRecyclerView);
    }

    public void setColorSlots(@NonNull List<ColorSlot> colorList, @NonNull List<ColorSlot> selectedColors) {
        // Existing item views are removed before the new adapter replaces the old one; both lists
        // go straight to the adapter.
        mColorSlotRecyclerView.removeAllViews();
        colorBoardAdapter = new LockeableColorSlotAdapter(colorList, selectedColors);
        mColorSlotRecyclerView.setAdapter(colorBoardAdapter);
    }

    @OnClick(R.id.lockeable_color_board_left_arrow)
    public void onPreviousPressed() {
        // Scrolls first and then checks for a previous page, so the arrow hides as soon as the
        // first page is reached. Moving back always leaves a page ahead, so the next arrow is
        // shown.
        pageScroller.scrollBackward();
        if (!pageScroller.hasPreviousPage()) {
            mPrevious.setVisibility(View.INVISIBLE);
        }
        mNext.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.lockeable_color_board_right_arrow)
    public void onNextPressed() {
        // Mirror of onPreviousPressed: hides the next arrow at the last page and always shows the
        // previous arrow.
        pageScroller.scrollForward();
        if (!pageScroller.hasNextPage()) {
            mNext.setVisibility(View.INVISIBLE);
        }
        mPrevious.setVisibility(View.VISIBLE);
    }

    /**
     * Each call returns a new listener with its own start position. The gesture is judged only by
     * where the finger lifts relative to where it went down. Lifting to the right pages back,
     * lifting to the left pages forward, and the same x does nothing. Example: down at 200 and up
     * at 120 calls onNextPressed.
     */
    public OnTouchListener getPageScrollListener() {
        return new OnTouchListener() {
            public float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on down keeps the rest of the gesture coming to this
                    // listener.
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        return true;

                    // A cancelled gesture counts as a lift, so an interrupted swipe still pages.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (event.getX() > downX) {
                            onPreviousPressed();
                        } else if (event.getX() < downX) {
                            onNextPressed();
                        }
                        return true;
                }

                // Other actions, such as moves, are not consumed and reach the recycler's own
                // handling.
                return false;
            }

        };
    }
}
