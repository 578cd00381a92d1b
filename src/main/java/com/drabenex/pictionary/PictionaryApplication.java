/*
 * Application object that wires the game's process-wide services at startup and hands them to the
 * rest of the app. onCreate runs a fixed order: crash reporting, the player session and Appboy
 * controller, Firebase, URL config, the Retrofit client, fonts, tracking and shop, then the
 * parent's onCreate, then notification filters, sounds, lifecycle callbacks, remote config, chat
 * and finally the Dagger component. Several fields are never assigned in this class, among them
 * services, cacheManager, notificationFilterChain and the inherited data sources, so a subclass
 * must fill them before this onCreate runs, as PictionaryApplication_ does. Many other
 * collaborators are built lazily by their getters and cached in fields. resetState later rebuilds
 * the URL-dependent parts and the configuration chain.
 */
package com.drabenex.pictionary;

import com.drabenex.pictionary.fragment.sync_mode.GameService2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.crashlytics.android.core.CrashlyticsCore;
import com.crashlytics.android.core.CrashlyticsListener;
import com.drabenex.crackme.CrackmeBuilder;
import com.drabenex.gamescommon.DrabenexGamesApplication;
import com.drabenex.gamescommon.datasource.dto.AdUnitDTO;
import com.drabenex.gamescommon.notification.NotificationFilter;
import com.drabenex.gamescommon.notification.NotificationFilterChain;
import com.drabenex.gamescommon.shop.ShopManager;
import com.drabenex.gamescommon.shop.ShopPresenter;
import com.drabenex.gamescommon.sound.SoundManager2;
import com.drabenex.gamescommon.sound.SoundResourceProvider;
import com.drabenex.pictionary.activity.DashboardTabsActivity;
import com.drabenex.pictionary.ads.AdUnitConfigs;
import com.drabenex.pictionary.analytics.CompositeTracker;
import com.drabenex.pictionary.analytics.CrashlyticsTracker;
import com.drabenex.pictionary.analytics.ExperimentsTracker;
import com.drabenex.pictionary.analytics.TrackingInitializer;
import com.drabenex.pictionary.api.RetrofitServices;
import com.drabenex.pictionary.api.gson.GsonFactory;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.TopBar;
import com.drabenex.pictionary.api.interceptor.RestrictedUserInterceptor;
import com.drabenex.pictionary.appboy.AppboyController;
import com.drabenex.pictionary.appboy.AppboyManager;
import com.drabenex.pictionary.appboy.LoginAwareAppboyController;
import com.drabenex.pictionary.chat.ChatAvailabilityCheck;
import com.drabenex.pictionary.chat.ChatAvatarInflater;
import com.drabenex.pictionary.chat.ChatMenuProvider;
import com.drabenex.pictionary.chat.ChatUserSource;
import com.drabenex.pictionary.chat.NoOpChatHandler;
import com.drabenex.pictionary.chat.analytics.AmplitudeChatTracker;
import com.drabenex.pictionary.chat.notification.ChatNotificationFilter;
import com.drabenex.pictionary.chat.ui.ChatUsersListActivity;
import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler;
import com.drabenex.pictionary.chestnotification.ChestUnlockTask;
import com.drabenex.pictionary.cardlist.CardListHolder;
import com.drabenex.pictionary.cardlist.CardListStore;
import com.drabenex.pictionary.config.ConfigEditor;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.configuration.interactor.LoadConfigurationCompletable;
import com.drabenex.pictionary.levelup.LevelUpTracker;
import com.drabenex.pictionary.lifecycle.ServerBroadcastReceiver;
import com.drabenex.pictionary.data.configuration.CachedConfigurationRepository;
import com.drabenex.pictionary.data.configuration.retrofit.RetrofitConfigurationRepository;
import com.drabenex.pictionary.data.network.interceptors.NotificationsInterceptor;
import com.drabenex.pictionary.data.notifications2.NotificationCache;
import com.drabenex.pictionary.data.remoteconfig.RemoteConfigProvider;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.di.AppComponent;
import com.drabenex.pictionary.di.ApplicationModule;
import com.drabenex.pictionary.di.DaggerAppComponent;
import com.drabenex.pictionary.network.BaseServices;
import com.drabenex.pictionary.network.GameplayUrlConfig;
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler;
import com.drabenex.pictionary.provider.RepositoryProvider;
import com.drabenex.pictionary.reactnative.MainReactHost;
import com.drabenex.pictionary.repository.DashboardCache;
import com.drabenex.pictionary.session2.SessionStore;
import com.drabenex.pictionary.settings.GameSettings;
import com.drabenex.pictionary.settings.SettingsSource;
import com.drabenex.pictionary.storage.LocalWallet;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.dependencies.FeedStringProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.storage.WalletSaveTask;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.tools.bugcatcher.CrashHandler;
import com.drabenex.tools.debug.DebugMode;
import com.drabenex.tools.storage.cache.CacheManager;
import com.facebook.react.ReactNativeHost;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;

public class PictionaryApplication extends DrabenexGamesApplication implements SoundResourceProvider, NotificationFilter {

	/**
	 * Set part-way through onCreate; getInstance returns null before that step.
	 */
	private static PictionaryApplication instance;
	private AppboyController appboyController;
    private ReactNativeHost reactNativeHost;
    private ShopPresenter shopManager;
    private GameSettings gameSettings;
    private GameplayUrlConfig urlConfig;
	private CardListStore cardListStore;
	private LoadConfigurationCompletable configurationLoader;
	private FindConfigurationInteractor configurationInteractor;
	/**
	 * Protected and never assigned here; onCreate dereferences it after super.onCreate, so a
	 * subclass must set it first.
	 */
	protected NotificationFilterChain notificationFilterChain;
	private LevelUpTracker levelUpTracker;
    private CachedConfigurationRepository configurationRepository;
    /**
     * Built with the object rather than in onCreate, so the Crashlytics crash listener and
     * checkSession can use it from the first startup step.
     */
    private TrackingInitializer trackingInitializer = new TrackingInitializer();
    /**
     * Used only by resetState; assigned by a subclass.
     */
    protected BaseServices services;
    /**
     * The session and wallet facade. Created by initUserSession at the start of onCreate and read
     * by the interceptors, tracking check, Appboy and chat setup.
     */
    private WalletFacade userSessionManager;
    private GameService2 gameService;
    private LocalWallet localWallet;
    /**
     * Supplies the device id in resetState and the chat end point, port and attachments end point
     * in initChat; assigned by a subclass.
     */
    protected CacheManager cacheManager;

    /*
        App Component
     */

    private AppComponent appComponent;

    /*
        END App Component
     */

    public static PictionaryApplication getInstance() {
    	return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Can be overridden; the default builds the generated Dagger component around an
     * ApplicationModule holding this application.
     */
    protected AppComponent createAppComponent(PictionaryApplication application) {
        return DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(application))
                .build();
    }

    @Override
	public void onCreate() {
        DebugMode.setEnabled(false);
        // Runs first so that a crash in any later step reaches Crashlytics.
        initCrashlytics();
        // Must precede initRemoteApi, checkSession and initShop's neighbours that read
        // userSessionManager; it also creates the local wallet through getLocalWallet.
        initCoreManagers();
        initFirebase();
        initConnectivity();
        urlConfig = new GameplayUrlConfig(this);
        // Anything the steps above call sees null from getInstance.
        PictionaryApplication.instance = this;
		// Needs userSessionManager from initCoreManagers, which the restricted-user interceptor
		// receives.
		this.initRemoteApi();
		this.initFonts();
		this.initBugCatcher();
        checkSession();
		initShop();

        // The parent's onCreate runs only after the session, Retrofit client, tracking and shop
        // are in place.
        super.onCreate();
        this.reactNativeHost = new MainReactHost(this);
        // The chain comes from the subclass; this application is added as a filter first, then the
        // chat filter.
        this.notificationFilterChain.addFilter(this);

        this.notificationFilterChain.addFilter(new ChatNotificationFilter());

        initSoundManager();

        // Passing these getters here forces the card list and the configuration repository to be
        // created, so invalidateConfiguration has a data source after onCreate.
        this.registerActivityLifecycleCallbacks(new ChestUnlockTask(
                new ChestNotificationScheduler(new NotificationScheduler(this), ResourceProvider.getInstance()),
                getCardListHolder(),
                getConfigurationInteractor()));

        // getLocalWallet returns the wallet already made inside initUserSession, so the save task
        // and the session facade share one wallet.
        registerActivityLifecycleCallbacks(new WalletSaveTask(getLocalWallet()));
        registerActivityLifecycleCallbacks(new ServerBroadcastReceiver());
        // The controller was built in initCoreManagers; initialize runs only after the parent
        // onCreate and the lifecycle callbacks are registered.
        appboyController.initialize();

		notificationFilterChain.setDataSource(commonDataSource);

        RemoteConfigProvider.fetchInBackground();

        initChat();

        // Created last, so getAppComponent returns null to everything that runs earlier in
        // startup.
        appComponent = createAppComponent(this);
    }

    private void initFirebase() {
        // Initialize Firebase manually if it has not been initialized yet
        try {
            // FirebaseApp.getInstance throws IllegalStateException when no default app exists;
            // only then is one created from the options in the app's resources.
            FirebaseApp.getInstance();
        } catch (IllegalStateException previouslyNotInitialized) {
            FirebaseApp.initializeApp(this, FirebaseOptions.fromResource(this));
        }
    }

    public AppboyController getAppboyController() {
        return this.appboyController;
    }

	private void initRemoteApi() {
		// Interceptors apply in list order: the restricted-user check first, then the
		// notifications interceptor. getLevelUpTracker creates the tracker here on first call, so
		// later callers get the same instance the interceptor holds.
		List<Interceptor> interceptors = new ArrayList<>();
		interceptors.add(new RestrictedUserInterceptor(userSessionManager));
		interceptors.add(new NotificationsInterceptor(getLevelUpTracker()));
		RetrofitServices.initialize(this, GsonFactory.create().create(), interceptors);
	}

    private void initCrashlytics() {
        // Calls the tracking initializer's crash hook each time Crashlytics reports a crash.
        CrashlyticsListener crashlyticsKitListener = () -> {
            trackingInitializer.onAppCrashed(this);
        };

        CrashlyticsCore crashlyticsKit = new CrashlyticsCore.Builder()
                .disabled("develop".equals("release"))
                .listener(crashlyticsKitListener)
                .build();

        // Registers the Crashlytics kit built on this core together with the NDK kit, so native
        // crashes are captured as well.
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics.Builder().core(crashlyticsKit).build(),
                new com.crashlytics.android.ndk.CrashlyticsNdk());
    }

	private void initFonts() {
		// Makes the bundled BillyRegular font the default for Calligraphy-wrapped views; a view
		// can name another font through the fontPath attribute.
		uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(new uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder()
				.setDefaultFontPath("fonts/BillyRegular.ttf").setFontAttrId(R.attr.fontPath).build());
	}

	private void initBugCatcher() {
		if (DebugMode.isEnabled()) {
			new CrashHandler(this).installHandler(this);
		}
	}

	private void checkSession() {
		// Tracking is skipped only when the session is both logged in and a guest.
		if (!userSessionManager.isLoggedIn() || !userSessionManager.isGuest()) {
            // Example: a logged-out guest is still tracked, because the first condition alone is
            // already true.
            trackingInitializer.initialize(this);
		}
	}

	private void initShop() {
		// The shop manager is a shared instance; init is handed the application context, not this
		// object.
		this.shopManager = ShopManager.getInstance(this);
		this.shopManager.init(getApplicationContext());
	}

    @Override
    public void openDashboard(Activity activity) {
        Intent dashboard = DashboardTabsActivity.createLoginIntent(activity);
        activity.startActivity(dashboard);
    }

    /**
     * The game server answers a verified purchase with the player's top bar: the wallet takes its
     * balances and the open screens are told, as after a barter.
     */
    @Override
    public void onPurchaseVerified(String answer) {
        // Each call parses the answer with a fresh Gson from GsonFactory.
        TopBar topBar = GsonFactory.create().create().fromJson(answer, TopBar.class);
        // Coins and gems are both written to the wallet before the event is posted, so the wallet
        // already holds the new balances when EventPoster.postTopBar runs.
        userSessionManager.setCurrency(new CapitalDto(Currency.COINS, topBar.getCoins()));
        userSessionManager.setCurrency(new CapitalDto(Currency.GEMS, topBar.getGems()));
        EventPoster.postTopBar(topBar);
    }

    @Override
    public String getAuthority() {
        // Prefix plus package name; getPackageAuthority below returns the identical string.
        return getAuthorityPrefix() + getPackageName();
    }

    @Override
    public String getPackageAuthority() {
        return getAuthorityPrefix() + getPackageName();
    }

    @Override
    public AdUnitDTO[] getDefaultMediation() {
        return AdUnitConfigs.getDefaultAdUnits();
    }

    @Override
    public String getLabel(int mode) {
        // Maps the mode to a URL source: 0 is default, 1 is stg, 2 is int and 3 is the prefs
        // value. Any other value, such as 4 or -1, falls through to the production URL.
        switch (mode) {
            case 0:
                return urlConfig.getDefaultUrl();
            case 1:
                return urlConfig.getStgUrl();
            case 2:
                return urlConfig.getIntUrl();
            case 3:
                return urlConfig.getPrefs();
            default:
                return urlConfig.getProdUrl();
        }
    }

    @Override
    public void resetState() {
		this.resetCommonState();
        this.services.applyClient();
		// The device id goes into urlConfig before getUrl is read. The same URL then becomes the
		// base for both the data source factory and Retrofit, so the two clients point at one
		// server.
		this.urlConfig.setDeviceId(this.cacheManager.getDeviceId());
        this.dataSourceFactory.setBaseUrl(this.urlConfig.getUrl());
        RetrofitServices.setBaseUrl(urlConfig.getUrl());
		// Runs only after both base URLs are set, so the configuration chain is rebuilt after the
		// switch.
		this.resetCachedComponents();
        DashboardCache.getInstance().invalidate();
    }

    private void resetCachedComponents() {
		// Both are cleared so getConfigurationLoader rebuilds the loader. Through
		// getConfigurationInteractor it also rebuilds the interactor and its cached repository.
		this.configurationLoader = null;
		this.configurationInteractor = null;
		this.getConfigurationLoader();
	}

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so classes in secondary dex files can
        // load; it needs the base context that super attaches first.
        MultiDex.install(this);
    }


    @Override
    public boolean handles(Bundle extras) {
        // Every call drops the dashboard cache and returns false, whatever the extras hold.
        DashboardCache.getInstance().invalidate();
        return false;
    }

    public ShopPresenter getShopManager() {
		return this.shopManager;
	}

    @Override
    public ArrayList<Integer> getAvailableItemIds() {
        // Copies the sound ids into a new list, so callers can change the result without touching
        // SoundPlayer.SOUND_IDS.
        return new ArrayList<>(Arrays.asList(SoundPlayer.SOUND_IDS));
    }

	private void initSoundManager() {
		SoundManager2.initialize(this);
	}

	private void initConnectivity() {
		getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	public LevelUpTracker getLevelUpTracker() {
		// Created on first call, normally from initRemoteApi during onCreate, with a new
		// notification cache.
		if (this.levelUpTracker == null) {
			this.levelUpTracker = new LevelUpTracker(new NotificationCache());
		}
		return this.levelUpTracker;
	}

	public LocalWallet getLocalWallet() {
		// First created by initUserSession during onCreate, with a DaoSessionHolder for this
		// application; later calls return that same wallet.
		if (this.localWallet == null) {
			this.localWallet = new LocalWallet(new DaoSessionHolder(this));
		}
		return this.localWallet;
	}

	public WalletFacade getUserSessionManager() {
		return this.userSessionManager;
	}

	/**
	 * The feed's source of the signed-in player's id.
	 */
	public FeedStringProvider getFeedStringProvider() {
		// The lambda reads the user id on each call rather than once, so it follows whichever
		// player is signed in at that moment.
		return () -> getUserSessionManager().getUserId();
	}
	
	/**
	 * The real-time mode's match maker and socket, created on first use.
	 */
	public GameService2 getGameService() {
		if (gameService == null) {
			gameService = new GameService2(this);
		}
		return gameService;
	}

	public CardListHolder getCardListHolder() {
		// Handed out through its holder interface; onCreate's ChestUnlockTask setup makes the
		// first one.
		if (this.cardListStore == null) {
			this.cardListStore = new CardListStore();
		}
		return this.cardListStore;
	}

    public TrackingInitializer getTrackingInitializer() {
        return this.trackingInitializer;
    }

    /**
     * The session must come first: the Appboy controller takes userSessionManager.
     */
    private void initCoreManagers() {
        initUserSession();
        initAppboyController();
    }

	private void initManagers() {
		// Wraps the Retrofit configuration repository in the caching repository, then gives the
		// interactor that repository, the session facade and the composite trackers.
		ConfigEditor sessionTrackers = createSessionTrackers();
		this.configurationRepository = new CachedConfigurationRepository(new RetrofitConfigurationRepository(new RepositoryProvider()));
        this.configurationInteractor = new FindConfigurationInteractor(this.configurationRepository, this.userSessionManager, sessionTrackers);
	}
	
	public FindConfigurationInteractor getConfigurationInteractor() {
		// The interactor and its repository are created together, so both fields are set after
		// this call.
		if (this.configurationInteractor == null) {
			initManagers();
		}

		return this.configurationInteractor;
	}

    public void invalidateConfiguration() {
		// configurationRepository is set only once getConfigurationInteractor has run; onCreate
		// does that.
		this.configurationRepository.invalidate();
	}

	public LoadConfigurationCompletable getConfigurationLoader() {
		// initConfigurationLoader pulls the interactor through getConfigurationInteractor, so one
		// first call can build the whole chain: trackers, repository, interactor and loader.
		if (this.configurationLoader == null) {
			initConfigurationLoader();
		}
		return this.configurationLoader;
	}

    public ReactNativeHost getReactNativeHost() {
        return this.reactNativeHost;
    }

    private void initUserSession() {
        // The session store gets a plain Gson, not the GsonFactory one used for Retrofit.
        SessionStore sessionStore = new SessionStore(this, new Gson());
        userSessionManager = new WalletFacade(sessionStore, getLocalWallet());
    }
	
	private void initAppboyController() {
        // loginSessionProvider is an inherited field the subclass sets before onCreate. onCreate's
        // call here creates the game settings if nothing earlier has. The session facade goes to
        // both the manager and the wrapping controller.
        appboyController = new LoginAwareAppboyController(new AppboyManager(this, userSessionManager, loginSessionProvider, getGameSettings()), userSessionManager);
    }
	
	private void initConfigurationLoader() {
		this.configurationLoader = new LoadConfigurationCompletable(getConfigurationInteractor());
	}
	
	private void initChat() {
		// setUser gets the user id, the text after the first '=' and the full params; for example
		// "k=v1=v2" gives "v1=v2". shouldStartChat has already checked that an '=' is present.
		// setUser, when it runs, is called before the builder's create.
		if (shouldStartChat()) {
			// User params have the form "key=value"; the value part is the chat credential
			CrackmeBuilder.setUser(String.valueOf(contextLoginDataSource.getUserId()),
                    contextLoginDataSource.getUserParams().substring(contextLoginDataSource.getUserParams().indexOf('=') + 1),
                    contextLoginDataSource.getUserParams());
		}
		// The builder runs for every player, whether chat-eligible or not. The cache manager's end
		// point serves as both end point and service name, and getAppPrefix names the application.
		CrackmeBuilder.create(this).setEndPoint(cacheManager.getEndPoint()).setPort(cacheManager.getPort()).setServiceName(cacheManager.getEndPoint()).setAttachmentsEndPoint(cacheManager.getAttachmentsEndPoint())
				.setApplication(getAppPrefix()).setDeviceId(contextLoginDataSource.getDeviceId(true))
				.setContactsSource(new ChatUserSource(getUserSessionManager(), contextLoginDataSource))
				.setNewConversationIntent(ChatUsersListActivity.createIntent(this))
				.setConversationAvatarFactory(new ChatAvatarInflater())
				.setOptionsMenu(new ChatMenuProvider(this))
				.setChatEvents(new AmplitudeChatTracker(this))
				.setAttachmentResolver(new ChatAvailabilityCheck(getUserSessionManager(), getGameSettings()))
				.setProfileNavigation(new NoOpChatHandler()).build();
	}
	
	private boolean shouldStartChat() {
		// True only for a non-guest player with a logged-in session and parameters containing
		// "=".
		return !userSessionManager.isGuest() && hasChatCredentials() && userSessionManager.isLoggedIn();
	}

	private boolean hasChatCredentials() {
		// The null check comes first, so contains never runs on null params.
		return contextLoginDataSource.getUserParams() != null && contextLoginDataSource.getUserParams().contains("=");
	}

    public SettingsSource getGameSettings() {
        // Created on first call and cached; onCreate's initAppboyController call reaches it during
        // startup.
        if (gameSettings == null) {
            gameSettings = GameSettings.create(this);
        }
        return gameSettings;
    }

    private ConfigEditor createSessionTrackers() {
        // The composite holds the experiments tracker first, then the Crashlytics tracker.
        CompositeTracker tracker = new CompositeTracker();
        tracker.addTracker(new ExperimentsTracker(this));
        tracker.addTracker(new CrashlyticsTracker());
        return tracker;
    }

    @Override
    public boolean isDebugBuild() {
        // Always false, in line with onCreate switching DebugMode off at its start.
        return false;
    }

    @Override
    public String getUrlForPlatform(int platform) {
        // Platform 0 gets the first host; every other value, including negatives, gets the test
        // host.
        if (platform == 0) {
            return "chat-host.example";
        }
        return "chat-test.example";
    }

    @Override
    public String getPreferencesName() {
        return "com.drabenex.pictionary.preferences";
    }

    @Override
    public String getGameId() {
        return "YOUR_GAME_ID";
    }

    @Override
    public int getUnknownErrorMessageId() {
        return R.string.unknown_error;
    }

    @Override
    public String getFacebookAppId() {
        return "YOUR_FACEBOOK_APP_ID";
    }

    @Override
    public String getFacebookNamespace() {
        return "";
    }

    @Override
    public String getMarketName() {
        return "market_google";
    }

    @Override
    public String getApiKey() {
        return "";
    }

    @Override
    public String getApiSecret() {
        return "";
    }

    @Override
    public String getTrackingKey() {
        return "";
    }

    @Override
    public String getAppPrefix() {
        // Also passed to the chat builder as its application name in initChat.
        return "pic";
    }
}
