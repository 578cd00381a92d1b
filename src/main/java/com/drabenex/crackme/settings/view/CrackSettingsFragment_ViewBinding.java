/*
 * Binds the fragment's seven annotated view fields from an inflated layout and clears them again.
 * The constructor looks up each id in the source view and casts it to the field's type, failing at
 * once if a view is missing or of another type. unbind nulls every field and the stored target, so
 * the fragment no longer holds the destroyed views.
 */
package com.drabenex.crackme.settings.view;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.crackme.R;

public class CrackSettingsFragment_ViewBinding implements Unbinder {
  private CrackSettingsFragment target;

  public CrackSettingsFragment_ViewBinding(CrackSettingsFragment target, View source) {
    this.target = target;

    target.autoDownloadWifiImage = Utils.findRequiredViewAsType(source, R.id.chat_toggle_wifi_image, "field 'autoDownloadWifiImage'", AppCompatCheckBox.class);
    target.autodownloadWifiVideo = Utils.findRequiredViewAsType(source, R.id.chat_toggle_wifi_video, "field 'autodownloadWifiVideo'", AppCompatCheckBox.class);
    target.autodownloadWifiAudio = Utils.findRequiredViewAsType(source, R.id.chat_toggle_wifi_audio, "field 'autodownloadWifiAudio'", AppCompatCheckBox.class);
    target.autodownloadDataImage = Utils.findRequiredViewAsType(source, R.id.chat_toggle_data_image, "field 'autodownloadDataImage'", AppCompatCheckBox.class);
    target.autodownloadDataVideo = Utils.findRequiredViewAsType(source, R.id.chat_toggle_data_video, "field 'autodownloadDataVideo'", AppCompatCheckBox.class);
    target.autodownloadDataAudio = Utils.findRequiredViewAsType(source, R.id.chat_toggle_data_audio, "field 'autodownloadDataAudio'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CrackSettingsFragment target = this.target;
    // The target doubles as a one-shot flag: after the first unbind it is null, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoDownloadWifiImage = null;
    target.autodownloadWifiVideo = null;
    target.autodownloadWifiAudio = null;
    target.autodownloadDataImage = null;
    target.autodownloadDataVideo = null;
    target.autodownloadDataAudio = null;
    target.toolbar = null;
  }
}
