/*
 * Binds the dialog fragment's views. The constructor finds the card container and the action
 * button, stores them in the fragment's fields, and attaches debouncing click listeners that call
 * levelUp and close. unbind undoes all of this once.
 */
package com.drabenex.pictionary.dialog.tool_detail_card;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.IconButton;

public class ToolDetailCardDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind can be detected and rejected.
   */
  private ToolDetailCardDialogFragment target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131427929;

  private View view2131427931;

  public ToolDetailCardDialogFragment_ViewBinding(final ToolDetailCardDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id or the view has the wrong type.
    target.mCardContainer = Utils.findRequiredViewAsType(source, R.id.dialog_tool_card_detail_card_container, "field 'mCardContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_tool_card_detail_action_button, "field 'mUpgradeButton' and method 'levelUp'");
    target.mUpgradeButton = Utils.castView(view, R.id.dialog_tool_card_detail_action_button, "field 'mUpgradeButton'", IconButton.class);
    view2131427929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.levelUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tool_card_detail_close_button, "method 'close'");
    view2131427931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ToolDetailCardDialogFragment target = this.target;
    // Rejects a second unbind instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardContainer = null;
    target.mUpgradeButton = null;

    view2131427929.setOnClickListener(null);
    view2131427929 = null;
    view2131427931.setOnClickListener(null);
    view2131427931 = null;
  }
}
