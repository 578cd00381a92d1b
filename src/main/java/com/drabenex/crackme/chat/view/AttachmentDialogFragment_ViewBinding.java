/*
 * Links the three buttons in the attachment dialog's view to its handler methods, and breaks that
 * link on unbind. The constructor looks up each button by id and installs a debouncing listener
 * that calls the matching handler. It keeps each view reference so that unbind can remove the
 * listeners.
 */
package com.drabenex.crackme.chat.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AttachmentDialogFragment_ViewBinding implements Unbinder {
  private AttachmentDialogFragment target;

  private View cancelButtonView;

  private View cameraButtonView;

  private View videoButtonView;

  public AttachmentDialogFragment_ViewBinding(final AttachmentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the inflated layout. The description string
    // names the handler method for that error message.
    view = Utils.findRequiredView(source, com.drabenex.crackme.Resources2.Id.btnCancel, "method 'onCancelButtonPressed'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, com.drabenex.crackme.Resources2.Id.btnCamera, "method 'onCameraButtonPressed'");
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, com.drabenex.crackme.Resources2.Id.btnVideo, "method 'onVideoButtonPressed'");
    videoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind fails fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
  }
}
