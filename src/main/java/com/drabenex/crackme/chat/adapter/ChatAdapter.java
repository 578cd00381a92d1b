/*
 * Backs a RecyclerView with a SortedList of ChatItem, so list positions follow the items'
 * Comparable order. Each change updates the list first and then fires the matching notify call,
 * with the index looked up from the list. Most lookups stream over the items and use the small
 * predicate and consumer objects in this package. The updaters and ItemRemover reach back into the
 * items field and the notify methods. addItem, removeItemsById, replaceItem and updateProgress
 * lock the adapter instance.
 */
package com.drabenex.crackme.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.crackme.chat.adapter2.MessageViewHolder;
import com.drabenex.crackme.chat.adapter2.ViewHolderFactory;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.util.SortedList;

import java.util.List;
import java.util.NoSuchElementException;

public class ChatAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so ItemNumberUpdater and ItemUserUpdater can find an item's position before
     * they notify.
     */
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

    /**
     * The view type from getItemViewType arrives here as i and goes to the factory as the first
     * argument, before the parent.
     */
    public MessageViewHolder createHolder(ViewGroup parent, int i) {
        return viewHolderFactory.createViewHolder(i, parent);
    }

    /**
     * Each item's own type code chooses which holder the factory builds for its row.
     */
    @Override
    public int getItemViewType(int position) {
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

    /**
     * The contains check makes re-adding an equal item a no-op. The index is read after the insert
     * because only then is the item's sorted position known. A NoSuchElementException from the
     * list is logged rather than thrown.
     */
    public synchronized void addItem(ChatItem item) {
        try {
            if (!items.contains(item)) {
                items.insert(item);
                notifyItemInserted(items.findIndex(item));
            }
        } catch (NoSuchElementException e) {
            Log.e("ChatAdapter", "Can't add ChatItem due to " + e.getMessage());
        }
    }

    /**
     * Removes only the last item whose id matches, even if several share it; with no match the
     * list is left unchanged.
     */
    public synchronized void removeItemsById(String id) {
        Stream.of(items).filter(ItemIdFilter.create(id)).findLast().ifPresent(ItemRemover.create(this));
    }

    /**
     * Java locks are reentrant, so this holds the lock across both calls and no other synchronized
     * method runs between the removal and the insertion.
     */
    public synchronized void replaceItem(String oldId, ChatItem chatItem) {
        removeItemsById(oldId);
        addItem(chatItem);
    }

    /**
     * The index is read before removal because afterwards the item no longer has a position;
     * notifyItemRemoved needs the old one.
     */
    final void removeItem(ChatItem item) {
        int i = items.findIndex(item);
        items.remove(item);
        notifyItemRemoved(i);
    }

    /**
     * Only the last matching item is updated. The percentage text is parsed later with
     * Integer.valueOf, so text that is not a decimal integer throws NumberFormatException out of
     * this call.
     */
    public synchronized void updateProgress(String id, String percentage) {
        Stream.of(items)
                .filter(ItemIdMatchFilter.create(id))
                .findLast()
                .map(ChatMessageCaster.getInstance())
                .ifPresent(ItemNumberUpdater.create(this, percentage));
    }

    /**
     * Returns the first sent item in sort order, or an empty Optional when no item is sent.
     */
    public Optional<ChatItem> getVisibleItems() {
        return Stream.of(items)
                .filter(ActiveItemFilter.getInstance())
                .findFirst();
    }

    public int indexOf(ChatItem item) {
        return items.findIndex(item);
    }

    /**
     * If the lookup throws NoSuchElementException, the method returns false instead of passing the
     * exception on.
     */
    public boolean isFirstInGroup(ChatItem item) {
        try {
            int visibleIndex = items.findIndex(item);
            // true for the first item or one that follows an item of type 5
            return visibleIndex <= 0 ||
                    items.getAt(visibleIndex - 1).getType() == 5;
        } catch (NoSuchElementException e) {
        }

        return false;
    }

    /**
     * Matches the event's message id against item ids and updates only the last matching item.
     */
    public void updateFromUser(AudioPlayerEvent audioPlayerEvent) {
        Stream.of(items)
                .filter(ItemOwnerFilter.create(audioPlayerEvent))
                .findLast()
                .map(ChatItemCaster.getInstance())
                .ifPresent(ItemUserUpdater.create(this, audioPlayerEvent));
    }

    /**
     * The item is marked as read before the notify call, so the rebound holder already sees the
     * read state.
     */
    public void refreshItem(ChatItem chatItem) {
        chatItem.markAsRead();
        notifyItemChanged(indexOf(chatItem));
    }

    /**
     * Calls send() on every item and removes none, then redraws the whole list because any row may
     * have changed.
     */
    public void clearItems() {
        Stream.of(items).forEach(ItemResender.getInstance());
        notifyDataSetChanged();
    }

    /**
     * Items accepted by ListMembershipFilter are cancelled in place rather than taken out of the
     * list, then every row is redrawn.
     */
    public void removeItems(List<ChatItem> itemsIds) {
        Stream.of(items)
                .filter(ListMembershipFilter.create(itemsIds))
                .forEach(ItemCanceller.getInstance());
        notifyDataSetChanged();
    }

    /**
     * Compares against the last item, which is the greatest in sort order, and a tie counts as
     * newest. Example: if the last item is at 1000, another item at 1000 gives true and one at 999
     * gives false.
     */
    public boolean isNewest(ChatItem otherItem) {
        return Long.valueOf(items.getAt(items.size() - 1).getTimestamp()) <= otherItem.getTimestamp();
    }

    /**
     * True when any sent item falls in the window that TimestampDayFilter builds from this
     * timestamp.
     */
    public boolean hasItemOn(long timestamp) {
        return Stream.of(items).anyMatch(TimestampDayFilter.create(timestamp));
    }

    /**
     * Picks the first match in sort order, while removeItemsById picks the last.
     */
    public Optional<ChatItem> getItemsById(String messageId) {
        return Stream.of(items)
                .filter(ItemIdEqualsFilter.create(messageId))
                .findFirst();
    }

    public boolean hasPendingItems() {
        return Stream.of(items).anyMatch(PendingItemFilter.getInstance());
    }
}
