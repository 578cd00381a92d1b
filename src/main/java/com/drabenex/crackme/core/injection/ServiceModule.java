/*
 * Wires the conversation layer through two kinds of getter. Registry getters call
 * ServiceRegistry.get with a class key and one of this package's factory singletons, whose
 * create() builds the object. Those factories call back into this class for their own
 * dependencies, so lookups nest: getConversationStore() reaches getUserService(), and
 * getConversationXmppService() reaches four listener getters and the state subject. The other
 * getters construct a new object on every call from registry lookups, ServiceLocator values and
 * the three static subjects.
 */
package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.mapping.AuthStateProvider;
import com.drabenex.crackme.core.mapping.ConnectedStateProvider;
import com.drabenex.crackme.core.mapping.ItemCountProvider;
import com.drabenex.crackme.core.mapping.ResultCountProvider;
import com.drabenex.crackme.core.mapping.SyncCommandFactory;
import com.drabenex.crackme.core.mapping.ContactsSyncManager;
import com.drabenex.crackme.core.mapping.ContactNameProvider;
import com.drabenex.crackme.core.sync.tasks.ConversationSyncer;
import com.drabenex.crackme.core.sync2.SyncFinishedHandler;
import com.drabenex.crackme.core.sync2.ConversationLoader;
import com.drabenex.crackme.core.sync2.ConversationRefresher;
import com.drabenex.crackme.core.sync2.PendingEntrySync;
import com.drabenex.crackme.core.sync2.ItemSyncPresenter;
import com.drabenex.crackme.core.sync2.EntryListPresenter;
import com.drabenex.crackme.core.infrastructure.xmpp.handlers.BadgeUpdateSender;

public class ServiceModule {

    /**
     * Created once at class initialisation and never reassigned. The getters for conversation, badge
     * and state events always return these same objects, so everything built here shares one
     * instance of each.
     */
    private static final io.reactivex.subjects.PublishSubject<com.drabenex.crackme.core.conversation.ConversationEvent> conversationEvents = io.reactivex.subjects.PublishSubject.create();
    /**
     * Carries EntryChange values. Only getBadgeSubject() exposes it, and getBadgeApplier() is the
     * one builder here that uses it.
     */
    private static final io.reactivex.subjects.PublishSubject<com.drabenex.crackme.core.media2.EntryChange> badgeSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Within this class it is handed only to ConversationXmppService, by way of
     * SyncProviderFactory; none of the builders below take it.
     */
    private static final io.reactivex.subjects.PublishSubject<com.drabenex.crackme.core.conversation.DeletionEvent> stateSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Most builders below call this, so each of them can lead into SessionProviderFactory and from
     * there into AccountProviderFactory.
     */
    public static com.drabenex.crackme.core.chat.data.ConversationDataSource getConversationStore() {
        return resolveConversationStore();
    }

    /**
     * The key is the ConversationDataSource interface, not the SQLite class that
     * SessionProviderFactory creates, so callers see only the interface type.
     */
    private static com.drabenex.crackme.core.chat.data.ConversationDataSource resolveConversationStore() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(com.drabenex.crackme.core.chat.data.ConversationDataSource.class, SessionProviderFactory.getInstance());
    }

    /**
     * Returns the same object as getUserService(), seen through the CoreMarker type;
     * ParticipantRepository must be assignable to it for this to compile.
     */
    public static com.drabenex.crackme.core.events.CoreMarker getAccountService() {
        return getUserService();
    }

    /**
     * Keyed by ParticipantRepository.class. SessionProviderFactory calls this while building the
     * conversation store, so it runs before that store exists.
     */
    public static com.drabenex.crackme.core.infrastructure.participant.ParticipantRepository getUserService() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(com.drabenex.crackme.core.infrastructure.participant.ParticipantRepository.class, AccountProviderFactory.getInstance());
    }

    public static com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationResponseListener getConversationResponseListener() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationResponseListener.class, DatabaseProviderFactory.getInstance());
    }

    /**
     * Building this runs SyncProviderFactory. ConversationSyncer, ProfileSynchronizer and
     * EntrySyncPresenter all depend on this service, so the first of them to be built pays for its
     * construction.
     */
    public static com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationXmppService getConversationXmppService() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationXmppService.class, SyncProviderFactory.getInstance());
    }

    /**
     * Package-private, like getDeletionListener() and getHistoryListener(), so only factories in
     * this package can look these listeners up; here that is SyncProviderFactory.
     */
    static com.drabenex.crackme.core.infrastructure.conversation.xmpp.DeleteConversationResultListener getDeleteResultListener() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(com.drabenex.crackme.core.infrastructure.conversation.xmpp.DeleteConversationResultListener.class, LocalStoreProviderFactory.getInstance());
    }

    static com.drabenex.crackme.core.infrastructure.messagedeletion.DeletionListener getDeletionListener() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(com.drabenex.crackme.core.infrastructure.messagedeletion.DeletionListener.class, TimerProviderFactory.getInstance());
    }

    /**
     * Package-private. Outside the package this object is reachable only through getStateStream(),
     * where it is typed as io.reactivex.Observable; SyncProviderFactory uses this getter.
     */
    static io.reactivex.subjects.PublishSubject<com.drabenex.crackme.core.conversation.DeletionEvent> getStateSubject() {
        return stateSubject;
    }

    public static io.reactivex.Observable<com.drabenex.crackme.core.conversation.DeletionEvent> getStateStream() {
        return stateSubject;
    }

    static com.drabenex.crackme.core.infrastructure.conversation.xmpp.HistoryResponseListener getHistoryListener() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(com.drabenex.crackme.core.infrastructure.conversation.xmpp.HistoryResponseListener.class, LoginProviderFactory.getInstance());
    }

    /**
     * Keyed by ItemSyncPresenter.class. AuthProviderFactory builds it from the conversation store,
     * the shared conversation event subject and two ServiceLocator values.
     */
    public static ItemSyncPresenter getNewMessageHandler() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(ItemSyncPresenter.class, AuthProviderFactory.getInstance());
    }

    /**
     * Registry-backed like getNewMessageHandler(), unlike the getters below that construct a new
     * object per call.
     */
    public static com.drabenex.crackme.core.sync2.EntrySyncPresenter getServerConversationSaver() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(com.drabenex.crackme.core.sync2.EntrySyncPresenter.class, RefreshProviderFactory.getInstance());
    }

    /**
     * Builds a new ConversationSyncer on every call. Only its store and XMPP service come from the
     * registry, and Java evaluates the arguments left to right, so the store is resolved before
     * the service.
     */
    public static ConversationSyncer getMissingConversationFetcher() {
        return new ConversationSyncer(com.drabenex.crackme.core.c.i.di.ServiceLocator.getMessageEvents(), getConversationStore(), getConversationXmppService());
    }

    /**
     * Touches neither the registry nor this module's subjects; both inputs come from
     * ServiceLocator.
     */
    public static com.drabenex.crackme.core.sync3.PendingSyncStarter getNewMessageSaver() {
        return new com.drabenex.crackme.core.sync3.PendingSyncStarter(com.drabenex.crackme.core.c.i.di.ServiceLocator.getMessageEvents(), com.drabenex.crackme.core.c.i.di.ServiceLocator.getMediaRepository());
    }

    /**
     * Registry-backed. When StorageProviderFactory builds the sender, it calls
     * ConnectionProvider.createConnection() itself.
     */
    public static com.drabenex.crackme.core.infrastructure.xmpp.handlers.ChatStateSender getChatStateSender() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(com.drabenex.crackme.core.infrastructure.xmpp.handlers.ChatStateSender.class, StorageProviderFactory.getInstance());
    }

    /**
     * A new ConversationLoader per call, given ServiceLocator's chat-state updates together with
     * the shared conversation event subject and the conversation store.
     */
    public static ConversationLoader getChatStateForwarder() {
        return new ConversationLoader(com.drabenex.crackme.core.c.i.di.ServiceLocator.getChatStateUpdates(), getConversationEventSubject(), getConversationStore());
    }

    /**
     * Receives the conversation events typed as Observable rather than as the subject.
     */
    public static AuthStateProvider getChatStateEventProvider() {
        return new AuthStateProvider(getConversationEvents());
    }

    /**
     * Same input as getChatStateEventProvider(): the shared conversation events, typed as
     * Observable.
     */
    public static ConnectedStateProvider getRemovalEventProvider() {
        return new ConnectedStateProvider(getConversationEvents());
    }

    /**
     * Same object as getConversationEvents(). It is handed to most of the use cases and presenters built
     * below, and to ConversationXmppService, ItemSyncPresenter and EntrySyncPresenter through
     * their factories.
     */
    public static io.reactivex.subjects.PublishSubject<com.drabenex.crackme.core.conversation.ConversationEvent> getConversationEventSubject() {
        return conversationEvents;
    }

    /**
     * Returns the same object as getConversationEventSubject(), but its static type is Observable,
     * which offers no onNext.
     */
    public static io.reactivex.Observable<com.drabenex.crackme.core.conversation.ConversationEvent> getConversationEvents() {
        return conversationEvents;
    }

    /**
     * A new ProfileSynchronizer on each call, though the store and XMPP service inside it come
     * from the registry.
     */
    public static com.drabenex.crackme.core.mapping.ProfileSynchronizer getConversationDeleter() {
        return new com.drabenex.crackme.core.mapping.ProfileSynchronizer(getConversationStore(), com.drabenex.crackme.core.c.i.di.ServiceLocator.getMediaRepository(), getConversationXmppService(), getConversationEventSubject());
    }

    /**
     * getConversationDeleter() runs again here, so each ContactSyncManager gets its own new
     * ProfileSynchronizer rather than one shared with other callers.
     */
    public static com.drabenex.crackme.core.mapping.ContactSyncManager getFileDeleter() {
        return new com.drabenex.crackme.core.mapping.ContactSyncManager(getConversationDeleter(), com.drabenex.crackme.core.c.i.di.ServiceLocator.getMediaRepository(), com.drabenex.crackme.core.factory.ServiceFactory.createReadAction(), com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider.getContext());
    }

    /**
     * Each call also builds a fresh BadgeUpdateSender through createReadAckSender().
     */
    public static ContactsSyncManager getReadMarker() {
        return new ContactsSyncManager(getConversationStore(), createReadAckSender(), getConversationEventSubject(), com.drabenex.crackme.core.c.i.di.ServiceLocator.getMediaRepository());
    }

    /**
     * Private helper; every call runs ConnectionProvider.createConnection() for the new sender.
     */
    private static BadgeUpdateSender createReadAckSender() {
        return new BadgeUpdateSender(com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider.createConnection());
    }

    /**
     * Mixes subjects from two owners: badge and conversation events from this module, and the sync token
     * subject from action.factory.ServiceLocator.
     */
    public static PendingEntrySync getBadgeApplier() {
        return new PendingEntrySync(getBadgeSubject(), getConversationStore(), getConversationEventSubject(), com.drabenex.crackme.core.action.factory.ServiceLocator.getSyncTokenSubject());
    }

    /**
     * Public and typed as PublishSubject, so callers outside the package can emit on it, unlike
     * the state subject.
     */
    public static io.reactivex.subjects.PublishSubject<com.drabenex.crackme.core.media2.EntryChange> getBadgeSubject() {
        return badgeSubject;
    }

    /**
     * New presenter per call, built over the registry's UserIdStore and the shared conversation
     * subject.
     */
    public static EntryListPresenter getTotalUnreadUpdater() {
        return new EntryListPresenter(getUnreadIdStore(), getConversationEventSubject());
    }

    public static com.drabenex.crackme.core.chat.data.UserIdStore getUnreadIdStore() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(com.drabenex.crackme.core.chat.data.UserIdStore.class, HttpClientFactory.getInstance());
    }

    /**
     * Takes its sync token subject from the same action.factory.ServiceLocator as
     * getBadgeApplier().
     */
    public static SyncFinishedHandler getSyncFinishedHandler() {
        return new SyncFinishedHandler(getConversationEventSubject(), getConversationStore(), com.drabenex.crackme.core.action.factory.ServiceLocator.getSyncTokenSubject());
    }

    /**
     * Fetched from the registry rather than constructed per call, unlike getTotalUnreadUpdater(),
     * which uses the same UserIdStore.
     */
    public static ItemCountProvider getUnreadCountProvider() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(ItemCountProvider.class, ProfileProviderFactory.getInstance());
    }

    /**
     * Keyed by the PendingEventStore interface, while ErrorHandlerFactory creates the
     * SQLite-backed implementation.
     */
    public static com.drabenex.crackme.core.chat.data.PendingEventStore getPendingEventStore() {
        return com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.get(com.drabenex.crackme.core.chat.data.PendingEventStore.class, ErrorHandlerFactory.getInstance());
    }

    /**
     * The media subject comes from MediaSubjectHolder, not from this module; only the conversation event subject
     * is shared with the other objects built here.
     */
    public static com.drabenex.crackme.core.sync2.ConversationEventHandler getRemoteDeletionHandler() {
        return new com.drabenex.crackme.core.sync2.ConversationEventHandler(com.drabenex.crackme.core.c.i.di.MediaSubjectHolder.getSubject(), getConversationEventSubject(), getConversationStore(), com.drabenex.crackme.core.c.i.di.ServiceLocator.getMediaRepository());
    }

    /**
     * New per call, built from the store, the shared conversation subject and ServiceLocator's
     * message events.
     */
    public static ConversationRefresher getConversationRefresher() {
        return new ConversationRefresher(getConversationStore(), getConversationEventSubject(), com.drabenex.crackme.core.c.i.di.ServiceLocator.getMessageEvents());
    }

    /**
     * Both this and getEventDataWriter() are built on the PendingEventStore returned by
     * getPendingEventStore().
     */
    public static ContactNameProvider getEventDataReader() {
        return new ContactNameProvider(getPendingEventStore());
    }

    public static SyncCommandFactory getEventDataWriter() {
        return new SyncCommandFactory(getPendingEventStore());
    }

    /**
     * Its only dependency is the conversation store.
     */
    public static ResultCountProvider getConversationUnreadCounter() {
        return new ResultCountProvider(getConversationStore());
    }

    /**
     * New per call, built from the store, ServiceLocator's media repository and the shared
     * conversation subject.
     */
    public static com.drabenex.crackme.core.mapping.ContactRemover getEmptyConversationRemover() {
        return new com.drabenex.crackme.core.mapping.ContactRemover(getConversationStore(), com.drabenex.crackme.core.c.i.di.ServiceLocator.getMediaRepository(), getConversationEventSubject());
    }

    /**
     * Same three shared inputs as getEmptyConversationRemover(), plus message events, in a
     * different argument order.
     */
    public static com.drabenex.crackme.core.sync.tasks.ConversationMediaSyncer getMediaLastMessageUpdater() {
        return new com.drabenex.crackme.core.sync.tasks.ConversationMediaSyncer(com.drabenex.crackme.core.c.i.di.ServiceLocator.getMediaRepository(), getConversationStore(), com.drabenex.crackme.core.c.i.di.ServiceLocator.getMessageEvents(), getConversationEventSubject());
    }
}
