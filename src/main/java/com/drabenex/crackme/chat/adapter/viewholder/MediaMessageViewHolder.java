/*
 * Renders a media message in an incoming or outgoing bubble. bindContent casts the item to
 * ChatMessage, and bindMessage fills the views in sequence: first the attachment and its tap
 * listeners, then bubble corners by platform level, the status badge for the outgoing variant,
 * controller state and actions from the first attachment, and finally the time of day. The four
 * EventHandlers and two Loggers are package-visible so the small listener classes can reach them.
 * createOutgoing and createIncoming pick the layout and variant.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.chat.adapter2.Logger;
import com.drabenex.crackme.chat.adapter2.MessageViewHolder;
import com.drabenex.crackme.chat.model.Attachment;
import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.chat.view.AttachmentView;
import com.drabenex.crackme.gallery.adapter.EventHandler;
import com.drabenex.crackme.ui.component.FontTextView;
import com.drabenex.crackme.ui.component.MediaControllerView;
import com.drabenex.crackme.ui.component.MessageStatusView;
import com.drabenex.crackme.util.ChatDateFormatter;

public class MediaMessageViewHolder extends MessageViewHolder {
  /**
   * Called with the message on a plain click of the attachment view; onSecondTap is called on a
   * long press.
   */
  final EventHandler onFirstTap;
  final EventHandler onSecondTap;
  /**
   * Called on the controller's upload action; incoming holders get EventHandler.defaultHandler
   * here.
   */
  final EventHandler onThirdTap;
  /**
   * Called on the controller's download action.
   */
  final EventHandler onFourthTap;
  /**
   * Receives the MIME type when cancel is pressed on a local-only attachment.
   */
  final Logger attachmentHandler;
  /**
   * Receives the URL when cancel is pressed on a remote-only attachment; incoming holders use
   * Logger.DEFAULT.
   */
  final Logger messageHandler;
  protected FontTextView timestampView;
  protected MessageStatusView statusView;
  private MediaControllerView controllerView;
  private CardView mediaContainer;
  private RelativeLayout imageContainer;
  private AttachmentView attachmentView;
  /**
   * Read only by isOutgoingLayout, so it decides nothing but whether the status badge is bound.
   */
  private final int variant;

  @Override
  protected void bindContent(ChatItem item) {
    // Throws ClassCastException if a non-message item is bound to this holder.
    bindMessage((ChatMessage) item);
  }

  public MediaMessageViewHolder(
      ViewGroup parent,
      EventHandler onFirstTap,
      EventHandler onSecondTap,
      EventHandler onThirdTap,
      EventHandler onFourthTap,
      Logger attachmentHandler,
      Logger messageHandler,
      int layoutRes,
      int variant) {
    super(parent, layoutRes);

    this.onFirstTap = onFirstTap;
    this.onSecondTap = onSecondTap;
    this.onThirdTap = onThirdTap;
    this.onFourthTap = onFourthTap;
    this.attachmentHandler = attachmentHandler;
    this.messageHandler = messageHandler;
    this.variant = variant;
    this.timestampView = (FontTextView) itemView.findViewById(R.id.message_timestamp);
    this.statusView = (MessageStatusView) itemView.findViewById(R.id.message_status_icon);
    this.controllerView = (MediaControllerView) itemView.findViewById(R.id.chat_button_media);
    this.mediaContainer = (CardView) itemView.findViewById(R.id.media_container);
    this.imageContainer = (RelativeLayout) itemView.findViewById(R.id.image_container_corners);
    this.attachmentView = (AttachmentView) itemView.findViewById(R.id.media);
  }

  public void bindMessage(ChatMessage message) {
    bindAttachment(message);
    updateBubble();
    bindStatus(message);

    bindMediaControls(message);

    timestampView.setText(ChatDateFormatter.formatTimeOfDay(message.getTimestamp()));
  }

  private void updateBubble() {
    // From API 21 the CardView draws its own rounded corners, so the corner container is hidden.
    // Below that, the card is square and the corner container is sized like the attachment view.
    if (isLollipopOrLater()) {
      imageContainer.setVisibility(View.GONE);
      mediaContainer.setRadius(itemView.getResources().getDimension(R.dimen.chat_bubble_corner_radius));
    } else {
      mediaContainer.setRadius(0);
      // setLayoutParams keeps the object it is given, so both views share one LayoutParams
      // instance and a later change to it affects both.
      imageContainer.setLayoutParams(attachmentView.getLayoutParams());
    }
  }

  private boolean isLollipopOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  private void bindAttachment(ChatMessage message) {
    attachmentView.setAttachment(message.getFirstAttachment());
    attachmentView.setOnClickListener(MediaClickListener.create(this, message));
    attachmentView.setOnLongClickListener(MediaLongClickListener.create(this, message));
  }

  private void bindStatus(ChatMessage message) {
    if (isOutgoingLayout()) {
      statusView.setBadgeStatus(message.getStatus());
    }
  }

  // Variant 3 is the outgoing layout, 4 the incoming one.
  private boolean isOutgoingLayout() {
    return variant == 3;
  }

  /**
   * Expects getFirstAttachment to be non-null, since its state and progress are read directly.
   * Every bind replaces all three listeners so they point at the message now shown.
   */
  private void bindMediaControls(ChatMessage message) {
    Attachment content = message.getFirstAttachment();
    controllerView.setControllerState(content.getState());
    controllerView.setProgressPercentage(content.getProgress());

    // Upload goes to onThirdTap and download to onFourthTap, while cancel goes to
    // MediaControllerActionListener.
    controllerView.setUploadListener(MediaReplyClickListener.create(this, message));
    controllerView.setDownloadListener(MediaRetryClickListener.create(this, message));
    controllerView.setCancelListener(MediaControllerActionListener.create(this, content));
  }

  /**
   * Takes messageHandler before attachmentHandler, the reverse of the constructor, and passes each
   * to its matching constructor parameter.
   */
  public static MediaMessageViewHolder createOutgoing(
      ViewGroup parent,
      Logger messageHandler,
      Logger attachmentHandler,
      EventHandler onFirstTap,
      EventHandler onSecondTap,
      EventHandler onThirdTap,
      EventHandler onFourthTap) {

    return new MediaMessageViewHolder(
        parent,
        onFirstTap,
        onSecondTap,
        onThirdTap,
        onFourthTap,
        attachmentHandler,
        messageHandler,
        R.layout.chat_message_image_out,
        3);
  }

  /**
   * The parameter order is onFirstTap, onFourthTap, onSecondTap. The upload action gets
   * EventHandler.defaultHandler, and remote-only cancels go to Logger.DEFAULT.
   */
  public static MediaMessageViewHolder createIncoming(
      ViewGroup parent,
      Logger attachmentHandler,
      EventHandler onFirstTap,
      EventHandler onFourthTap,
      EventHandler onSecondTap) {

    return new MediaMessageViewHolder(
        parent,
        onFirstTap,
        onSecondTap,
        EventHandler.defaultHandler,
        onFourthTap,
        attachmentHandler,
        Logger.DEFAULT,
        R.layout.chat_message_image_in,
        4);
  }
}
