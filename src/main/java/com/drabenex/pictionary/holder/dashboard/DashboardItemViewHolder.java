/*
 * RecyclerView holder for one dashboard row. Butter Knife fills the public view fields from the
 * row layout in the constructor, and the adapter then writes avatar, name, status, time left,
 * language, icon and round text straight into them.
 */
package com.drabenex.pictionary.holder.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class DashboardItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_dashboard_item_avatar)
    public PlayerAvatarView avatar;
    @BindView(R.id.adapter_dashboard_item_name)
    public TextView mName;
    @BindView(R.id.adapter_dashboard_item_status)
    public TextView mStatus;
    @BindView(R.id.adapter_dashboard_item_time_left)
    public TextView mTimeLeft;
    @BindView(R.id.adapter_dashboard_item_language)
    public TextView mLanguage;
    @BindView(R.id.adapter_dashboard_item_icon)
    public ImageView mIcon;
    /**
     * Bound to the round view id, whatever the field name suggests.
     */
    @BindView(R.id.adapter_dashboard_item_round)
    public TextView mScore;

    public DashboardItemViewHolder(View view) {
        super(view);
        // The fields stay null until this runs, and a required id missing from the row layout
        // makes binding throw.
        ButterKnife.bind(this, view);
    }
}
