/*
 * Supplies step results to the result rows, inflating one row layout per item. Each row receives
 * its position and a shared visible count, which starts at 5 and is set by setVisibleCount to at
 * most the item count.
 */
package com.drabenex.pictionary.ui.speedguess.result.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.game.results.StepResult;

import java.util.ArrayList;
import java.util.List;

public class SpeedGuessResultAdapter extends RecyclerView.Adapter {

    private final int maxVisibleCount;
    private int visibleCount;
    private List<StepResult> results;

    public SpeedGuessResultAdapter() {
        this.maxVisibleCount = 5;
        this.visibleCount = maxVisibleCount;
        this.results = new ArrayList<>();
    }

    public SpeedGuessResultViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new SpeedGuessResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_speed_guess_result_list, parent, false));
    }

    public void bindViewHolder(SpeedGuessResultViewHolder view, int position) {
        view.bind(position, visibleCount, getResult(position));
    }

    public void setVisibleCount(int currentCount) {
        // The value is capped at the current item count: asking for 8 with 3 results stores 3, and
        // with no results it stores 0. Call setResults first, or the cap uses the old list size.
        this.visibleCount = Math.min(currentCount, getItemCount());
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    private StepResult getResult(int position) {
        return results.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SpeedGuessResultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The list is kept as passed, not copied.
     */
    public void setResults(List<StepResult> results) {
        this.results = results;
    }
}
