/*
 * Wires the inventory tool card. It looks up each of the twelve views by id with a type check,
 * copies the two strings from the row's resources, and on unbind nulls the views and drops the
 * holder, so a second unbind throws IllegalStateException.
 */
package com.drabenex.pictionary.holder;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.AutoResizeTextView;
import com.drabenex.pictionary.view.ToolExperienceBar;

public class InventoryToolsViewHolder_ViewBinding implements Unbinder {

    private InventoryToolsViewHolder target;

    public InventoryToolsViewHolder_ViewBinding(InventoryToolsViewHolder target, View view) {
        this.target = target;

        target.mToolTitle = Utils.findRequiredViewAsType(view, R.id.tool_title, "field 'mToolTitle'", AutoResizeTextView.class);
        target.mToolLevelNumber = Utils.findRequiredViewAsType(view, R.id.tool_level_number, "field 'mToolLevelNumber'",
                TextView.class);
        target.mToolLocked = Utils.findRequiredViewAsType(view, R.id.tool_locked, "field 'mToolLocked'", TextView.class);
        target.mToolLevelBar = Utils.findRequiredViewAsType(view, R.id.tool_level_bar, "field 'mToolLevelBar'", ToolExperienceBar.class);
        target.mToolImage = Utils.findRequiredViewAsType(view, R.id.tool_image, "field 'mToolImage'", ImageView.class);
        target.mToolMessage = Utils.findRequiredViewAsType(view, R.id.tool_message, "field 'mToolMessage'", AutoResizeTextView.class);
        target.mLockedStatus = Utils.findRequiredViewAsType(view, R.id.tool_locked_status, "field 'mLockedStatus'", ViewGroup.class);
        target.mKeepCollecting = Utils.findRequiredViewAsType(view, R.id.tool_keep_collecting, "field 'mKeepCollecting'", ViewGroup.class);
        target.mBackground = Utils.findRequiredViewAsType(view, R.id.tool_background, "field 'mBackground'", ImageView.class);
        target.mMaxLevel = Utils.findRequiredViewAsType(view, R.id.tool_max_level, "field 'mMaxLevel'", TextView.class);
        target.toolProgressImage = Utils.findRequiredViewAsType(view, R.id.tool_progress_image, "field 'toolProgressImage'",
                ImageView.class);
        // Looked up as a plain View, so no type check applies to it.
        target.toolProgressFakePadding = Utils.findRequiredView(view, R.id.tool_progress_fake_padding, "field 'toolProgressFakePadding'");

        // Strings come from the row's context, so they follow that context's configuration. unbind
        // leaves them in place because they hold no view.
        final Resources resources = view.getContext().getResources();
        target.mLevelUpString = resources.getString(R.string.upgrade_tool);
        target.mUnlockString = resources.getString(R.string.prize_chest_status_01);
    }

    @Override
    public void unbind() {
        InventoryToolsViewHolder target = this.target;
        // target serves as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, holder methods that touch these views would meet null fields.
        target.mToolTitle = null;
        target.mToolLevelNumber = null;
        target.mToolLocked = null;
        target.mToolLevelBar = null;
        target.mToolImage = null;
        target.mToolMessage = null;
        target.mLockedStatus = null;
        target.mKeepCollecting = null;
        target.mBackground = null;
        target.mMaxLevel = null;
        target.toolProgressImage = null;
        target.toolProgressFakePadding = null;
    }
}
