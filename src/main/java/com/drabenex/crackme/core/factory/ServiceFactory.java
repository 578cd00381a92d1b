package com.drabenex.crackme.core.factory;

import android.content.Context;

import com.drabenex.crackme.core.BadgeManager;
import com.drabenex.crackme.core.usecases.BadgeSync;
import com.drabenex.crackme.core.usecases.store.ClearAction;
import com.drabenex.crackme.core.usecases.store.ReadAction;
import com.drabenex.crackme.core.usecases.store.RunAllAction;
import com.drabenex.crackme.core.usecases.store.StoreAction;
import com.drabenex.crackme.core.dispatch.RequestDispatcher;
import com.drabenex.crackme.core.auth.LoginUseCase;
import com.drabenex.crackme.core.mapping.AccountStateProvider;
import com.drabenex.crackme.core.mapping.ConnectedAccountProvider;
import com.drabenex.crackme.core.mapping.ContactSearchRepository;
import com.drabenex.crackme.core.mapping.ContactsFetcher;
import com.drabenex.crackme.core.mapping.ContactsLoader;
import com.drabenex.crackme.core.mapping.SessionUpdater;
import com.drabenex.crackme.core.mapping.UserNameProvider;
import com.drabenex.crackme.core.usecases.conversation.ActiveConversationObserver;
import com.drabenex.crackme.core.usecases.conversation.CachedMessageRepository;
import com.drabenex.crackme.core.usecases.conversation.ConversationCleaner;
import com.drabenex.crackme.core.usecases.conversation.ConversationIdProvider;
import com.drabenex.crackme.core.usecases.conversation.ConversationMessagesProvider;
import com.drabenex.crackme.core.usecases.conversation.MessageLoader;
import com.drabenex.crackme.core.usecases.conversation.MessageObserver;
import com.drabenex.crackme.core.usecases.conversation.MessageSaver;
import com.drabenex.crackme.core.usecases.write.ValueWriter;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.contact.ContactModule;
import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.infrastructure.Infrastructure;
import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;
import com.drabenex.crackme.core.infrastructure.cache.CacheClearer;
import com.drabenex.crackme.core.infrastructure.database.CacheClient;
import com.drabenex.crackme.core.infrastructure.database.ContactDataSource;
import com.drabenex.crackme.core.infrastructure.database.DatabaseTable;
import com.drabenex.crackme.core.infrastructure.database.InfrastructureImpl;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.sync.SyncTask;
import com.drabenex.crackme.core.sync2.ContactUpdater;

/**
 * Most create methods call constructors directly and so return a new object on every call. The
 * ones that go through ServiceRegistry pass it a provider whose create() builds the instance.
 */
public class ServiceFactory {


    /**
     * Each call also builds a new Infrastructure, which means a new DatabaseTable array and
     * another credential dispatch.
     */
    public static StoreAction createSessionManager(){
        return new StoreAction(ConnectionProvider.getStanzaStore(),createInfrastructure());
    }

    public static ContactsLoader createContactsLoader(){
        return new ContactsLoader(ServiceModule.getConversationStore(),ContactModule.getUserQueryClient());
    }
    /**
     * Arguments are positional and must follow RunAllAction's constructor order. The private
     * helpers below build a new SyncTask, a sync2 SyncTask and a ContactUpdater on every call.
     */
    public static RunAllAction createEventManager(){
        return new RunAllAction(
            ServiceModule.getConversationXmppService(),
            ServiceLocator.getMessageNotifier(),
            ServiceModule.getChatStateSender(),
            com.drabenex.crackme.core.action.factory.ServiceLocator.getContactSyncService(),
            // stores each new message before the services after it, which read the store, hear of it
            ServiceModule.getNewMessageSaver(),
            ServiceModule.getNewMessageHandler(),
            ServiceModule.getServerConversationSaver(),
            ServiceModule.getMissingConversationFetcher(),
            ServiceLocator.getStatusTracker(),
            ServiceModule.getChatStateForwarder(),
            com.drabenex.crackme.core.action.factory.ServiceLocator.createTimeSyncTask(),
            ContactModule.createTimedItemSyncer(),
            ServiceLocator.getMediaUseCase(),
            MediaFactory.createFileDownloadTask(),
            ServiceModule.getBadgeApplier(),
            ServiceModule.getTotalUnreadUpdater(),
            ServiceModule.getSyncFinishedHandler(),
            createBadgeManager(),
            createSecondarySyncTask(),
            createContactUpdater(),
            ServiceLocator.getEventUseCase(),
            ServiceModule.getRemoteDeletionHandler(),
            ServiceLocator.getEventSyncHandler(),
            MediaFactory.createMediaLoadTask(),
            ServiceLocator.getEventSyncHandler(),
            createSyncTask(),
            ServiceModule.getConversationRefresher(),
            ContactModule.getUserQueryClient(),
            MediaFactory.createMediaDownloader(),
            ContactModule.getContactSaver(),
            com.drabenex.crackme.core.action.factory.ServiceLocator.createSyncEventsTask(),
            com.drabenex.crackme.core.action.factory.ServiceLocator.getContactFetcher(),
            ServiceModule.getMediaLastMessageUpdater());
    }

    private static SyncTask createSyncTask(){
        return new SyncTask(ConnectionProvider.getIqSender(),com.drabenex.crackme.core.action.factory.ServiceLocator.getSyncTokenSubject());
    }

    private static com.drabenex.crackme.core.sync2.SyncTask createSecondarySyncTask(){
        return new com.drabenex.crackme.core.sync2.SyncTask(ServiceModule.getPendingEventStore(),ServiceModule.getStateStream());
    }

    private static ContactUpdater createContactUpdater(){
        return new ContactUpdater(
                ServiceLocator.getMediaRepository(),ServiceLocator.getPages(),createSessionUpdater(),ServiceModule.getPendingEventStore(),ServiceModule.getConversationXmppService());
    }

    public static ConversationMessagesProvider createConversationMessagesProvider(){
        return new ConversationMessagesProvider(ServiceLocator.getMessageEvents());
    }

    public static AccountStateProvider createAccountStateProvider(){
        return new AccountStateProvider(ServiceModule.getConversationEvents());
    }

    public static ConnectedAccountProvider createConnectedAccountProvider(){
        return new ConnectedAccountProvider(ServiceModule.getConversationEvents());
    }

    /**
     * Builds its own ConversationCleaner through createConversationCleaner and its own SessionUpdater,
     * so nothing is shared with other callers.
     */
    public static CachedMessageRepository createCachedMessageRepository(){
        return new CachedMessageRepository(ServiceLocator.getMediaRepository(),createSessionUpdater(),createConversationCleaner());
    }

    public static ConversationCleaner createConversationCleaner(){
        return new ConversationCleaner(ServiceLocator.getMediaRepository());
    }

    /**
     * Not cached: ContactUpdater and CachedMessageRepository each receive a separate
     * SessionUpdater.
     */
    private static SessionUpdater createSessionUpdater(){
        return new SessionUpdater(
                ServiceModule.getConversationXmppService(),
                ServiceModule.getPendingEventStore()
        );
    }

    public static MessageLoader createMessageLoader(){
        return new MessageLoader(ServiceLocator.getMediaRepository());
    }

    public static MessageSaver createMessageSaver(){
        return new MessageSaver(ServiceLocator.getMessageNotifier(),ServiceLocator.getMediaRepository(),ServiceLocator.getMessageEventSubject());
    }

    public static ContactsFetcher createContactsFetcher() {
        return new ContactsFetcher(ServiceModule.getConversationStore(), ContactModule.getUserQueryClient());
    }

    public static ContactSearchRepository createContactSearchRepository() {
        return new ContactSearchRepository(
                ServiceModule.getConversationStore(),
                ServiceModule.getConversationEvents(),
                ServiceModule.getConversationXmppService(),
                createLoginUseCase(),
                ContactModule.getContactRepository(),
                ContactModule.getUserQueryClient());
    }

    /**
     * Public entry point that keeps callers typed to the Infrastructure interface.
     */
    public static Infrastructure createInfrastructure(){
        return createInfrastructureImpl();
    }

    /**
     * The same DatabaseTable array goes to both the data source and InfrastructureImpl, so both
     * see the same six tables in the same order.
     */
    private static Infrastructure createInfrastructureImpl() {
        DatabaseTable[] dataSources = createClients();
        ContactDataSource contactDataSource = createContactDataSource(AppContextProvider.getContext(), dataSources);
        return new InfrastructureImpl(contactDataSource, dataSources);
    }

    /**
     * The dispatch runs on every call, before the registry lookup, whether or not that lookup
     * builds a new ContactDataSource. If the remote source is offline, nothing is set and the
     * lookup still proceeds. StorageProvider calls this too.
     */
    static ContactDataSource createContactDataSource(final Context context,
            final DatabaseTable[] dataSources) {
        RequestDispatcher requestDispatcher = createRequestDispatcher();
        requestDispatcher.dispatch();
        return ServiceRegistry.get(ContactDataSource.class, CacheProvider.of(context, dataSources));
    }

    /**
     * Slot order is fixed: session, token provider, contact repository, account service, media
     * repository, IQ store. A cast throws ClassCastException if that object is not a
     * DatabaseTable. Each call returns a new array.
     */
    static DatabaseTable[] createClients(){
        DatabaseTable[] dataSources = new DatabaseTable[6];
        dataSources[0] = (DatabaseTable) ServiceModule.getConversationStore();
        dataSources[1] = (DatabaseTable) ServiceModule.getPendingEventStore();
        dataSources[2] = (DatabaseTable) ContactModule.getContactRepository();
        dataSources[3] = (DatabaseTable) ServiceModule.getAccountService();
        dataSources[4] = (DatabaseTable) ServiceLocator.getMediaRepository();
        dataSources[5] = (DatabaseTable) ConnectionProvider.getIqStore();
        return dataSources;
    }

    /**
     * ActionProvider's create() resolves CacheClient and CacheClearer through this class when it
     * runs.
     */
    public static BadgeSync createBadgeSync() {
        return ServiceRegistry.get(BadgeSync.class, ActionProvider.getInstance());
    }

    static CacheClearer createCacheClearer() {
        return ServiceRegistry.get(CacheClearer.class, HealthProvider.getInstance());
    }

    /**
     * StorageProvider builds the client through createContactDataSource, which repeats the
     * credential dispatch.
     */
    static CacheClient createCacheClient() {
        return ServiceRegistry.get(CacheClient.class, StorageProvider.getInstance());
    }
    /**
     * Wired only from contact-module pieces. ContactSearchRepository gets a new LoginUseCase each
     * time it is created.
     */
    public static LoginUseCase createLoginUseCase() {
        return new LoginUseCase(
                ContactModule.getContactsSubject(),
                ContactModule.getContactsRemoteSource(),
                ContactModule.getContactRepository(),
                ContactModule.getUserQueryClient());
    }


    /**
     * The contacts remote source is passed as the dispatcher's ContactDetails config, so its
     * online flag decides whether credentials are set.
     */
    public static RequestDispatcher createRequestDispatcher() {
        return new RequestDispatcher(ContactModule.getContactsRemoteSource());
    }
    public static ActiveConversationObserver createActiveConversationObserver(){
        return new ActiveConversationObserver(ServiceLocator.getMessageEvents());
    }

    public static ValueWriter createValueWriter(){
        return new ValueWriter(
                ServiceModule.getChatStateSender()
        );
    }
    public static MessageObserver createMessageObserver() {
        return new MessageObserver(ServiceLocator.getMessageEvents());
    }

    /**
     * Reads from the same stanza store that StoreAction and ClearAction are given.
     */
    public static ReadAction createReadAction(){
        return new ReadAction(ConnectionProvider.getStanzaStore());
    }

    public static ClearAction createClearAction(){
        return new ClearAction(ConnectionProvider.getStanzaStore());
    }

    public static BadgeManager createBadgeManager() {
        return ServiceRegistry.get(BadgeManager.class, EventProvider.getInstance());
    }

    public static UserNameProvider createUserNameProvider(){
        return new UserNameProvider(
                ServiceModule.getConversationEvents()
        );
    }

    public static ConversationIdProvider createConversationIdProvider(){
        return new ConversationIdProvider(ServiceLocator.getMessageEvents());
    }
}
