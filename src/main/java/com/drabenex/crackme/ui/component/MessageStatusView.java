package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.drabenex.crackme.Resources2;

/**
 * Custom ImageView that change its image depending on the message status.
 */
public class MessageStatusView extends AppCompatImageView {

    /**
     * Replaced by initStatuses, which builds the status-to-drawable map.
     */
    com.annimon.stream.Optional<SparseIntArray> statuses = com.annimon.stream.Optional.empty();

    public MessageStatusView(Context context) {
        super(context);
    }

    public MessageStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the current status of the message and initializes the map for each status resource.
     *
     * @param status status of the message
     */
    public void setBadgeStatus(int status) {
        // Both callbacks look up the drawable for this status; the refresher rebuilds the map
        // first.
        statuses.ifPresentOrElse(MessageStatusViewStatusConsumer.create(this, status),
                MessageStatusViewRefresher.create(this, status));
    }

    /**
     * Initialize {@link #statuses} map with each status resources.
     */
    final void initStatuses() {
        // A fresh map on every call, so entries from an earlier call never linger.
        statuses = com.annimon.stream.Optional.of(new SparseIntArray());
        putStatus(0, Resources2.Drawable.chat_status_clock);
        putStatus(1, Resources2.Drawable.chat_status_check);
        putStatus(2, Resources2.Drawable.chat_status_double_check);
        // Codes 2 and 4 share the double-check drawable. Codes with no entry make
        // SparseIntArray.get return 0.
        putStatus(4, Resources2.Drawable.chat_status_double_check);
        putStatus(3, Resources2.Drawable.chat_status_alert);
    }

    /**
     * Saves a status code and its drawable resource on {@link #statuses}.
     *
     * @param status   code of the status
     * @param resource resource id of the status
     */
    private void putStatus(int status, int resource) {
        statuses.get().put(status, resource);
    }
}
