/*
 * Base RecyclerView holder that inflates its own layout. On each bind, the subclass fills in the
 * content, and then an overlay is shown for deleted items.
 */
package com.drabenex.crackme.chat.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.adapter.ChatItem;

public abstract class MessageViewHolder<T extends ChatItem> extends RecyclerView.ViewHolder {

    private View overlay;

    public MessageViewHolder(ViewGroup parent, int layoutId) {
        super(inflate(parent, layoutId));
        this.overlay = itemView.findViewById(R.id.message_overlay);
    }

    /**
     * This method is static because it runs inside the super() call, before the instance exists.
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Layouts without R.id.message_overlay leave overlay null, and this check skips them.
     * INVISIBLE, unlike GONE, keeps the overlay's layout space.
     */
    private void updateOverlayVisibility(ChatItem item) {
        if (overlay != null) {
            int visibility = item.isDeleted() ? View.VISIBLE : View.INVISIBLE;
            overlay.setVisibility(visibility);
        }
    }

    /**
     * This runs on every bind, so a recycled holder that last showed a deleted item has its
     * overlay reset.
     */
    public void bind(T item) {
        bindContent(item);
        updateOverlayVisibility(item);
    }

    protected abstract void bindContent(T item);
}
