package com.drabenex.crackme;

import android.content.Context;
import android.content.Intent;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Optional;
import com.drabenex.crackme.chat.view.ChatPermissionCallback;
import com.drabenex.crackme.core.ConversationListeners.CountCallback;
import com.drabenex.crackme.core.ConversationListeners.StatusListener;
import com.drabenex.crackme.core.autodownload.FeatureFlag;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.config.ChatChange;
import com.drabenex.crackme.core.factory.ServiceFactory;
import com.drabenex.crackme.core.config.ServerConfig;
import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.connection.ConnectionEvents;
import com.drabenex.crackme.core.contact.ContactDetails;
import com.drabenex.crackme.core.contact.ContactModule;
import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.util.Preconditions;
import com.drabenex.crackme.dispatch.CompositeListener;
import com.drabenex.crackme.menu.ConversationMenu;
import com.drabenex.crackme.menu.ConversationMenu.ConversationMenuBuilder;
import com.drabenex.crackme.util.ErrorLogger;
import com.drabenex.crackme.util.SafeExecutor;

/**
 * Process-wide singleton. The setters fill fields on the shared instance, and build validates
 * those fields before configuring and registering services.
 */
public class CrackmeBuilder {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object.
     */
    private static volatile CrackmeBuilder instance;

    /**
     * Created once and handed out unchanged by getAbsentString.
     */
    private static Optional<String> absentString = Optional.empty();
    Intent newConversationIntent;
    OptionsMenuConfiguration optionsMenu;
    private String endPoint;
    private String attachmentsEndPoint;
    private int port;
    private String deviceId;
    private String application;
    private String serviceName;
    CompositeListener chatEvents;

    /**
     * Call this first. Most setters write through the static instance field, which stays null
     * until getInstance runs.
     */
    public static CrackmeBuilder create(Context context) {
        ServiceRegistry.register(Context.class, ContextProvider.of(context));
        return getInstance();
    }

    /**
     * Writing to instance and to this is equivalent, because the private constructor allows only
     * one object.
     */
    public CrackmeBuilder setNewConversationIntent(Intent newConversationIntent) {
        instance.newConversationIntent = newConversationIntent;
        return instance;
    }

    public CrackmeBuilder setEndPoint(String endPoint) {
        instance.endPoint = endPoint;
        return instance;
    }

    public CrackmeBuilder setPort(int port) {
        instance.port = port;
        return instance;
    }

    public CrackmeBuilder setAttachmentsEndPoint(String endPoint) {
        instance.attachmentsEndPoint = endPoint;
        return instance;
    }

    public CrackmeBuilder setDeviceId(String deviceId) {
        getInstance().deviceId = deviceId;
        return instance;
    }

    public CrackmeBuilder setApplication(String application) {
        instance.application = application;
        return instance;
    }

    public CrackmeBuilder setServiceName(String serviceName) {
        instance.serviceName = serviceName;
        return instance;
    }

    /**
     * Registered with ServiceRegistry immediately rather than during build.
     */
    public CrackmeBuilder setContactsSource(ContactDetails contactsSource) {
        ServiceRegistry.register(ContactDetails.class, ContactsSourceProvider.of(contactsSource));
        return instance;
    }

    public CrackmeBuilder setConversationAvatarFactory(ConversationAvatarFactory conversationAvatarFactory) {
        ServiceRegistry.register(ConversationAvatarFactory.class, ConversationAvatarFactoryProvider.of(conversationAvatarFactory));
        return instance;
    }

    public CrackmeBuilder setOptionsMenu(OptionsMenuConfiguration optionsMenu) {
        this.optionsMenu = optionsMenu;
        return instance;
    }

    /**
     * Stores an AsyncListener wrapping the given listener, with a SafeExecutor that reports to
     * ErrorLogger. Providers hand out this wrapper, not the original listener.
     */
    public CrackmeBuilder setChatEvents(CompositeListener compositeListener) {
        this.chatEvents = new com.drabenex.crackme.dispatch.AsyncListener(
                compositeListener,
                new SafeExecutor(
                        compositeListener,
                        new ErrorLogger()));
        return instance;
    }

    public CrackmeBuilder setAttachmentResolver(FeatureFlag attachmentResolver) {
        ServiceRegistry.register(FeatureFlag.class, AttachmentResolverProvider.of(attachmentResolver));
        return instance;
    }

    public static Optional<String> getAbsentString() {
        return absentString;
    }

    /**
     * All checks run first, so a missing setting fails before ServerConfig or any registration
     * changes. setProfileNavigation is required for the ChatPermissionCallback check.
     */
    public void build() {

        Preconditions.checkNotNull(instance.endPoint, "EndPoint is required ");
        Preconditions.checkNotNull(instance.attachmentsEndPoint, "Attachments EndPoint is required ");
        validatePort(instance.port);
        Preconditions.checkNotNull(instance.application, "Application is required ");
        Preconditions.checkNotNull(instance.serviceName, "Service Name is required ");
        Preconditions.checkNotNull(instance.deviceId, "Device Id is required ");
        Preconditions.checkNotNull(AppContextProvider.get(), "Context is required ");
        Preconditions.checkNotNull(ContactModule.getContactsRemoteSource(), "Contacts service is required ");

        Preconditions.checkNotNull(instance.newConversationIntent, "Intent for New Conversation Activity is required");
        Preconditions.checkNotNull(instance.optionsMenu, "Options Menu Configuration is required");
        Preconditions.checkNotNull(instance.chatEvents, "ChatEvents is required");
        Preconditions.checkNotNull(ServiceRegistry.get(ChatPermissionCallback.class), "Navigation to profile is required ");

        // The server settings are configured before the providers are registered and before the
        // event manager starts.
        ServerConfig.configure(instance.endPoint, instance.attachmentsEndPoint, instance.port,
                instance.deviceId, instance.application, instance.serviceName);

        // These factories read the builder's fields when create is called, so setter calls made
        // after build still affect later lookups.
        ServiceRegistry.register(Intent.class, NewConversationIntentProvider.instance());
        ServiceRegistry.register(ConversationMenu.class, OptionsMenuProvider.of(this));
        ServiceRegistry.register(CompositeListener.class, ChatEventsProvider.of(this));
        ServiceRegistry.register(ConnectionEvents.class, ChatEventsSupplier.of(this));

        // The event manager is started before ChatEventConsumer is handed to SessionConfig.
        ServiceFactory.createEventManager().start();
        registerServices();
    }

    public void registerServices() {
        SessionConfig.onUserAvailable(ChatEventConsumer.getInstance());
    }

    /**
     * Logs the user in once credentials exist: opens the user's storage and connects.
     */
    static void handleChatChange(ChatChange change) {
        ServiceFactory.createSessionManager().store(change.getSessionId(), change.getUserId(), change.getUserName());
    }

    /**
     * Each emitted count is passed to the consumer as an Integer through SetUnreadCountConsumer.
     */
    public static void subscribeToUnreadCount(Consumer<Integer> consumer) {
        ServiceModule.getUnreadCountProvider()
                .count()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SetUnreadCountConsumer.of(consumer));
    }

    /**
     * Checks the count for lastMessageId and passes it to the consumer as an Integer through
     * SetCountConsumer.
     */
    public static void subscribeToCount(String lastMessageId, Consumer<Integer> consumer) {
        ServiceModule.getConversationUnreadCounter().countFor(lastMessageId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SetCountConsumer.of(consumer));
    }

    /**
     * Callbacks are keyed by lastMessageId. removeConversationListener must use the same key.
     */
    public static void addConversationListener(String lastMessageId, CountCallback callback) {
        ServiceFactory.createBadgeManager().addCallback(lastMessageId, callback);
    }

    public static void removeConversationListener(String lastMessageId) {
        ServiceFactory.createBadgeManager().removeListener(lastMessageId);
    }

    public static void addMessageListener(String lastMessageId, StatusListener listener) {
        ServiceFactory.createBadgeManager().addListener(lastMessageId, listener);
    }

    private static void validatePort(int port) {
        if (port < 0 && port > 65535) {
            throw new IllegalArgumentException("Provided port is invalid");
        }
    }

    /**
     * Only stores the credentials. updateUser also forwards them to the session manager.
     */
    public static void setUser(String user, String device, String token) {
        SessionConfig.setCredentials(user, device, token);
    }

    /**
     * The second null check stops two threads that both saw null from each creating an instance.
     */
    static CrackmeBuilder getInstance() {
        if (instance == null) {
            synchronized (CrackmeBuilder.class) {
                if (instance == null) {
                    instance = new CrackmeBuilder();
                }
            }
        }
        return instance;
    }

    public static void clearSession() {
        ServiceFactory.createClearAction().clear();
        ServiceFactory.createBadgeSync().clear();
    }

    public static boolean isConnected() {
        return ServiceFactory.createReadAction().isConnected();
    }

    public static void updateUser(String user, String device, String token) {
        SessionConfig.setCredentials(user, device, token);
        ServiceFactory.createSessionManager().updateUser(user, device, token);
    }

    /**
     * Compares the pending token with the password through EqualsPredicate. false is the fallback
     * value, and the result is cast to Boolean.
     */
    public static boolean isUserValid(String password) {
        return (Boolean) SessionConfig.getPendingToken()
                .map(EqualsPredicate.of(password))
                .orElse(false);
    }

    /**
     * Required: without it, the ChatPermissionCallback check in build fails.
     */
    public CrackmeBuilder setProfileNavigation(ChatPermissionCallback profileNavigation) {
        ServiceRegistry.register(ChatPermissionCallback.class, ProfileNavigationProvider.of(profileNavigation));
        return instance;
    }

    /**
     * Implemented by the host app. OptionsMenuProvider calls it with a fresh
     * ConversationMenuBuilder on each create.
     */
    public interface OptionsMenuConfiguration {

        ConversationMenu create(ConversationMenuBuilder builder);

    }

    /**
     * Private, so getInstance is the only way to obtain the builder.
     */
    private CrackmeBuilder() {
    }
}
