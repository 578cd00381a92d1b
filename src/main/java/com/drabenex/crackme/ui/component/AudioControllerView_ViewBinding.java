/*
 * Fills and clears the play and pause fields of an AudioControllerView, after the parent binding
 * has handled the four fields declared in MediaControllerView.
 */
package com.drabenex.crackme.ui.component;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.view.widget.ProgressActionImageButton;

public class AudioControllerView_ViewBinding extends MediaControllerView_ViewBinding {
  private AudioControllerView target;

  public AudioControllerView_ViewBinding(AudioControllerView target, View source) {
    // The parent binds its fields first, so all six fields are set once this constructor returns.
    super(target, source);
    this.target = target;

    target.playButton = Utils.findRequiredViewAsType(source, R.id.media_play, "field 'playButton'", ProgressActionImageButton.class);
    target.pauseButton = Utils.findRequiredViewAsType(source, R.id.media_pause, "field 'pauseButton'", ProgressActionImageButton.class);
  }

  @Override
  public void unbind() {
    AudioControllerView target = this.target;
    // A second unbind throws here before super.unbind runs, so the parent's fields are cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playButton = null;
    target.pauseButton = null;

    super.unbind();
  }
}
