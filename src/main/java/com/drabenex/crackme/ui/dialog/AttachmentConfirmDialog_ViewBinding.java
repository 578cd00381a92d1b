/*
 * Binds AttachmentConfirmDialog's preview image and title. It also wires its send, play and cancel
 * buttons to onAccept, onPlay and onCancel through ButterKnife's debouncing click listener. unbind
 * undoes all of it.
 */
package com.drabenex.crackme.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.crackme.Resources2;
import com.drabenex.crackme.ui.component.FontTextView;

public class AttachmentConfirmDialog_ViewBinding implements Unbinder {
  private com.drabenex.crackme.ui.dialog.AttachmentConfirmDialog target;

  /**
   * The three buttons are kept only so unbind can remove their listeners.
   */
  private View acceptButton;
  private View playView;
  private View cancelButton;

  public AttachmentConfirmDialog_ViewBinding(final com.drabenex.crackme.ui.dialog.AttachmentConfirmDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has another type.
    target.mediaContainer = Utils.findRequiredViewAsType(source, Resources2.Id.image_preview, "field 'mediaContainer'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, Resources2.Id.confirm_title, "field 'title'", FontTextView.class);
    View view;
    view = Utils.findRequiredView(source, Resources2.Id.btn_confirm_send, "method 'onAccept'");
    acceptButton = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on such listeners until the
    // current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccept();
      }
    });
    // play_button is required even when hidden, so every layout used here must contain it.
    view = Utils.findRequiredView(source, Resources2.Id.play_button, "method 'onPlay'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay();
      }
    });
    view = Utils.findRequiredView(source, Resources2.Id.btn_cancel_send, "method 'onCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    com.drabenex.crackme.ui.dialog.AttachmentConfirmDialog target = this.target;
    // The null check makes a second unbind throw instead of clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaContainer = null;
    target.title = null;

    // Removing the listeners stops the buttons from keeping references to the fragment after
    // unbind.
    acceptButton.setOnClickListener(null);
    acceptButton = null;
    playView.setOnClickListener(null);
    playView = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
