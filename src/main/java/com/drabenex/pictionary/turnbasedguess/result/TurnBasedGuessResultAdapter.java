package com.drabenex.pictionary.turnbasedguess.result;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drabenex.pictionary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The word rows of a turn-based guess result; rows within the visible count animate one after
 * another.
 */
public class TurnBasedGuessResultAdapter extends RecyclerView.Adapter<TurnBasedGuessResultViewHolder> {

    private List<WordResult> results = new ArrayList<>();
    private int visibleItemCount;

    public void setResults(List<WordResult> results) {
        this.results = results;
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = Math.min(visibleItemCount, getItemCount());
    }

    @Override
    public TurnBasedGuessResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TurnBasedGuessResultViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_speed_guess_result_list, parent, false));
    }

    @Override
    public void onBindViewHolder(TurnBasedGuessResultViewHolder holder, int position) {
        holder.bind(position, visibleItemCount, results.get(position));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
