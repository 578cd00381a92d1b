/*
 * Collects the four reward slot views into RewardBoardView's array in id order, so an array index
 * matches a slot's position. unbind drops the array and can be called only once.
 */
package com.drabenex.pictionary.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class RewardBoardView_ViewBinding implements Unbinder {
    private RewardBoardView target;

    public RewardBoardView_ViewBinding(RewardBoardView target, View source) {
        this.target = target;

        // Every slot id must be present and must be a RewardView; otherwise binding fails with the
        // field name in the message.
        target.rewardViews = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.dashboard_reward_1, "field 'rewardViews'", RewardView.class),
                Utils.findRequiredViewAsType(source, R.id.dashboard_reward_2, "field 'rewardViews'", RewardView.class),
                Utils.findRequiredViewAsType(source, R.id.dashboard_reward_3, "field 'rewardViews'", RewardView.class),
                Utils.findRequiredViewAsType(source, R.id.dashboard_reward_4, "field 'rewardViews'", RewardView.class));
    }

    @Override
    public void unbind() {
        RewardBoardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rewardViews = null;
    }
}
