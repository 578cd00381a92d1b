/*
 * A horizontal RecyclerView of color slots. setSlotList replaces the adapter with a new
 * SelectableColorAdapter over the given slots, and selections from the adapter are forwarded to
 * the ColorChangedListener if one is set. setColorSelected asks the adapter to select a slot and
 * scrolls to the returned position only when it lies outside the completely visible range.
 * Construction installs a single white slot, which keeps the board invisible until a list of two
 * or more slots arrives.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.SelectableColorAdapter;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.recycler.decoration.HorizontalSpacingDecoration;

import java.util.Arrays;
import java.util.List;

public class SelectableColorBoardView extends RecyclerView {

    /**
     * A single instance is attached to each new adapter. It reads colorChangedListener at
     * selection time, so a listener set later still receives selections.
     */
    private SelectableColorAdapter.OnColorSlotSelectedListener adapterListener = new SelectableColorAdapter.OnColorSlotSelectedListener() {
        @Override
        public void onColorSlotSelected(ColorSlot slot) {
            if (colorChangedListener != null) {
                colorChangedListener.onColorChanged(slot);
            }
        }
    };
    private SelectableColorAdapter adapter;
    private ColorChangedListener colorChangedListener;

    public SelectableColorBoardView(Context context) {
        super(context);
        initView();
    }

    public SelectableColorBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectableColorBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        ButterKnife.bind(this);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        addItemDecoration(new HorizontalSpacingDecoration(R.dimen.spacing_medium_extra, R.dimen.color_group_padding));
        // The single white slot gives adapter a value right away, so setColorSelected can be
        // called before any real slot list is set.
        setSlots(new ColorSlot(Color.WHITE));
    }

    public void setSlots(ColorSlot... slots) {
        setSlotList(Arrays.asList(slots));
    }

    public void setSlotList(List<ColorSlot> slots) {

        // Null or empty input is ignored, and the previous adapter and visibility are kept.
        if (slots == null || slots.isEmpty()) {
            return;
        }

        removeAllViews();

        // a single color leaves nothing to choose from
        if (slots.size() == 1) {
            // INVISIBLE rather than GONE keeps the board's space in the layout.
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }

        adapter = new SelectableColorAdapter(slots);
        adapter.setSelectionListener(adapterListener);
        setAdapter(adapter);
    }

    public void setColorSelected(ColorSlot slotSelected) {
        // The position returned by the adapter is passed on as is; an out-of-range value such as
        // -1 makes scrollToSlot do nothing.
        scrollToSlot(adapter.selectSlot(slotSelected));
    }

    private void scrollToSlot(int position) {

        final int itemCount = adapter.getItems().size();
        if (position < 0 || position >= itemCount) {
            return;
        }

        // Both calls return -1 when no item is completely visible. In that case a valid position
        // fails the range test and the list scrolls.
        final int firstVisible = ((LinearLayoutManager)getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        final int lastVisible = ((LinearLayoutManager)getLayoutManager()).findLastCompletelyVisibleItemPosition();

        if (position >= firstVisible && position <= lastVisible) {
            return;
        }

        // For example, with items 2 to 5 completely visible, position 7 scrolls and position 4
        // does not.
        scrollToPosition(position);
    }

    public void setColorChangedListener(ColorChangedListener colorChangedListener) {
        this.colorChangedListener = colorChangedListener;
    }

    public interface ColorChangedListener {
        void onColorChanged(ColorSlot colorSlot);
    }
}
