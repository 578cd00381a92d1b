/*
 * Links the bar's mNumber field to the required TextView with id tool_experience_number in the
 * source view. unbind sets it to null and throws if the binding was already cleared.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class ToolExperienceBar_ViewBinding implements Unbinder {
  private ToolExperienceBar target;

  public ToolExperienceBar_ViewBinding(ToolExperienceBar target, View source) {
    this.target = target;

    // Fails with an error naming mNumber if the view is missing or is not a TextView.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tool_experience_number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolExperienceBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumber = null;
  }
}
