/*
 * Wires the messaging, sync and media use cases by hand from static event subjects and
 * registry-held services. Five PublishSubject fields are created once at class load and handed out
 * both as subjects, for code that emits, and as Observables, for code that only subscribes. Both
 * getters return the same object, so an item emitted on one reaches every current subscriber of
 * the other. Registry services are looked up with a factory from this package, while use cases are
 * built anew on each call around those shared pieces. SyncerFactory and the packet-listener
 * factories call back into this class, so the wiring runs in both directions.
 */
package com.drabenex.crackme.core.c.i.di;

import com.drabenex.crackme.core.usecases.conversation.ConversationSender;
import com.drabenex.crackme.core.usecases.conversation.MessageBatchLoader;
import com.drabenex.crackme.core.usecases.conversation.MessageSender;
import com.drabenex.crackme.core.chatstate.ChatStateUpdate;
import com.drabenex.crackme.core.conversation.ConversationPage;
import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.persistence.SqliteMessageRepository;
import com.drabenex.crackme.core.infrastructure.messaging.stanza.ChatPacketListener;
import com.drabenex.crackme.core.infrastructure.messaging.stanza.NormalPacketListener;
import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;
import com.drabenex.crackme.core.infrastructure.stanza.chatstate.ChatStateListener;
import com.drabenex.crackme.core.infrastructure.xmpp.handlers.ChatStateParser;
import com.drabenex.crackme.core.infrastructure.xmpp.handlers.SmackMessageService;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.media2.MediaItem;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageNotifier;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.sync.MediaUploadTask;
import com.drabenex.crackme.core.sync3.EventSyncHandler;
import com.drabenex.crackme.core.sync3.ItemSyncHandler;
import com.drabenex.crackme.core.sync3.RemoteSyncCoordinator;
import com.drabenex.crackme.core.sync3.SyncListSource;
import com.drabenex.crackme.core.factory.MediaFactory;
import com.drabenex.crackme.core.factory.ServiceFactory;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class ServiceLocator {
    /**
     * Passed to the message service, MediaUploadTask, ItemSyncHandler, EventSyncHandler and
     * MessageSender; a PublishSubject passes on only items emitted after a subscriber joins, so
     * earlier events are not replayed.
     */
    private static final PublishSubject<MessageEvent> messageEvents = PublishSubject.create();
    /**
     * The service receives this as a subject through getAckSubject, and ItemSyncHandler reads it
     * as an Observable through getAcks, so both sides see one stream.
     */
    private static final PublishSubject<MediaItem> acks = PublishSubject.create();
    private static final PublishSubject<ChatStateUpdate> chatStateUpdates = PublishSubject.create();
    /**
     * Handed to the message service as a subject; getPages exposes the same object to subscribers.
     */
    private static final PublishSubject<ConversationPage> pages = PublishSubject.create();
    /**
     * Reaches both packet listeners through their factories and the message service through
     * getSettings, so all three share one StanzaEvent stream.
     */
    private static final PublishSubject<StanzaEvent> settings = PublishSubject.create();

    /**
     * Returns the same registry-held object as getSqliteMessageRepository, typed as MessageRepository.
     */
    public static MessageRepository getMediaRepository(){
        return getSqliteMessageRepository();
    }

    public static SqliteMessageRepository getSqliteMessageRepository(){
        // StorageFactory is passed so the registry has a way to build the repository; its create
        // makes a new SqliteMessageRepository with no arguments.
        return ServiceRegistry.get(
                SqliteMessageRepository.class,
                StorageFactory.getInstance());
    }

    /**
     * MediaDaoFactory builds the listener on getSettingsSubject, the same object
     * createSmackMessageService passes as getSettings.
     */
    private static ChatPacketListener createChatPacketListener(){
        return ServiceRegistry.get(
                ChatPacketListener.class,
                MediaDaoFactory.getInstance());
    }

    /**
     * Looked up under SmackMessageService but returned as MessageNotifier. SyncerFactory builds it
     * through createSmackMessageService.
     */
    public static MessageNotifier getMessageNotifier(){
        return ServiceRegistry.get(
                SmackMessageService.class,
                SyncerFactory.getInstance());
    }

    /**
     * Builds a new service on every call without going through the registry. So
     * getMessageDeleter gets an instance distinct from the one getMessageNotifier returns.
     */
    static SmackMessageService createSmackMessageService(){
        // Argument order must match the SmackMessageService constructor; pages, message events and
        // acks go in as subjects, settings as its Observable view, and
        // ConnectionProvider.createConnection is called once per build.
        return new SmackMessageService(
                createChatPacketListener(),
                createNormalPacketListener(),
                ConnectionProvider.createConnection(),
                getPageSubject(),
                getMessageEventSubject(),
                getAckSubject(),
                ServiceModule.getBadgeSubject(),
                MediaSubjectHolder.getSubject(),
                ConnectionProvider.getIqSender(),
                getSettings());
    }

    public static PublishSubject<ConversationPage> getPageSubject() {
        return pages;
    }

    /**
     * Same object as getPageSubject, typed as Observable so callers see only the subscribing side.
     */
    public static Observable<ConversationPage> getPages() {
        return pages;
    }

    public static ChatStateListener getChatStateListener() {
        return ServiceRegistry.get(ChatStateListener.class, LocalStoreFactory.getInstance());
    }

    public static ChatStateParser getChatStateParser() {
        return ServiceRegistry.get(ChatStateParser.class, RemoteStoreFactory.getInstance());
    }

    private static NormalPacketListener createNormalPacketListener() {
        return ServiceRegistry.get(NormalPacketListener.class, MediaStoreFactory.getInstance());
    }

    /**
     * Builds a new handler per call. It reads the same acks field that createSmackMessageService hands to
     * the syncer.
     */
    public static ItemSyncHandler getStatusTracker() {
        // Takes the acks stream through getAcks and the repository getMediaRepository returns.
        return new ItemSyncHandler(
                getAcks(),
                getMediaRepository(),
                getMessageEventSubject());
    }

    /**
     * Private, so the acks field is reachable only through objects this class builds.
     */
    private static PublishSubject<MediaItem> getAckSubject() {
        return ServiceLocator.acks;
    }

    private static Observable<MediaItem> getAcks() {
        return ServiceLocator.acks;
    }

    public static PublishSubject<MessageEvent> getMessageEventSubject() {
        return messageEvents;
    }

    public static Observable<MessageEvent> getMessageEvents() {
        return messageEvents;
    }

    public static PublishSubject<ChatStateUpdate> getChatStateUpdateSubject() {
        return ServiceLocator.chatStateUpdates;
    }

    public static Observable<ChatStateUpdate> getChatStateUpdates() {
        return ServiceLocator.chatStateUpdates;
    }

    public static MediaUploadTask getMediaUseCase(){
        // Built anew per call; the notifier comes from the registry path, unlike
        // getMessageDeleter, which builds its own service.
        return new MediaUploadTask(
                getMessageEventSubject(),
                getMessageNotifier(),
                getMediaRepository());
    }

    public static RemoteSyncCoordinator getEventUseCase() {
        // Source, saver and uploader come from three places: this class, ServiceFactory and
        // MediaFactory.
        return new RemoteSyncCoordinator(
                createActionSource(),
                ServiceFactory.createMessageSaver(),
                MediaFactory.createMediaUploader());
    }

    private static SyncListSource createActionSource() {
        // The fully qualified name selects the ServiceLocator in the action.factory package for
        // the sync-token subject; an unqualified call would resolve to this class.
        return new SyncListSource(
                com.drabenex.crackme.core.action.factory.ServiceLocator.getSyncTokenSubject(),
                getMediaRepository());
    }

    public static EventSyncHandler getEventSyncHandler(){
        // Shares the MediaSubjectHolder subject with every message service built by
        // createSmackMessageService.
        return new EventSyncHandler(
                MediaSubjectHolder.getSubject(),
                getMessageEventSubject(),
                getMediaRepository(),
                AppContextProvider.getContext());
    }

    public static MessageBatchLoader getMessageBatchLoader(){
        return new MessageBatchLoader(
                getMediaRepository());
    }

    /**
     * Each call also builds a new SmackMessageService through createSmackMessageService.
     */
    public static MessageSender getMessageDeleter(){
        return new MessageSender(
                getMediaRepository(),
                createSmackMessageService(),
                getMessageEventSubject());
    }

    /**
     * This calls getMessageDeleter, so each call also builds another SmackMessageService.
     */
    public static ConversationSender getConversationSender() {
        return new ConversationSender(
                getMessageDeleter(),
                getMediaRepository(),
                AppContextProvider.getContext());
    }

    public static synchronized PublishSubject<StanzaEvent> getSettingsSubject() {
        return ServiceLocator.settings;
    }

    public static synchronized Observable<StanzaEvent> getSettings() {
        return ServiceLocator.settings;
    }

}
