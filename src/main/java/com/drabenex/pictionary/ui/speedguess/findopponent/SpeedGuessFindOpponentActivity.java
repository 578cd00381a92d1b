/*
 * Hosts the find-opponent screen and acts as the presenter's View. onCreate reads the language
 * extra, builds the presenter with its repositories and use cases, starts it, and holds a screen
 * wake lock until onDestroy. Each onStart calls onRetry, and onPause cancels the player animation
 * and the pending search through the presenter. Switcher child 1 with its pulsing label is the
 * searching state, and child 0 is the idle state. When a match arrives, a 1.5 s player animation
 * ends in startMatch unless it is cancelled first.
 */
package com.drabenex.pictionary.ui.speedguess.findopponent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.DialogFactory;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.speedguess.repository.SpeedGuessCachingRepository;
import com.drabenex.pictionary.data.speedguess.repository.remote.SpeedGuessRemoteRepository;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.DrawingLocalStore;
import com.drabenex.pictionary.db.FileTextStorage;
import com.drabenex.pictionary.db.entity.converter.DrawingConverter;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.game.LanguageSet;
import com.drabenex.pictionary.speedguess.usecase.DefaultLanguageUseCase;
import com.drabenex.pictionary.speedguess.usecase.LanguagesUseCase;
import com.drabenex.pictionary.speedguess.usecase.SpeedGuessMatchRepository;
import com.drabenex.pictionary.json.SegmentJsonConverter;
import com.drabenex.pictionary.repository.drawing.source.LocalDrawingProvider;
import com.drabenex.pictionary.storage.GameConfigurationProvider;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.ui.ScreenWakeLock;
import com.drabenex.pictionary.ui.speedguess.toolbar.SpeedGuessToolbar;
import com.drabenex.pictionary.ui.speedguess.tracking.SpeedGuessResultTracker;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessPlayersView;

import java.util.List;

public class SpeedGuessFindOpponentActivity extends ImmersiveActivity implements FindOpponentContract.View {

    @BindView(R.id.toolbar)
    protected SpeedGuessToolbar toolbar;
    @BindView(R.id.players_view)
    protected SpeedGuessPlayersView playersView;
    @BindView(R.id.switcher)
    protected ViewSwitcher viewSwitcher;
    @BindView(R.id.label_finding_opponent)
    protected View findingOpponentLabel;

    private FindOpponentContract.Presenter presenter;
    private ViewPropertyAnimator playersAnimation;
    private ObjectAnimator searchingAnimator;
    private ScreenWakeLock wakeLock;
    private boolean languageSelectorShown = false;
    private Language language;

    /**
     * The extra key must match the one onCreate reads back.
     */
    public static Intent newIntent(Context context, String language) {
        Intent intent = new Intent(context, SpeedGuessFindOpponentActivity.class);
        intent.putExtra("language_detail", language);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String languageExtra = getIntent().getStringExtra("language_detail");
        // Without the extra, "en" is used both for the Language lookup and for
        // presenter.onLanguageChanged.
        if (languageExtra == null) {
            languageExtra = "en";
        }
        language = Language.get(languageExtra);

        // Views must be bound before the presenter is created and started, because onViewReady
        // calls showPlayers on playersView at once.
        bindViews();
        createPresenter();
        setupToolbar();
        startPresenter();
        presenter.onLanguageChanged(languageExtra);

        // Keeps the screen on while waiting for an opponent. It is released in onDestroy.
        wakeLock = new ScreenWakeLock(this);
        wakeLock.acquire();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so each return resets the
        // players and switcher.
        presenter.onRetry();
    }

    @Override
    protected void onPause() {
        if (playersAnimation != null) {
            // Cancelling fires the listener's onAnimationCancel, which calls presenter.onCancel,
            // so a paused screen never goes on into startMatch.
            playersAnimation.cancel();
        }
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        wakeLock.release();
        super.onDestroy();
    }

    private void bindViews() {
        setContentView(R.layout.activity_speed_guess_find_opponent);
        ButterKnife.bind(this);
    }

    /**
     * Builds the presenter's dependencies by hand. The wallet supplies both the user profile and
     * the user id for the remote repository.
     */
    private void createPresenter() {
        PictionaryApplication application = (PictionaryApplication) this.getApplication();
        WalletFacade wallet = application.getUserSessionManager();

        SpeedGuessCachingRepository repository = createRepository(wallet);
        LanguageSet languages = new GameConfigurationProvider(this).getConfiguration().getTranslations();

        LanguageSettings languageSettings = new LanguageSettings(this);
        // Stores the intent's language in LanguageSettings before the match repository and
        // DefaultLanguageUseCase are built with those settings.
        languageSettings.setSelectedLanguage(language);

        presenter = new FindOpponentPresenter(this, new SpeedGuessMatchRepository(repository, languageSettings),
                new DefaultLanguageUseCase(languages, languageSettings), new LanguagesUseCase(languages),
                wallet, ResourceProvider.getInstance(), new SpeedGuessResultTracker(this), new ActivityNavigator(this));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.new_game);
        toolbar.setNavigationOnClickListener(v -> presenter.onBackClicked());
        toolbar.hideCounter();
    }

    private void startPresenter() {
        presenter.onViewReady();
    }

    @Override
    public void showPlayers(BasicUser player) {
        playersView.setMyPlayer(player);
    }

    @Override
    public void animatePlayersIn(BasicUser player) {
        playersView.setOpponentPlayer(player);
        // No view property is set on this animator, so it acts as a 1500 ms timer. Cancelling an
        // Android animator also calls onAnimationEnd, so the cancelled flag keeps a cancel from
        // starting the match as well.
        playersAnimation = playersView.animate().setDuration(1500).setListener(new AnimatorListenerAdapter() {

            boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                presenter.onCancel();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    presenter.startMatch();
                }
            }
        });
        playersAnimation.start();
    }

    @Override
    public void showSearching() {
        // Shows the searching panel, child 1.
        playersView.showOpponentAnimation();
        viewSwitcher.setDisplayedChild(1);
        viewSwitcher.setVisibility(View.VISIBLE);
        // Cancels any earlier pulse so that repeated searches never stack animators on the label.
        if (searchingAnimator != null) {
            searchingAnimator.cancel();
        }
        // Fades the label from 1 to 0 in 1000 ms, then back again, without end: one full pulse
        // lasts 2 s.
        ObjectAnimator animator = ObjectAnimator.ofFloat(findingOpponentLabel, "alpha", 1, 0);
        animator.setDuration(1000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        searchingAnimator = animator;
        animator.start();
    }

    @Override
    public void hideSearching() {
        if (searchingAnimator != null) {
            searchingAnimator.cancel();
            searchingAnimator = null;
        }
        // Child 0 is the idle panel. The visibility call is needed because hideAll may have left
        // the switcher INVISIBLE.
        viewSwitcher.setDisplayedChild(0);
        viewSwitcher.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetPlayers() {
        playersView.resetOpponent();
    }

    @Override
    public void hideAll() {
        playersView.hideOpponentAnimation();
        // clearAnimation only stops view Animations, so the ObjectAnimator pulse is cancelled on
        // its own below.
        findingOpponentLabel.clearAnimation();
        if (searchingAnimator != null) {
            searchingAnimator.cancel();
            searchingAnimator = null;
        }
        // INVISIBLE rather than GONE, so the layout keeps the switcher's space while the players
        // animate.
        viewSwitcher.setVisibility(View.INVISIBLE);
    }

    private SpeedGuessCachingRepository createRepository(WalletFacade wallet) {
        SpeedGuessRemoteRepository remoteDataSource = createDataSource(wallet);
        // Wraps the remote source in a cache whose local drawing store lives in the app's cache
        // directory.
        return new SpeedGuessCachingRepository(
                remoteDataSource,
                new LocalDrawingProvider(new DrawingLocalStore(new DaoSessionHolder(this), getCacheDir(),
                        new DrawingConverter(new SegmentJsonConverter()), new FileTextStorage(getCacheDir()))));
    }

    private SpeedGuessRemoteRepository createDataSource(WalletFacade wallet) {
        return new SpeedGuessRemoteRepository(wallet.getUserId(), ServiceLocator.getSpeedGuessService());
    }

    /**
     * Clicks reach this method through the binding's debouncing listener.
     */
    @OnClick(R.id.button_find_opponent)
    public void findOpponentButtonClicked() {
        presenter.search();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshLanguage(String languageDetail) {
        // The code argument is not used. invalidateOptionsMenu makes Android call
        // onCreateOptionsMenu again.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is set up only once onCreate has resolved the language.
        if (language != null) {
            setupMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.language_selector:
                // The presenter loads the languages and calls back into showLanguageSelector.
                presenter.loadLanguages();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showLanguageSelector(List<String> languages, LanguageCode language) {
        // Set while the dialog is open and cleared once a language is picked. Both changes rebuild
        // the menu.
        languageSelectorShown = true;
        invalidateOptionsMenu();
        // Picking a language goes through selectLanguage, which drops any pending search before
        // switching language.
        DialogFactory.languageSelectorDialog(getSupportFragmentManager(), selectedLanguage -> {
                    // The picked item's name() string is passed on as the language code.
                    presenter.selectLanguage(selectedLanguage.name());
                    languageSelectorShown = false;
                    invalidateOptionsMenu();
                }, languages, language.getCode()).show(getSupportFragmentManager(), "language_selector");
    }

    private void setupMenu(Menu menu) {

    }
}
