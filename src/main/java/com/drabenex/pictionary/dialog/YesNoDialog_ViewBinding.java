/*
 * Wires the yes/no dialog's layout to its fields and click methods. The constructor looks up each
 * required view by id and fails with a message naming the field or method if a view is missing. It
 * stores the yes button, the message text and the image on the dialog. It then attaches debouncing
 * click listeners that call confirmDialog and cancelDialog, and unbind undoes all of this exactly
 * once.
 */
package com.drabenex.pictionary.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class YesNoDialog_ViewBinding implements Unbinder {
  private YesNoDialog target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View yesButtonView;

  /**
   * The dialog has no field for the no button, so this is the only reference unbind can use.
   */
  private View noButtonView;

  public YesNoDialog_ViewBinding(final YesNoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_yes_no_yes, "field 'yesButton' and method 'confirmDialog'");
    target.yesButton = Utils.castView(view, R.id.dialog_yes_no_yes, "field 'yesButton'", CustomFontButton.class);
    yesButtonView = view;
    // Debouncing drops rapid repeat clicks, so the listener and dismiss do not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmDialog(clicked);
      }
    });
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.dialog_yes_no_text, "field 'contentTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.dialog_yes_no_image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_yes_no_no, "method 'cancelDialog'");
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelDialog(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YesNoDialog target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yesButton = null;
    target.contentTextView = null;
    target.imageView = null;

    // Removing the listeners stops the views from holding a reference to the dialog.
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
  }
}
