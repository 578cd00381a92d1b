package com.drabenex.crackme.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.c.a.f_2;
import com.c.a.g_2;
import com.drabenex.crackme.chat.adapter2.MessageViewHolder;
import com.drabenex.crackme.chat.adapter2.ViewHolderFactory;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.util.SortedList;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * RecyclerView adapter over a SortedList of ChatItem. Adapter positions are indexes into that
 * list, so view type and bound item come from the same entry.
 */
public class ChatAdapter extends RecyclerView.Adapter {
    SortedList<ChatItem> items;
    private ViewHolderFactory viewHolderFactory;

    public ChatAdapter(ViewHolderFactory factory) {
        items = new SortedList<>();
        viewHolderFactory = factory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((MessageViewHolder) holder, i);
    }

    public MessageViewHolder createHolder(ViewGroup parent, int i) {
        return viewHolderFactory.createViewHolder(i, parent);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own getType is the view type, which createHolder passes to ViewHolderFactory.
        return items.getAt(position).getType();
    }

    public void bindItem(MessageViewHolder holder, int position) {
        ChatItem item = items.getAt(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public synchronized void addItem(ChatItem item) {
        try {
            // Items already in the list are skipped, so adding the same item twice inserts and
            // notifies nothing.
            if (!items.contains(item)) {
                items.insert(item);
                // The index is looked up after inserting because the sorted list decides where the
                // item lands.
                notifyItemInserted(items.findIndex(item));
            }
        } catch (NoSuchElementException e) {
            // A NoSuchElementException from insert or lookup is only logged, and no insertion is
            // notified.
            Log.e("ChatAdapter", "Can't add ChatItem due to " + e.getMessage());
        }
    }

    public synchronized void removeItemsById(String id) {
        g_2.a(items).a(ItemIdFilter.create(id)).i().a(ItemRemover.create(this));
    }

    public synchronized void replaceItem(String oldId, ChatItem chatItem) {
        // Old entries go first, so the replacement's notified index is computed against the list
        // without them.
        removeItemsById(oldId);
        addItem(chatItem);
    }

    final void removeItem(ChatItem item) {
        // The index must be read before removal, since the item can't be found afterwards.
        int i = items.findIndex(item);
        items.remove(item);
        notifyItemRemoved(i);
    }

    public synchronized void updateItemNumber(String id, String number) {
        g_2.a(items)
                .a(ItemIdMatchFilter.create(id))
                .i()
                .a(ChatMessageCaster.getInstance())
                .a(ItemNumberUpdater.create(this, number));
    }

    public f_2<ChatItem> getVisibleItems() {
        return g_2.a(items)
                .a(ActiveItemFilter.getInstance())
                .h();
    }

    public int indexOf(ChatItem item) {
        return items.findIndex(item);
    }

    public boolean isFirstInGroup(ChatItem item) {
        try {
            int visibleIndex = items.findIndex(item);
            // true for the first item or one that follows an item of type 5
            return visibleIndex <= 0 ||
                    items.getAt(visibleIndex - 1).getType() == 5;
        } catch (NoSuchElementException e) {
        }

        // Reached only when the index lookup threw NoSuchElementException.
        return false;
    }

    public void updateFromUser(AudioPlayerEvent audioPlayerEvent) {
        g_2.a(items)
                .a(ItemOwnerFilter.create(audioPlayerEvent))
                .i()
                .a(ChatItemCaster.getInstance())
                .a(ItemUserUpdater.create(this, audioPlayerEvent));
    }

    public void refreshItem(ChatItem chatItem) {
        // Marked read before notifying, so the rebind sees the read state.
        chatItem.markAsRead();
        notifyItemChanged(indexOf(chatItem));
    }

    public void clearItems() {
        g_2.a(items).a(ItemResender.getInstance());
        // A full refresh is used because every item is acted on.
        notifyDataSetChanged();
    }

    public void removeItems(List<ChatItem> itemsIds) {
        g_2.a(items)
                .a(ListMembershipFilter.create(itemsIds))
                .a(ItemCanceller.getInstance());
        notifyDataSetChanged();
    }

    public boolean isNewest(ChatItem otherItem) {
        // True when otherItem's timestamp is equal to or later than the last list entry's.
        return Long.valueOf(items.getAt(items.size() - 1).getTimestamp()) <= otherItem.getTimestamp();
    }

    public boolean hasItemOn(long timestamp) {
        return g_2.a(items).c(TimestampDayFilter.create(timestamp));
    }

    public f_2<ChatItem> getItemsById(String messageId) {
        return g_2.a(items)
                .a(ItemIdEqualsFilter.create(messageId))
                .h();
    }

    public boolean hasPendingItems() {
        return g_2.a(items).c(PendingItemFilter.getInstance());
    }
}
