/*
 * Binds VideoControllerView's play button on top of the parent binding, and clears it again on
 * unbind.
 */
package com.drabenex.crackme.ui.component;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.crackme.Resources2;
import com.drabenex.crackme.chat.view.widget.ProgressActionImageButton;

public class VideoControllerView_ViewBinding extends MediaControllerView_ViewBinding {
  private com.drabenex.crackme.ui.component.VideoControllerView target;

  public VideoControllerView_ViewBinding(com.drabenex.crackme.ui.component.VideoControllerView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no media_play view or that view is not a
    // ProgressActionImageButton.
    target.playButton = Utils.findRequiredViewAsType(source, Resources2.Id.media_play, "field 'playButton'", ProgressActionImageButton.class);
  }

  @Override
  public void unbind() {
    com.drabenex.crackme.ui.component.VideoControllerView target = this.target;
    // A second unbind fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playButton = null;

    // The subclass field is cleared first, then the parent clears its own bindings.
    super.unbind();
  }
}
