/*
 * Shows the title row that heads each section of the dashboard list, choosing its text from the
 * TurnSectionItem's status.
 */
package com.drabenex.pictionary.activematches;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabenex.pictionary.R;

public final class SectionTitleViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;

    public final void bind(TurnSectionItem sectionTitle) {
        // Each status maps to one string; the their-turn title reuses the their_move string that
        // match rows show for the opponent's move.
        switch(sectionTitle.getStatus()) {
            case MY_TURN:
                this.titleView.setText(this.getString(R.string.your_move));
                break;
            case THEIR_TURN:
                this.titleView.setText(this.getString(R.string.their_move));
                break;
            case ENDED:
                this.titleView.setText(this.getString(R.string.finished_games));
                break;
            // Every current constant has a case, so this branch would only be reached if a new
            // status were added, and it would then leave the previous text in place.
            default:
                break;
        }

    }

    private final String getString(int resourceId) {
        Context context = this.itemView.getContext();
        return context.getString(resourceId);
    }

    public SectionTitleViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.title);
    }
}
