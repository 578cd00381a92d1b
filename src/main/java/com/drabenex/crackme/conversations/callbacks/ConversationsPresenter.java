package com.drabenex.crackme.conversations.callbacks;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.drabenex.crackme.auth.token.ChatListEvent;
import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.chat.send.ChatSendPipeline;
import com.drabenex.crackme.chat.view.ChatPermissionCallback;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.conversations.model.ConversationSummary;
import com.drabenex.crackme.conversations.pipelines.ConversationInteractor;
import com.drabenex.crackme.conversations.callbacks2.ConversationsCallbacks;
import com.drabenex.crackme.conversations.callbacks.events.ItemIndex;
import com.drabenex.crackme.conversations.callbacks.events.ItemRange;
import com.drabenex.crackme.conversations.view.ConversationsView;
import com.drabenex.crackme.core.config.ConnectivityChecker;
import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.crackme.core.autodownload.OptionalFeatureFlag;
import com.drabenex.crackme.core.dispatch.RequestDispatcher;
import com.drabenex.crackme.core.usecases.store.ReadAction;
import com.drabenex.crackme.core.usecases.store.StoreAction;
import com.drabenex.crackme.menu.ConversationMenu;
import com.drabenex.crackme.subscription.Disposer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Connects the interactor's streams to the conversation list view and reports counts through the
 * callbacks.
 */
public class ConversationsPresenter {

    final ConversationsView conversationsView;
    private final ConversationInteractor interactor;

    final ConnectivityChecker connectivityChecker;

    /**
     * Every subscription added here is handed to Disposer when the presenter stops.
     */
    private final List<io.reactivex.disposables.Disposable> subscriptions = new ArrayList<>();

    private ConversationsCallbacks callbacks;
    private final ChatSendPipeline chatSendPipeline;
    private final com.annimon.stream.Optional<ConversationMenu> menu;
    private final OptionalFeatureFlag featureFlag;

    private int unreadCount;
    private int conversationCount;
    private boolean contactUpdated;
    private boolean resumed;
    private boolean bound;
    private final ChatPermissionCallback permissionCallback;
    private final RequestDispatcher requestDispatcher;

    private final ReadAction readAction;
    final StoreAction storeAction;

    /**
     * Per-conversation contact subscriptions keyed by conversation id, so one conversation can be
     * released without touching the others.
     */
    final HashMap<String, io.reactivex.disposables.Disposable> disposables = new HashMap<>();

    public ConversationsPresenter(final ConversationsView conversationsView,
                                  final ConversationInteractor interactor,
                                  final ConversationsCallbacks callbacks,
                                  final ChatSendPipeline chatSendPipeline,
                                  final com.annimon.stream.Optional<ConversationMenu> menu,
                                  final OptionalFeatureFlag featureFlag,
                                  final ConnectivityChecker connectivityChecker,
                                  final ChatPermissionCallback permissionCallback,
                                  final RequestDispatcher requestDispatcher, final ReadAction readAction, final StoreAction storeAction) {
        this.conversationsView = conversationsView;
        this.interactor = interactor;
        this.callbacks = callbacks;
        this.chatSendPipeline = chatSendPipeline;
        this.menu = menu;
        this.featureFlag = featureFlag;
        this.connectivityChecker = connectivityChecker;
        this.permissionCallback = permissionCallback;
        this.requestDispatcher = requestDispatcher;
        this.readAction = readAction;
        this.storeAction = storeAction;
    }

    public void start() {
        conversationsView.showConversationList();
        // Sends the current count, which is still 0 unless onConversations has already run.
        requestConversations();
    }

    public void stop() {
        Disposer.disposeAll(subscriptions);
    }

    public void bind() {
        requestDispatcher.dispatch();
        // Until the read action is ready, session data is stored once the user becomes available.
        if (!readAction.isReady()) {
            SessionConfig.onUserAvailable(change -> storeAction.store(change.getSessionId(), change.getUserId(), change.getUserName()));
        }
        addSubscriptions(interactor.subscribeToConversationList(ConversationListConsumer.create(this)),
                interactor.subscribeToMessages(ConversationConsumer.create(this)),
                interactor.subscribeToUpdates(ConversationResultConsumer.create(this)),
                interactor.subscribeToParticipants(ParticipantEventConsumer.create(this)),
                interactor.subscribeToPresence(ParticipantLeaveConsumer.create(this)),
                interactor.subscribeToDeletions(MessageDeleteConsumer.create(this)),
                interactor.subscribeToTitle(conversationsView::filterByText),
                interactor.subscribeToConversation(conversationsView::updateConversation));
        updateChatState();
        // A resume may arrive before binding; this delivers the range it could not send then.
        if (resumed) {
            deliverRange();
        }
    }

    void onConversationDeleted(ConversationEvent event) {
        // The old contact subscription is released first, so only the new one stays live after
        // resubscribing.
        disposeSubscription(event.getConversationId());
        conversationsView.removeConversationByName(event.getConversationId());
        subscribeToContact(event.getConversationId());
    }

    /**
     * Unlike a deletion, a departure does not subscribe to the contact again.
     */
    void onParticipantLeft(ConversationEvent event) {
        disposeSubscription(event.getConversationId());
        conversationsView.removeContactByName(event.getConversationId());
    }

    private void disposeSubscription(String conversationId) {
        io.reactivex.disposables.Disposable disposable = disposables.get(conversationId);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    protected void subscribeToContact(String conversationId) {
        // When the callback fires, the contact row is removed and the map entry dropped.
        io.reactivex.disposables.Disposable disposable = interactor.acceptAfterDelay(conversationId, contact -> {
            conversationsView.removeContactByName(conversationId);
            disposables.remove(conversationId);
        });
        // Replaces any earlier entry for this id; the disposable is also added to subscriptions so
        // stop releases it.
        disposables.put(conversationId, disposable);
        addSubscriptions(disposable);
    }

    private void updateChatState() {
        if (featureFlag.isEnabled()) {
            conversationsView.showChatEnabled();
        } else {
            conversationsView.showChatDisabled();
        }
    }

    void onContactUpdated(Contact contact) {
        conversationsView.showConversationList();
        conversationsView.updateAllStatus(contact);
        Log.d("CONTACTS", "Update screen for contact " + contact.getUsername());
    }

    void onConversationChanged(Conversation conversation) {
        conversationsView.showConversationList();
        conversationsView.updateConversation(conversation);
    }

    public void onConversationAdded(Conversation conversation) {
        conversationsView.showConversationList();
        conversationsView.addConversation(conversation);
    }

    public void onConversations(List<Conversation> conversations) {
        // The count is updated even for an empty list, but unreadCount keeps its previous value.
        this.conversationCount = conversations.size();
        if (conversations.isEmpty()) {
            conversationsView.showEmptyState();
        } else {
            conversationsView.setConversations(conversations);
            conversationsView.showConversationList();
            // Counts conversations with unread messages: unread counts 0, 2 and 5 give 2.
            unreadCount = (int) com.annimon.stream.Stream.of(conversations).filter(UnreadFilter.getInstance()).count();
        }
    }

    public void onConversationClicked(Conversation conversation, View itemView) {
        conversationsView.openChat(conversation);
    }

    public void onConversationLongClicked(Conversation conversation, View itemView) {
        onConversationOptionsClicked(conversation, itemView);
    }

    public void onConversationOptionsClicked(Conversation conversation, View itemView) {
        menu.ifPresent(chatMenu -> {
            conversationsView.showConversationMenu(chatMenu, ConversationSummary.fromConversation(conversation), itemView);
        });
    }

    public void onContactChanged(Contact contact) {
        conversationsView.updateAllStatus(contact);
        // Makes the next deliverRange skip one report.
        contactUpdated = true;
    }

    /**
     * Binds on the first resume or visibility, whichever comes first; a bound presenter only
     * reports the range again.
     */
    public void onResume() {
        resumed = true;
        if (bound) {
            deliverRange();
        } else {
            onVisible();
        }
    }

    public void onVisible() {
        if (!bound) {
            bound = true;
            start();
            bind();
        }
    }

    public void onHidden() {
        bound = false;
        stop();
    }

    public void onNewConversationClicked() {
        conversationsView.openContactPicker();
    }

    public void onContactPicked(Contact contact) {
        conversationsView.openNewChat(contact);
    }

    public void onPause() {
        resumed = false;
    }

    private void requestConversations() {
        // Reports how many conversations are currently known.
        callbacks.deliver(new ItemIndex(conversationCount));
    }

    private void deliverRange() {
        // Skipped once after a contact change; the flag is cleared either way, so the next call
        // reports again.
        if (!contactUpdated) {
            callbacks.deliver(new ItemRange(unreadCount, conversationCount));
        }
        contactUpdated = false;
    }

    void sendMessage(ChatMenu chatMenu, MessageMedia data, Bundle extra) {
        // The event is sent before the send starts, so it is recorded even when the send fails.
        trackChatListEvent(chatMenu, data);
        addSubscriptions(chatSendPipeline.send(data, extra,
                (sent, options) -> onSendComplete(chatMenu, sent, options),
                (sent, options) -> onSendConfirmed(chatMenu, sent, options),
                (sent, options) -> onSendDismissed(chatMenu, sent, options),
                (error, sent, options) -> onSendError(chatMenu, error, sent, options)));
    }

    private void onSendError(ChatMenu chatMenu, Throwable error, MessageMedia data, Bundle extra) {
        // The error handler chooses which conversation to open after a failure.
        MessageMedia chatMedia = chatMenu.getErrorHandler().handleError(conversationsView.getHostActivity(), error, data, extra);
        conversationsView.openNewChat(chatMedia.getContent());
    }

    private void trackChatListEvent(ChatMenu chatMenu, MessageMedia data) {
        callbacks.deliver(new ChatListEvent(chatMenu.getActionName(), data.isLocal(), "chat_list"));
    }

    final void onSendComplete(ChatMenu chatMenu, MessageMedia media, Bundle extra) {
        com.annimon.stream.Optional.ofNullable(chatMenu.getResultFunction().apply(conversationsView.getHostActivity(), media, extra))
                .map(ResponseBodyMapper.getInstance())
                .ifPresent(contact -> {
                    conversationsView.openNewChat(contact);
                });
    }

    final void onSendConfirmed(ChatMenu chatMenu, MessageMedia media, Bundle extra) {
        chatMenu.getConfirmHandler().handle(conversationsView.getHostActivity(), media, extra);
    }

    final void onSendDismissed(ChatMenu chatMenu, MessageMedia media, Bundle extra) {
        chatMenu.getDismissHandler().handle(conversationsView.getHostActivity(), media, extra);
    }

    public void onConversationMenuItemClicked(int id, MessageMedia data) {
        menu.get().findConversation(id).ifPresent(chatMenu -> {
            // Connectivity is read when the action runs; sending happens only when the action
            // calls back with extras.
            chatMenu.showConfirmation(conversationsView.getHostActivity(), data, connectivityChecker.isConnected(),
                    extra -> sendMessage(chatMenu, data, extra));
        });
    }

    public void onLastConversationRemoved() {
        conversationsView.showEmptyState();
    }

    private void addSubscriptions(io.reactivex.disposables.Disposable... newSubs) {
        // Appends without removing duplicates; the same disposable can be added more than once.
        Collections.addAll(this.subscriptions, newSubs);
    }

}
