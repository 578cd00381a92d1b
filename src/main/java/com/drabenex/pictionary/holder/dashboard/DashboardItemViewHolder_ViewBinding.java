/*
 * Butter Knife binding for DashboardItemViewHolder. The constructor looks up each of the seven row
 * views by id and assigns it to the holder's matching field, and unbind sets them back to null.
 * The binding keeps its target only until unbind, so a second unbind call finds it null and throws
 * IllegalStateException.
 */
package com.drabenex.pictionary.holder.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class DashboardItemViewHolder_ViewBinding implements Unbinder {

  private DashboardItemViewHolder target;

  public DashboardItemViewHolder_ViewBinding(DashboardItemViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has another type, so the layout and the field types must agree.
    target.avatar = Utils
        .findRequiredViewAsType(view, R.id.adapter_dashboard_item_avatar, "field 'avatar'",
            PlayerAvatarView.class);
    target.mName = Utils
        .findRequiredViewAsType(view, R.id.adapter_dashboard_item_name, "field 'mName'", TextView.class);
    target.mStatus = Utils
        .findRequiredViewAsType(view, R.id.adapter_dashboard_item_status, "field 'mStatus'", TextView.class);
    target.mTimeLeft = Utils
        .findRequiredViewAsType(view, R.id.adapter_dashboard_item_time_left, "field 'mTimeLeft'",
            TextView.class);
    target.mLanguage = Utils
        .findRequiredViewAsType(view, R.id.adapter_dashboard_item_language, "field 'mLanguage'",
            TextView.class);
    target.mIcon = Utils
        .findRequiredViewAsType(view, R.id.adapter_dashboard_item_icon, "field 'mIcon'", ImageView.class);
    target.mScore = Utils
        .findRequiredViewAsType(view, R.id.adapter_dashboard_item_round, "field 'mScore'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are, which
    // makes any later call fail fast.
    DashboardItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the view references lets the row views be collected even while the holder object is
    // still reachable.
    target.avatar = null;
    target.mName = null;
    target.mStatus = null;
    target.mTimeLeft = null;
    target.mLanguage = null;
    target.mIcon = null;
    target.mScore = null;
  }
}
