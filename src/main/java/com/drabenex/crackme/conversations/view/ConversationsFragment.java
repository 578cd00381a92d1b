/*
 * Shows the conversation list screen and serves as the view for a presenter. In onViewCreated it
 * builds the presenter, the contact picker intent and the adapter, then forwards lifecycle,
 * visibility, clicks and picker results to the presenter, which drives it back through
 * ConversationsView. Text typed in the search field is debounced and passed through
 * SearchTextNotEmptyPredicate, then mapped to a Single that filters the adapter's current list by
 * name. The result replaces the adapter contents and switches between the list and the no-matches
 * view. View fields exist only between ButterKnife binding in onCreateView and unbinding in
 * onDestroyView.
 */
package com.drabenex.crackme.conversations.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.view.ChatActivity;
import com.drabenex.crackme.chat.view.ChatPermissionCallback;
import com.drabenex.crackme.conversations.adapter.ConversationsAdapter;
import com.drabenex.crackme.conversations.callbacks.ConversationsPresenter;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.conversations.view.di.ConversationModule;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.crackme.menu.ConversationMenu;
import com.drabenex.crackme.subscription.Disposer;
import com.drabenex.crackme.ui.component.FontEditText;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConversationsFragment extends Fragment implements ConversationsView {

    /**
     * Ties the picker launched in openContactPicker to its result in onActivityResult; a result
     * with any other code goes only to super.
     */
    private static final int PICK_CONTACT_REQUEST_CODE = 1001;

    /**
     * Package-private so MenuItemClickListener can reach it. It stays null until onViewCreated,
     * which is why setUserVisibleHint checks it.
     */
    ConversationsPresenter presenter;
    /**
     * Package-private so SearchTextNotEmptyPredicate can read it; it also supplies the list that
     * searchConversations filters.
     */
    ConversationsAdapter adapter;

    @BindView(R.id.conversations_list)
    protected RecyclerView conversationsList;

    @BindView(R.id.conversations_list_empty)
    protected RelativeLayout emptyConversationsList;

    @BindView(R.id.conversations_list_container)
    protected RelativeLayout conversationsListContainer;

    @BindView(R.id.conversations_no_matches)
    protected RelativeLayout noConversationsMatched;

    @BindView(R.id.conversation_search_field)
    protected FontEditText searchField;

    @BindView(R.id.clear_filter_button)
    protected ImageButton clearFilterButton;

    @BindView(R.id.new_conversation_button)
    protected FloatingActionButton newConversationButton;

    @BindView(R.id.chat_disabled_view)
    protected View chatDisabledView;

    private Unbinder unbinder;
    private Intent contactPickerIntent;
    /**
     * Holds the live search subscription. onResume adds one and onPause disposes and empties the
     * list, so a single one is active between them.
     */
    private List<io.reactivex.disposables.Disposable> subscriptions = new ArrayList<>();
    /**
     * The most recently shown popup, kept so that hiding the fragment can dismiss it; it is empty
     * until the first showConversationMenu.
     */
    private com.annimon.stream.Optional<PopupMenu> openPopupMenu = com.annimon.stream.Optional.empty();

    public static ConversationsFragment newInstance() {
        return new ConversationsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_conversations_fragment, container, false);
        // Fills the @BindView fields and click handlers; setupConversationsList in onViewCreated
        // and every later view access depend on this.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter, the picker intent and the adapter are rebuilt for each new view, so a
        // recreated view gets fresh instances.
        presenter = ConversationModule.createPresenter(this);
        contactPickerIntent = ConversationModule.createIntent();
        // The constructor takes the listeners in the order plain click, long click, options; each
        // forwards to the matching presenter callback.
        adapter = new ConversationsAdapter(ConversationClickBinder.create(presenter),
                ConversationLongClickBinder.create(presenter),
                ConversationOptionsBinder.create(presenter));
        setupConversationsList();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // A subscription is added on every resume. The list is disposed in onPause and onDestroyView.
        subscribeToSearch();
    }

    @Override
    public void onPause() {
        searchField.clearFocus();
        super.onPause();
        presenter.onPause();
        // The list is disposed and then cleared because it is reused on the next resume; without
        // the clear, disposed entries would pile up over pause/resume cycles.
        Disposer.disposeAll(subscriptions);
        subscriptions.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onViewCreated has created the presenter, so it is
        // skipped until then.
        if (presenter != null) {
            if (isVisibleToUser) {
                presenter.onVisible();
            } else {
                presenter.onHidden();
                // When the fragment is hidden, the last popup shown, if any, is dismissed.
                openPopupMenu.ifPresent(PopupMenuDismisser.getInstance());
            }
        }
    }

    private void subscribeToSearch() {
        // Each debounced text change first passes the adapter check. searchConversations then
        // turns it into a Single of matching conversations, and updateConversations applies the
        // list on the main thread.
        subscriptions.add(searchTextChanges()
                .filter(SearchTextNotEmptyPredicate.create(this))
                .flatMapSingle(SearchQueryMapper.create(this))
                .subscribe(ConversationsListConsumer.create(this)));
    }

    public Single<List<Conversation>> searchConversations(CharSequence query) {
        // The clear button is updated as a side effect while the mapper builds the Single, before
        // any conversation is tested.
        onSearchTextChanged(query);
        // Iterates the list the adapter returns at this moment and tests each entry with matches;
        // toList gathers the survivors, and an empty result later shows the no-matches view.
        return Observable.fromIterable(adapter.getConversations())
                .filter(ConversationMatchPredicate.create(this, query))
                .toList();
    }

    void updateConversations(List<Conversation> content) {
        // The empty check runs before the replace, so the view swap and the new contents land in
        // the same pass.
        updateEmptyState(content);
        adapter.replaceConversations(content);
    }

    private void updateEmptyState(List<Conversation> content) {
        if (content.isEmpty()) {
            showNoMatchesState();
        } else {
            showConversationsState();
        }
    }

    private void onSearchTextChanged(CharSequence query) {
        if (hasSearchText(query)) {
            showClearFilterButton();
        } else {
            hideClearFilterButton();
        }
    }

    private boolean hasSearchText(CharSequence query) {
        // Only length counts, so a query of spaces still shows the clear button and is matched
        // literally as spaces.
        return query.length() > 0;
    }

    // Case-insensitive match of the conversation name against the query
    boolean matches(CharSequence query, Conversation conversation) {
        // Example: for the name "Alice" and the query "LI", both sides lower-case to "alice" and
        // "li", so it matches. An empty query matches every name, because every string contains
        // the empty string.
        return conversation.getName().toLowerCase().contains(normalizeQuery(query));
    }

    private String normalizeQuery(CharSequence query) {
        return query.toString().toLowerCase();
    }

    // Search field text changes, debounced off the main thread and delivered back on it
    private Observable<CharSequence> searchTextChanges() {
        // Text is emitted only after it has stayed unchanged for 100 ms, so quickly typing "abc"
        // yields one search for "abc" instead of three. The results must come back on the main
        // thread because updateConversations touches views and the adapter.
        return com.jakewharton.rxbinding2.widget.RxTextView.textChanges(searchField)
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void setupConversationsList() {
        // Tells RecyclerView that its own size does not depend on the adapter contents, so item
        // changes need not relayout the list itself.
        conversationsList.setHasFixedSize(true);
        ((SimpleItemAnimator) conversationsList.getItemAnimator()).setSupportsChangeAnimations(false);
        // With no animator at all, inserts, removals and updates appear without animation.
        conversationsList.setItemAnimator(null);
        conversationsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        conversationsList.setAdapter(adapter);
    }

    @Override
    public void updateConversation(Conversation conversation) {
        adapter.updateConversation(conversation);
    }

    @Override
    public void addConversation(Conversation conversation) {
        adapter.addConversation(conversation);
    }

    @Override
    public void filterByText(String s) {
        // Removes the entry matched by s from the adapter; if nothing is left, the presenter is
        // told through onLastConversationRemoved.
        adapter.deleteConversation(s);
        if (adapter.isEmpty())
            presenter.onLastConversationRemoved();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void updateStatusById(String contactId, Contact contact) {
        adapter.updateStatusById(contactId, contact);
    }

    @Override
    public void updateAllStatus(Contact contact) {
        adapter.updateAllStatus(contact);
    }

    @Override
    public void showChatEnabled() {
        chatDisabledView.setVisibility(View.GONE);
        newConversationButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChatDisabled() {
        chatDisabledView.setVisibility(View.VISIBLE);
        newConversationButton.setVisibility(View.GONE);
    }

    @Override
    public void removeConversationByName(String contactId) {
        adapter.markReadById(contactId);
    }

    @Override
    public void removeContactByName(String contactId) {
        adapter.markUnreadById(contactId);
    }

    @Override
    public void mergeConversation(Conversation conversation) {
        adapter.mergeConversation(conversation);
    }

    @Override
    public void setConversations(List<Conversation> conversations) {
        adapter.setConversations(conversations);
    }

    @Override
    public void openContactPicker() {
        // The result comes back to onActivityResult under PICK_CONTACT_REQUEST_CODE.
        startActivityForResult(contactPickerIntent, PICK_CONTACT_REQUEST_CODE);
    }

    @Override
    public void showConversationList() {
        conversationsListContainer.setVisibility(View.VISIBLE);
        emptyConversationsList.setVisibility(View.GONE);
    }

    @Override
    public void showConversationMenu(ConversationMenu menu, MessageMedia media, View anchor) {
        // The popup is anchored to the view reported by the adapter listener. Filtered items are
        // bound before the item state for the media, and the click listener carries that same
        // media.
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        menu.bindFilteredMenu(popupMenu.getMenu());
        menu.bindItem(popupMenu.getMenu(), media);
        popupMenu.setOnMenuItemClickListener(MenuItemClickListener.create(this, media));
        popupMenu.show();
        // Stored after show so that hiding the fragment can dismiss it; a newer popup replaces the
        // reference to an older one.
        openPopupMenu = com.annimon.stream.Optional.of(popupMenu);
    }

    @Override
    public void openChat(Conversation conversation) {
        // The "chat_list" source tag separates opening an existing conversation from openNewChat,
        // which sends "new_chat" with a contact instead.
        final Intent intent = new ChatActivity.Builder(getActivity())
                .setConversation(conversation)
                .setFrom("chat_list")
                .build();
        getActivity().startActivity(intent);

    }

    @Override
    public void openNewChat(Contact contact) {
        final Intent intent = new ChatActivity.Builder(getActivity())
                .setContact(contact)
                .setFrom("new_chat")
                .build();
        getActivity().startActivity(intent);

    }

    @Override
    public void checkChatPermission(ChatPermissionCallback callback, Contact contact) {
        // This method makes no check of its own: the callback receives the host activity and the
        // contact.
        callback.onPermissionChecked(getActivity(), contact);
    }

    public void showClearFilterButton() {
        clearFilterButton.setVisibility(View.VISIBLE);
    }

    public void hideClearFilterButton() {
        clearFilterButton.setVisibility(View.GONE);
    }

    public void showNoMatchesState() {
        // The no-matches view and the list inside the container swap as a pair. This is separate
        // from the outer pair, container versus empty view, that showConversationList and
        // showEmptyState handle.
        noConversationsMatched.setVisibility(View.VISIBLE);
        conversationsList.setVisibility(View.GONE);
    }

    public void showConversationsState() {
        noConversationsMatched.setVisibility(View.GONE);
        conversationsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        conversationsListContainer.setVisibility(View.GONE);
        emptyConversationsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null. The presenter's and the fragment's
        // subscriptions that touch them are disposed with it.
        presenter.stop();
        unbinder.unbind();
        // The list is normally already empty here, since onPause runs before onDestroyView; it is
        // not cleared at this point.
        Disposer.disposeAll(subscriptions);
    }

    @OnClick(R.id.new_conversation_button)
    protected void onNewConversationButtonPressed() {
        presenter.onNewConversationClicked();
    }

    @OnClick(R.id.clear_filter_button)
    protected void clearSearchField() {
        // Empty text still counts as a change. After the debounce, if the adapter has
        // conversations, searchConversations("") hides this button and every current conversation
        // matches.
        searchField.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled pick or another request's result is ignored.
        if (requestCode == PICK_CONTACT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The result data can be null even on RESULT_OK; the Optional then skips the consumer.
            com.annimon.stream.Optional.ofNullable(data).ifPresent(ContactPickedConsumer.create(this));
        }
    }

    void onContactPicked(Intent intent) {
        // If the "contact" extra is absent, getSerializableExtra returns null and the presenter
        // receives null.
        Contact contact = (Contact)intent.getSerializableExtra("contact");
        presenter.onContactPicked(contact);
    }

}
