/*
 * Binds one match row of the dashboard list. bind fills the opponent, status, language, time-left
 * and score views from a MatchItem, and wires row taps, long presses and avatar taps to a
 * MatchesAdapter.MatchListener. All text comes from string resources: the status string is chosen
 * by matching the match-view name, and the language string is found by building a resource name
 * and looking it up through getResourceId.
 */
package com.drabenex.pictionary.activematches;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.utils.TimeFormatter;
import com.drabenex.pictionary.view.PlayerAvatarView;

import java.util.Locale;

public final class DashboardViewHolder extends RecyclerView.ViewHolder {
    private final TextView languageView;
    private final ImageView iconView;
    private final PlayerAvatarView avatarView;
    private final TextView nameView;
    private final TextView statusView;
    private final TextView timeLeftView;
    private final TextView roundView;

    public DashboardViewHolder(View itemView) {
        super(itemView);
        // Views are looked up once here, so each rebind only has to set their contents.
        this.avatarView = (PlayerAvatarView) itemView.findViewById(R.id.adapter_dashboard_item_avatar);
        this.nameView = (TextView) itemView.findViewById(R.id.adapter_dashboard_item_name);
        this.statusView = (TextView) itemView.findViewById(R.id.adapter_dashboard_item_status);
        this.timeLeftView = (TextView) itemView.findViewById(R.id.adapter_dashboard_item_time_left);
        this.languageView = (TextView) itemView.findViewById(R.id.adapter_dashboard_item_language);
        this.iconView = (ImageView) itemView.findViewById(R.id.adapter_dashboard_item_icon);
        this.roundView = (TextView) itemView.findViewById(R.id.adapter_dashboard_item_round);
    }

    public final void bind(MatchItem match, MatchesAdapter.MatchListener itemClickListener) {
        // Random and quick-play rows have no named opponent, so they show a highlighted avatar and
        // the random label. The avatar's listener is cleared rather than left alone because
        // holders are recycled, and a listener from an earlier bind would otherwise open the wrong
        // match.
        if (match.isRandomOrQuickPlay()) {
            this.avatarView.highlight();
            this.nameView.setText(this.getString(R.string.random_button));
            this.avatarView.setOnClickListener(null);
            this.avatarView.setClickable(false);
        } else {
            this.avatarView.showGreyAvatar((BasicUser) match.getOpponent());
            this.nameView.setText(match.getOpponent().getDisplayName());
            this.avatarView.setOnClickListener(new AvatarClickListener(itemClickListener, match));
            this.avatarView.setClickable(true);
        }

        Context timeLeftContext = this.itemView.getContext();
        this.timeLeftView.setText(timeLeftContext.getString(R.string.opponent_time_left, TimeFormatter.formatTime(match.getTimeLeft())));
        this.statusView.setText(this.getStatusStringRes(match.getMatchView()));
        this.languageView.setText(this.getLanguageStringRes(match));
        Context scoreContext = this.itemView.getContext();
        this.roundView.setText(scoreContext.getString(R.string.player_score_x, Integer.valueOf(match.getScore())));
        // New listeners are made on every bind so that they capture the match now shown, not one
        // from a recycled row.
        this.itemView.setOnClickListener(new ItemClickListener(itemClickListener, match));
        this.itemView.setOnLongClickListener(new ItemLongClickListener(itemClickListener, match));
        this.iconView.setImageResource(R.drawable.icon_game_mode_turn_based);
    }

    public final String getString(int resourceId) {
        Context context = this.itemView.getContext();
        return context.getString(resourceId);
    }

    private final int getLanguageStringRes(MatchItem match) {
        // Example: the code pt-BR becomes the resource name language_pt_BR; getIdentifier returns
        // 0 when no such string exists, and the row then falls back to English.
        int identifier = this.getResourceId("language_%s", match.getLanguageCode().replace("-", "_"));
        if (identifier == 0) {
            identifier = R.string.language_en;
        }

        return identifier;
    }

    /**
     * Looks up a string resource whose name is built from the given format and arguments.
     */
    public final int getResourceId(String formatString, Object... args) {
        // Locale.ENGLISH keeps the formatting of the name independent of the device locale.
        String resourceName = String.format(Locale.ENGLISH, formatString, args);
        Context context = this.itemView.getContext();
        Resources res = context.getResources();
        PictionaryApplication application = PictionaryApplication.getInstance();
        // The lookup uses the application's package, and the result is 0 if no string resource has
        // that name.
        return res.getIdentifier(resourceName, "string", application.getPackageName());
    }

    private final int getStatusStringRes(String matchViewStatus) {
        // Status names are matched exactly: the two drawing states share one message, CAN_GUESS
        // has its own, and every other value reads as the opponent's move.
        switch (matchViewStatus) {
            case "CAN_START_ROUND":
            case "CAN_DRAW":
                return R.string.your_turn_draw;
            case "CAN_GUESS":
                return R.string.your_turn_guess;
            default:
                return R.string.their_move;
        }
    }
}
