/*
 * Connects the view fields of a ToolDetailCardView to child views of a source view looked up by
 * id, and later clears them. The constructor assigns each of the six fields through ButterKnife's
 * required-view lookup, which fails if an id is missing or has another type. unbind nulls the same
 * fields and the stored target, so it may run only once per binding.
 */
package com.drabenex.pictionary.ui.tools_cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.ToolExperienceBar;

public class ToolDetailCardView_ViewBinding implements Unbinder {
  private ToolDetailCardView target;

  public ToolDetailCardView_ViewBinding(ToolDetailCardView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tool_detail_title, "field 'title'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.tool_detail_level_number, "field 'level'", TextView.class);
    target.toolCharacterImage = Utils.findRequiredViewAsType(source, R.id.tool_detail_image, "field 'toolCharacterImage'", ImageView.class);
    target.experienceBar = Utils.findRequiredViewAsType(source, R.id.tool_detail_level_bar, "field 'experienceBar'", ToolExperienceBar.class);
    target.lockedText = Utils.findRequiredViewAsType(source, R.id.tool_detail_locked, "field 'lockedText'", TextView.class);
    target.progressImage = Utils.findRequiredViewAsType(source, R.id.tool_detail_progress_image, "field 'progressImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToolDetailCardView target = this.target;
    // A second unbind finds the target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.title = null;
    target.level = null;
    target.toolCharacterImage = null;
    target.experienceBar = null;
    target.lockedText = null;
    target.progressImage = null;
  }
}
