/*
 * Binds a video chat message into a recycled list row: attachment preview, corner styling, status
 * badge, controller buttons, time of day and clip length. bindVideo runs these steps in a fixed
 * order on each bind, and each click becomes a call on one of the seven callbacks the factory
 * supplied, through small listener classes that capture the current message or attachment.
 * Outgoing and incoming rows differ only in layout, type code (10 or 9) and the callbacks the
 * incoming factory fills with defaults.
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
import com.drabenex.crackme.ui.component.MessageStatusView;
import com.drabenex.crackme.ui.component.VideoControllerView;
import com.drabenex.crackme.util.ChatDateFormatter;

public class VideoMessageHolder extends MessageViewHolder {

    final EventHandler onAttachmentClick;
    final EventHandler onUploadClick;
    final EventHandler onDownloadClick;
    final EventHandler onAttachmentLongClick;
    final Logger onRetryCallback;
    final Logger onDeleteCallback;
    final Logger onCancelCallback;
    /**
     * 10 for outgoing rows and 9 for incoming; only 10 shows the status badge.
     */
    private final int maxTypeCode;
    private FontTextView timestampView;
    private MessageStatusView statusIcon;
    private VideoControllerView videoController;
    private CardView mediaContainer;
    private RelativeLayout imageContainer;
    private FontTextView lengthView;
    private AttachmentView attachmentView;

    /**
     * Parameters map to fields in a non-obvious order: uploadCallback2 becomes onCancelCallback,
     * downloadCallback2 onRetryCallback, downloadCallback onDownloadClick and uploadCallback
     * onUploadClick.
     */
    private VideoMessageHolder(final ViewGroup viewGroup, final EventHandler clickCallback, final EventHandler longClickCallback, final EventHandler downloadCallback, final EventHandler uploadCallback, final Logger uploadCallback2, final Logger downloadCallback2, final Logger deleteCallback, final int layoutResId, final int type) {
        super(viewGroup, layoutResId);
        this.maxTypeCode = type;
        timestampView = (FontTextView) itemView.findViewById(R.id.message_timestamp);
        statusIcon = (MessageStatusView) itemView.findViewById(R.id.message_status_icon);
        videoController = (VideoControllerView) itemView.findViewById(R.id.chat_button_media);
        mediaContainer = (CardView) itemView.findViewById(R.id.media_container);
        imageContainer = (RelativeLayout) itemView.findViewById(R.id.image_container_corners);
        lengthView = (FontTextView) itemView.findViewById(R.id.info_video_length);
        attachmentView = (AttachmentView) itemView.findViewById(R.id.attachment);
        this.onAttachmentClick = clickCallback;
        this.onAttachmentLongClick = longClickCallback;
        this.onDownloadClick = downloadCallback;
        this.onUploadClick = uploadCallback;
        this.onCancelCallback = uploadCallback2;
        this.onRetryCallback = downloadCallback2;
        this.onDeleteCallback = deleteCallback;
    }

    @Override
    protected void bindContent(final ChatItem msgItem) {
        bindVideo((ChatMessage) msgItem);
    }

    public void bindVideo(final ChatMessage message) {
        // Listeners are rebuilt on each bind so they refer to the message now shown.
        bindAttachment(message);
        adjustCorners();
        updateBadge(message);
        bindControls(message);
        timestampView.setText(ChatDateFormatter.formatTimeOfDay(message.getTimestamp()));
        // The first attachment's size is what gets formatted as the clip length in minutes and
        // seconds.
        String formatMinutesSeconds = ChatDateFormatter.formatMinutesSeconds(message.getFirstAttachment().getSize());
        lengthView.setText(formatMinutesSeconds);
    }

    private void adjustCorners() {
        // CardView clips its content to rounded corners only from API 21, so newer releases use
        // the card radius and hide the corners container, while older ones get a square card with
        // that container laid out over the attachment.
        if (supportsRoundedCorners()) {
            imageContainer.setVisibility(View.GONE);
            mediaContainer.setRadius(itemView.getResources().getDimension(R.dimen.chat_bubble_corner_radius));
            return;
        }
        mediaContainer.setRadius(0.0f);
        // Gives the corners container the attachment view's layout params so it occupies the same
        // area.
        imageContainer.setLayoutParams(attachmentView.getLayoutParams());
    }

    private boolean supportsRoundedCorners() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Button wiring: download goes to onDownloadClick, upload to onUploadClick, play to
     * onDeleteCallback with the URL, and cancel to VideoCancelClickListener's local and remote
     * checks.
     */
    private void bindControls(final ChatMessage chatMessage) {
        Attachment attachments = chatMessage.getFirstAttachment();
        videoController.setControllerState(attachments.getState());
        videoController.setProgressPercentage(attachments.getProgress());
        videoController.setDownloadListener(VideoStatusClickListener.create(this, chatMessage));
        videoController.setUploadListener(VideoRetryClickListener.create(this, chatMessage));
        videoController.setPlayListener(VideoPlayClickListener.create(this, attachments));
        videoController.setCancelListener(VideoCancelClickListener.create(this, attachments));
    }

    private void bindAttachment(final ChatMessage chatMessage) {
        attachmentView.setAttachment(chatMessage.getFirstAttachment());
        attachmentView.setOnClickListener(VideoAttachmentClickListener.create(this, chatMessage));
        attachmentView.setOnLongClickListener(VideoAttachmentLongClickListener.create(this, chatMessage));
    }

    private void updateBadge(ChatMessage chatMessage) {
        if (isOutgoing()) {
            statusIcon.setBadgeStatus(chatMessage.getStatus());
        }
    }

    private boolean isOutgoing() {
        return this.maxTypeCode == 10;
    }

    public static VideoMessageHolder createOutgoing(final ViewGroup viewGroup, final EventHandler clickCallback, final EventHandler longClickCallback, final EventHandler downloadCallback, final EventHandler uploadCallback, final Logger uploadCallback2, final Logger downloadCallback2, final Logger deleteCallback) {
        // Outgoing factory: every callback comes from the caller, with the out layout and type 10.
        return new VideoMessageHolder(viewGroup, clickCallback, longClickCallback, downloadCallback, uploadCallback, uploadCallback2, downloadCallback2, deleteCallback, R.layout.chat_message_video_out, 10);
    }

    public static VideoMessageHolder createIncoming(final ViewGroup viewGroup, final EventHandler clickCallback, final EventHandler longClickCallback, final EventHandler uploadCallback, final Logger callback, final Logger deleteCallback) {
        // Incoming factory: download presses go to EventHandler.defaultHandler and remote-only
        // cancels to Logger.DEFAULT; the caller's callback becomes onRetryCallback for local-only
        // cancels, and type 9 never shows the badge.
        return new VideoMessageHolder(viewGroup, clickCallback, longClickCallback, EventHandler.defaultHandler, uploadCallback, Logger.DEFAULT, callback, deleteCallback, R.layout.chat_message_video_in, 9);
    }
}
