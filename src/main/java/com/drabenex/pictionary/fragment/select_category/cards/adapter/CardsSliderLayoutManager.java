/*
 * Horizontal, non-reversed linear layout for the card slider. It sends every smooth scroll through
 * one reused CardsSmoothScroller and lays out an extra card width beyond the visible area.
 */
package com.drabenex.pictionary.fragment.select_category.cards.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drabenex.pictionary.R;

public class CardsSliderLayoutManager extends LinearLayoutManager{

    private final Context context;
    private final RecyclerView.SmoothScroller smoothScroller;
    private final int cardWidth;

    /**
     * The only way to build one, since the constructor is private; orientation is always
     * HORIZONTAL and reverseLayout is always false.
     */
    public static CardsSliderLayoutManager create(Context context){
        return new CardsSliderLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
        );
    }

    private CardsSliderLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
        smoothScroller = new CardsSmoothScroller(context);
        cardWidth = context.getResources().getDimensionPixelSize(R.dimen.card_adapter_card_width);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The single scroller instance is retargeted and restarted on each call; the RecyclerView
        // and state arguments are not used.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Adds card_adapter_card_width pixels to the default extra space, so cards just past the
        // edges are laid out before they scroll into view.
        return super.getExtraLayoutSpace(state) + cardWidth;
    }

}
