/*
 * Binds the chat screen's views into the fields of a ChatFragment and routes four clickable views
 * to its handler methods. The constructor finds each view by id and, where needed, casts it to the
 * declared type. Each lookup throws if the view is missing or has the wrong type. The clickable
 * views are also kept in this class so unbind can detach their listeners. unbind also nulls every
 * injected field on the fragment, so the fragment stops holding its views once the binding is
 * released.
 */
package com.drabenex.crackme.chat.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.crackme.chat.view.widget.ChatToolbar;
import com.drabenex.crackme.ui.component.FontEditText;
import com.drabenex.crackme.ui.component.TintImageButton;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Refers to the same view as target.sendButton. It is kept separately so unbind can still remove
   * the listener after that field is cleared.
   */
  private View sendButtonView;

  private View cameraButtonView;

  private View avatarContainerView;

  private View galleryButtonView;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, com.drabenex.crackme.Resources2.Id.chat_toolbar, "field 'toolbar'", ChatToolbar.class);
    target.inputTextField = Utils.findRequiredViewAsType(source, com.drabenex.crackme.Resources2.Id.chat_input_bar_text, "field 'inputTextField'", FontEditText.class);
    // The send button is both injected and clickable. It is found once as a plain View, then cast
    // for the field, so both uses share one lookup.
    view = Utils.findRequiredView(source, com.drabenex.crackme.Resources2.Id.button_send, "field 'sendButton' and method 'onSendButtonPressed'");
    // castView throws if the found view is not a TintImageButton.
    target.sendButton = Utils.castView(view, com.drabenex.crackme.Resources2.Id.button_send, "field 'sendButton'", TintImageButton.class);
    sendButtonView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onSendButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendButtonPressed();
      }
    });
    target.inputBarViewFlipper = Utils.findRequiredViewAsType(source, com.drabenex.crackme.Resources2.Id.input_bar_flipper, "field 'inputBarViewFlipper'", ViewFlipper.class);
    target.chatUnavailableReason = Utils.findRequiredViewAsType(source, com.drabenex.crackme.Resources2.Id.chat_input_unavailable_reason, "field 'chatUnavailableReason'", TextView.class);
    target.chatRecyclerView = Utils.findRequiredViewAsType(source, com.drabenex.crackme.Resources2.Id.chat_list, "field 'chatRecyclerView'", RecyclerView.class);
    target.audioRecordButton = Utils.findRequiredViewAsType(source, com.drabenex.crackme.Resources2.Id.record_button, "field 'audioRecordButton'", TintImageButton.class);
    // Stored as a plain View, because no cast to a narrower type is requested for this field.
    target.recordProgressAnimation = Utils.findRequiredView(source, com.drabenex.crackme.Resources2.Id.record_animation_progress, "field 'recordProgressAnimation'");
    target.chronometer = Utils.findRequiredViewAsType(source, com.drabenex.crackme.Resources2.Id.chrono_record, "field 'chronometer'", Chronometer.class);
    target.microphoneAnimation = Utils.findRequiredViewAsType(source, com.drabenex.crackme.Resources2.Id.microphone_animation, "field 'microphoneAnimation'", ImageView.class);
    target.holdToRecordMessage = Utils.findRequiredViewAsType(source, com.drabenex.crackme.Resources2.Id.hold_to_record_message, "field 'holdToRecordMessage'", TextView.class);
    target.newConversationHeader = Utils.findRequiredViewAsType(source, com.drabenex.crackme.Resources2.Id.new_conversation_header, "field 'newConversationHeader'", ViewGroup.class);
    target.headerMessage = Utils.findRequiredViewAsType(source, com.drabenex.crackme.Resources2.Id.tooltip_message, "field 'headerMessage'", TextView.class);
    // The camera, avatar and gallery views are only clickable, not injected. The local references
    // are the only record of them that unbind can use.
    view = Utils.findRequiredView(source, com.drabenex.crackme.Resources2.Id.camera_button, "method 'onCameraButtonPressed'");
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, com.drabenex.crackme.Resources2.Id.avatar_container, "method 'onAvatarClick'");
    avatarContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, com.drabenex.crackme.Resources2.Id.gallery_button, "method 'onGalleryButtonPressed'");
    galleryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGalleryButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the field can be cleared before the fragment's fields are
    // reset through the local.
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputTextField = null;
    target.sendButton = null;
    target.inputBarViewFlipper = null;
    target.chatUnavailableReason = null;
    target.chatRecyclerView = null;
    target.audioRecordButton = null;
    target.recordProgressAnimation = null;
    target.chronometer = null;
    target.microphoneAnimation = null;
    target.holdToRecordMessage = null;
    target.newConversationHeader = null;
    target.headerMessage = null;

    // Listeners are detached through the kept references, because the fragment has no fields for
    // the click-only views.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    avatarContainerView.setOnClickListener(null);
    avatarContainerView = null;
    galleryButtonView.setOnClickListener(null);
    galleryButtonView = null;
  }
}
