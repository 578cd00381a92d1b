/*
 * Backs the RecyclerView of conversations. Rows come from conversationSet, a SortedList that
 * decides order and positions, while conversationList is a separate synchronized list handed out
 * by getConversations. Public mutators are synchronized on the adapter; they locate a conversation
 * by equality or id with annimon streams and pass the match to small consumer classes in this
 * package. Those consumers call back into package-private helpers such as applyUpdate,
 * updateContact, removeFromList and removeAt. Each change is followed by the matching notifyItem
 * call, using the sorted position at that moment.
 */
package com.drabenex.crackme.conversations.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.crackme.R;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.util.SortedList;

public class ConversationsAdapter extends RecyclerView.Adapter<ConversationViewHolder> {

    /**
     * Decides row order and positions; package-visible so the consumer classes can look up indexes
     * in it.
     */
    SortedList<Conversation> conversationSet = new SortedList<>();
    /**
     * Membership list kept beside the sorted set; addConversation, setConversations and deletion
     * keep it in step, while replaceConversations leaves it as it was.
     */
    private List<Conversation> conversationList = Collections.synchronizedList(new ArrayList<Conversation>());
    private ConversationActionListener itemClickListener;
    private ConversationActionListener itemLongClickListener;
    private ConversationActionListener avatarClickListener;

    public ConversationsAdapter(ConversationActionListener itemClickListener,
                                ConversationActionListener itemLongClickListener,
                                ConversationActionListener avatarClickListener) {
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
        this.avatarClickListener = avatarClickListener;
    }


    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ConversationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_conversation_list_item, parent, false), itemClickListener, itemLongClickListener, avatarClickListener);
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        // Adapter positions and conversationSet indexes are the same, so a position maps straight
        // to the sorted order.
        Conversation conversation = conversationSet.getAt(position);

        holder.bind(conversation);
    }

    @Override
    public int getItemCount() {
        return conversationSet.size();
    }

    public synchronized void addConversation(Conversation conversation) {

        try {
            // A conversation already contained is ignored, so adding the same one twice yields a
            // single row.
            if (!conversationSet.contains(conversation)) {
                conversationSet.insert(conversation);
                conversationList.add(conversation);
                // The index is read after insertion because the sorted set chooses the slot;
                // inserting into [A, C] a conversation that sorts between them reports position 1.
                notifyItemInserted(conversationSet.findIndex(conversation));
            }

        } catch (NoSuchElementException ex) {
            // The exception is only logged, so callers get no signal that the add did not
            // complete.
            Log.e("ConversationsAdapter", "Conversation can't be inserted due to " + ex.getMessage());
        }
    }

    public synchronized void setConversations(List<Conversation> conversations) {

        // Old rows are reported removed before new ones are reported inserted; 5 old rows and a
        // set holding 3 afterwards give notifyItemRangeRemoved(0, 5) then
        // notifyItemRangeInserted(0, 3).
        clearConversations();
        conversationList.clear();

        conversationSet.insertAll(conversations);
        conversationList.addAll(conversations);
        notifyItemRangeInserted(0, conversationSet.size());
    }

    /**
     * The size is read before clearing; after clear it would be zero and the removal notice would
     * cover no rows.
     */
    private void clearConversations() {
        int oldSize = conversationSet.size();
        conversationSet.clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    /**
     * Rebuilds only the sorted set, leaving conversationList untouched, and sizes the inserted
     * range from the input list rather than from the set.
     */
    public synchronized void replaceConversations(List<Conversation> conversations) {
        clearConversations();
        conversationSet.insertAll(conversations);
        notifyItemRangeInserted(0, conversations.size());
    }

    /**
     * Returns the live synchronized list itself, not a copy, so callers see later additions and
     * removals.
     */
    public List<Conversation> getConversations() {
        return conversationList;
    }

    /**
     * Matches by equals on the sorted set, taking the last match, and applies the new data through
     * applyUpdate; with no match nothing changes.
     */
    public synchronized void updateConversation(Conversation conversation) {
        try {
            findConversation(conversation).ifPresent(UpdateConversationConsumer.create(this, conversation));
        } catch (NoSuchElementException ex) {
            Log.e("ConversationsAdapter", "Can't update Conversation due to " + ex.getMessage());
        }
    }

    void applyUpdate(Conversation foundConversation, Conversation conversation) {
        // The old index must be read before update, since the update can change the sort key and
        // move the entry.
        int prevIndex = conversationSet.findIndex(foundConversation);

        foundConversation.update(conversation);

        // Resorting after the mutation lets findIndex report the new order.
        conversationSet.resort();

        // relocate reports any move first, then the change is reported at the new position; an
        // entry at 3 that now sorts first gives notifyItemMoved(3, 0) then notifyItemChanged(0).
        notifyItemChanged(relocate(prevIndex, foundConversation));
    }

    // Notifies a move when the conversation's sorted position changed.
    private int relocate(int prevIndex, Conversation foundConversation) {
        int newPosition = conversationSet.findIndex(foundConversation);
        if (newPosition != prevIndex) {
            notifyItemMoved(prevIndex, newPosition);
        }
        return newPosition;
    }

    private Optional<Conversation> findConversation(Conversation conversation) {
        return Stream.of(conversationSet).filter(FindConversationPredicate.create(conversation)).findLast();
    }

    /**
     * Removes only from conversationList; when nothing equal is found nothing happens, and the
     * sorted set is left to removeAt.
     */
    final void removeFromList(Conversation conversation) {
        Optional<Conversation> conversationSearchResult = Stream.of(conversationList).filter(RemoveConversationPredicate.create(conversation)).findLast();
        conversationSearchResult.ifPresent(RemoveFromListConsumer.create(conversationList));
    }

    /**
     * The index must have been read before this call, since the entry is gone afterwards.
     */
    void removeAt(int index) {
        conversationSet.removeAt(index);
        notifyItemRemoved(index);
    }

    /**
     * Answers from conversationList, whereas isEmpty answers from the sorted set, so after
     * replaceConversations the two can disagree.
     */
    public boolean hasConversations() {
        return !getConversations().isEmpty();
    }

    public synchronized void deleteConversation(String conversationId) {
        // The first conversation with this id is removed from both collections; if none exists,
        // the shared LogMissingConversationTask logs the miss.
        findConversationById(conversationId).ifPresentOrElse(DeleteConversationConsumer.create(this),
                LogMissingConversationTask.getInstance());
    }

    static void logMissingConversation() {
        Log.e("ConversationsAdapter", "Can't delete conversation because it does not exists on list");
    }

    public synchronized boolean isEmpty() {
        return conversationSet.isEmpty();
    }

    private Optional<Conversation> findConversationById(String conversationId){
        // Returns the first conversation with that id in sorted order, or an empty Optional.
        return Stream.of(conversationSet).filter(ConversationIdFilter.create(conversationId)).findFirst();
    }

    public synchronized void updateStatusById(String conversationId, Contact status) {
        // ConversationAcceptor is given the first conversation with that id; with no match it is
        // never called.
        findConversationById(conversationId).ifPresent(ConversationAcceptor.create(this, status));
    }

    public synchronized void updateAllStatus(Contact status) {
        // Each conversation passing ContactFilter for this status is handed to updateContact and
        // redrawn in place.
        Stream.of(conversationSet).filter(ContactFilter.create(status)).forEach(ApplyStatusConsumer.create(this, status));
    }

    static boolean matchesId(String conversationId, Conversation conversation) {
        return conversation.getId().equals(conversationId);
    }

    static boolean matchesContact(Contact contact, Conversation conversation) {
        // A conversation without a contact never matches, and isSameContact is reached only when
        // one is set.
        return conversation.getContact() != null && conversation.isSameContact(contact);
    }

    final void updateContact(Contact status, Conversation conversation) {
        // The position is read before the contact changes and the set is not resorted, so the row
        // is redrawn where it already sits.
        int prevPosition = conversationSet.findIndex(conversation);
        conversation.setContact(status);
        notifyItemChanged(prevPosition);
    }

    public void markReadById(String id) {
        // Flags the first conversation with this id as locally read and redraws it; with no match
        // nothing changes.
        Stream.of(conversationSet).filter(ReadIdPredicate.create(id)).findFirst().ifPresent(MarkReadConsumer.create(this));
    }

    public void markUnreadById(String id) {
        // Clears the local-read flag on the first conversation with this id and redraws it; with
        // no match nothing changes.
        Stream.of(conversationSet).filter(UnreadIdPredicate.create(id)).findFirst().ifPresent(MarkUnreadConsumer.create(this));
    }

    public synchronized void mergeConversation(Conversation conversation) {
        // Finds the stored conversation by the incoming one's id and merges the incoming data into
        // it; the sorted set is not resorted.
        findConversationById(conversation.getId()).ifPresent(MergeConversationConsumer.create(this, conversation));
    }
}
