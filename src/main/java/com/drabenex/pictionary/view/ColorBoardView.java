/*
 * A horizontal list of color slots built on a RecyclerView, whose adapter is replaced on each
 * setColors call.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.drabenex.pictionary.adapter.ColorSlotAdapter;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;

import java.util.List;

public class ColorBoardView  extends RecyclerView{

    private ColorSlotAdapter adapter;

    public ColorBoardView(Context context) {
        super(context);
        setupLayout();
    }

    public ColorBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    public ColorBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLayout();
    }


    private void setupLayout() {
        // Every constructor sets this layout manager, so items are laid out in one horizontal,
        // non-reversed row before any adapter arrives.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setColors(List<ColorSlot> colorSlots) {
        // Child views from the old adapter are removed before a new adapter over the given list is
        // set.
        removeAllViews();
        adapter = new ColorSlotAdapter(colorSlots);
        setAdapter(adapter);
    }

}
