/*
 * Fills the four button fields of a MediaControllerView from the views found in source and clears
 * them in unbind. The target reference is dropped on unbind, so a second unbind throws.
 */
package com.drabenex.crackme.ui.component;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.view.widget.CircularProgressBarButton;
import com.drabenex.crackme.chat.view.widget.EndlessCircularProgressBarButton;
import com.drabenex.crackme.chat.view.widget.ProgressActionImageButton;

public class MediaControllerView_ViewBinding implements Unbinder {
  private MediaControllerView target;

  public MediaControllerView_ViewBinding(MediaControllerView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // class; the quoted string names the field in that error.
    target.cancelUploadButton = Utils.findRequiredViewAsType(source, R.id.media_cancel, "field 'cancelUploadButton'", CircularProgressBarButton.class);
    target.uploadButton = Utils.findRequiredViewAsType(source, R.id.media_upload, "field 'uploadButton'", ProgressActionImageButton.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.media_download, "field 'downloadButton'", ProgressActionImageButton.class);
    target.endlessProgressBar = Utils.findRequiredViewAsType(source, R.id.endless_circular, "field 'endlessProgressBar'", EndlessCircularProgressBarButton.class);
  }

  @Override
  public void unbind() {
    MediaControllerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so unbind cannot run twice for one target.
    this.target = null;

    target.cancelUploadButton = null;
    target.uploadButton = null;
    target.downloadButton = null;
    target.endlessProgressBar = null;
  }
}
