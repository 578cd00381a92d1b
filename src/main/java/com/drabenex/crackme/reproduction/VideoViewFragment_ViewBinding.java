/*
 * Binds VideoViewFragment's videoView field to the inflated layout, and clears it on unbind.
 * ButterKnife.bind creates an instance of this class, and the fragment calls unbind from
 * onDestroyView.
 */
package com.drabenex.crackme.reproduction;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.crackme.Resources2;

public class VideoViewFragment_ViewBinding implements Unbinder {
  private VideoViewFragment target;

  public VideoViewFragment_ViewBinding(VideoViewFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, Resources2.Id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoViewFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
