/*
 * Renders one dashboard row per match preview and routes taps to two listeners. Each row shows
 * either a random-opponent placeholder or the opponent's avatar and name, plus time left, status,
 * language, score and a fixed turn-based icon. A row tap or long press goes to the action
 * listener, and an avatar tap goes to the click listener, whose default forwards to the action
 * listener. Both listeners are set to defaults in the instance initializer, and their setters put
 * the default back on null, so bindItem calls them without null checks.
 */
package com.drabenex.pictionary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.holder.dashboard.DashboardItemViewHolder;
import com.drabenex.pictionary.model.drabenex.match.PreviewMatchDto;
import com.drabenex.pictionary.utils.TimeFormatter;

import java.util.List;

public class DashboardAdapter extends BaseListAdapter<PreviewMatchDto, RecyclerView.ViewHolder> {

    /**
     * Set to a no-op default by the initializer, and setActionListener restores that default when
     * given null.
     */
    private OnMatchActionListener actionListener;
    /**
     * The default forwards to actionListener, so by default an avatar tap acts like a row tap.
     */
    private OnMatchClickListener clickListener;

    @Override public RecyclerView.ViewHolder createItemViewHolder(View view, int viewType) {
        return new DashboardItemViewHolder(view);
    }

    @Override public void bindItem(RecyclerView.ViewHolder holder, PreviewMatchDto item, int position) {
        // The cast holds because createItemViewHolder only returns DashboardItemViewHolder.
        DashboardItemViewHolder opHolder = (DashboardItemViewHolder) holder;
        if (item.isAnyRandom()) {
            opHolder.avatar.showRandomOpponent();
            opHolder.mName.setText(holder.itemView.getContext().getString(R.string.random_button));
            // Holders are recycled, so a random row must clear any listener and clickability a
            // previous opponent row left on the same avatar view.
            opHolder.avatar.setOnClickListener(null);
            opHolder.avatar.setClickable(false);
        } else {
            opHolder.avatar.showUser(item.getOpponent());
            opHolder.mName.setText(item.getOpponent().getDisplayName());
            // The lambda reads clickListener at tap time, so a listener set after binding still
            // takes effect.
            opHolder.avatar.setOnClickListener(v -> clickListener.onMatchClicked(item));
            opHolder.avatar.setClickable(true);
        }

        // The remaining play time is formatted by TimeFormatter and inserted into the
        // opponent_time_left string.
        opHolder.mTimeLeft.setText(holder.itemView.getContext()
            .getString(R.string.opponent_time_left, TimeFormatter.format(item.getAvailableTimeToPlay())));
        opHolder.mStatus.setText(item.getStatusTextRes());
        opHolder.mLanguage.setText(item.getLanguageTextRes());
        opHolder.mScore.setText(holder.itemView.getContext().getString(R.string.player_score_x, item.getScore()));

        // Listeners are set on every bind so a recycled view points at the current item, not the
        // one it showed before.
        opHolder.itemView.setOnClickListener(v -> actionListener.onMatchClicked(item));
        opHolder.itemView.setOnLongClickListener(v -> {
            actionListener.onMatchLongClicked(item);
            // Returning true consumes the long press, so no ordinary click is performed after it.
            return true;
        });
        opHolder.mIcon.setImageResource(R.drawable.icon_game_mode_turn_based);
    }

    public void setMatches(List<PreviewMatchDto> matches) {
        // Takes the caller's list itself rather than a copy, and redraws every row because no
        // changed range is known.
        this.items = matches;
        notifyDataSetChanged();
    }

    @Override public int getLayoutResId() {
        return R.layout.adapter_dashboard_item;
    }

    {
        // An initializer block runs in every constructor, including the implicit default one,
        // before any binding happens.
        actionListener = createDefaultActionListener();
        clickListener = createDefaultClickListener();
    }

    public void setActionListener(OnMatchActionListener matchListener) {
        if (matchListener == null) {
            actionListener = createDefaultActionListener();
        } else {
            actionListener = matchListener;
        }
    }

    public void setClickListener(OnMatchClickListener matchClickListener) {
        if (matchClickListener == null) {
            clickListener = createDefaultClickListener();
        } else {
            clickListener = matchClickListener;
        }
    }

    /**
     * Same effect as setClickListener(null).
     */
    public void resetClickListener() {
        clickListener = createDefaultClickListener();
    }

    private OnMatchActionListener createDefaultActionListener() {
        return new OnMatchActionListener() {
            @Override public void onMatchClicked(PreviewMatchDto dto) {

            }

            @Override public void onMatchLongClicked(PreviewMatchDto dto) {

            }
        };
    }

    /**
     * The default looks up actionListener when invoked, so it follows any later setActionListener
     * call.
     */
    private OnMatchClickListener createDefaultClickListener() {
        return new OnMatchClickListener() {
            @Override public void onMatchClicked(PreviewMatchDto dto) {
                actionListener.onMatchClicked(dto);
            }
        };
    }

    public interface OnMatchActionListener {

        void onMatchClicked(PreviewMatchDto item);

        void onMatchLongClicked(PreviewMatchDto item);
    }

    public interface OnMatchClickListener {
        void onMatchClicked(PreviewMatchDto item);
    }
}
