/*
 * Looks up the fragment's view fields and wires two click handlers from the inflated layout, and
 * undoes all of it on unbind. ButterKnife.bind in onCreateView creates this object, and the
 * fragment keeps it as its Unbinder until onDestroyView. Each lookup is required: a missing id or
 * a view of the wrong type fails at bind time with a message naming the field.
 */
package com.drabenex.crackme.conversations.view;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.crackme.R;
import com.drabenex.crackme.ui.component.FontEditText;

public class ConversationsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets the guard there reject a second call.
     */
    private ConversationsFragment target;
    /**
     * These two views are kept only so unbind can detach their click listeners.
     */
    private View clearFilterView;
    private View newConversationView;

    public ConversationsFragment_ViewBinding(final ConversationsFragment target, View source) {
        this.target = target;
        target.conversationsList = Utils.findRequiredViewAsType(source, R.id.conversations_list, "field 'conversationsList'", RecyclerView.class);
        target.emptyConversationsList = Utils.findRequiredViewAsType(source, R.id.conversations_list_empty, "field 'emptyConversationsList'", RelativeLayout.class);
        target.conversationsListContainer = Utils.findRequiredViewAsType(source, R.id.conversations_list_container, "field 'conversationsListContainer'", RelativeLayout.class);
        target.noConversationsMatched = Utils.findRequiredViewAsType(source, R.id.conversations_no_matches, "field 'noConversationsMatched'", RelativeLayout.class);
        target.searchField = Utils.findRequiredViewAsType(source, R.id.conversation_search_field, "field 'searchField'", FontEditText.class);
        // One lookup serves both the field and the click handler, so the failure message names
        // both.
        View view = Utils.findRequiredView(source, R.id.clear_filter_button, "field 'clearFilterButton' and method 'clearSearchField'");
        target.clearFilterButton = Utils.castView(view, R.id.clear_filter_button, "field 'clearFilterButton'", ImageButton.class);
        clearFilterView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
        // itself; this one empties the search field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearSearchField();
            }
        });
        view = Utils.findRequiredView(source, R.id.new_conversation_button, "field 'newConversationButton' and method 'onNewConversationButtonPressed'");
        target.newConversationButton = Utils.castView(view, R.id.new_conversation_button, "field 'newConversationButton'", FloatingActionButton.class);
        newConversationView = view;
        // This one asks the presenter to start a new conversation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNewConversationButtonPressed();
            }
        });
        // Bound as a plain View, with no cast, because only its visibility is changed.
        target.chatDisabledView = Utils.findRequiredView(source, R.id.chat_disabled_view, "field 'chatDisabledView'");
    }

    @Override
    public void unbind() {
        ConversationsFragment target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later call hits the guard above.
        this.target = null;

        target.conversationsList = null;
        target.emptyConversationsList = null;
        target.conversationsListContainer = null;
        target.noConversationsMatched = null;
        target.searchField = null;
        target.clearFilterButton = null;
        target.newConversationButton = null;
        target.chatDisabledView = null;

        // The anonymous listeners hold the fragment, so detaching them stops the views from
        // keeping it reachable.
        clearFilterView.setOnClickListener(null);
        clearFilterView = null;
        newConversationView.setOnClickListener(null);
        newConversationView = null;
    }
}
