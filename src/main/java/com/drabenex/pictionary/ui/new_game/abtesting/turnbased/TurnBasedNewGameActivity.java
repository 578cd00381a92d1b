/*
 * Runs the turn-based new-game screen as the passive view of a presenter: it binds its views,
 * builds the presenter, and then reacts to the presenter's NewGameView callbacks. The central
 * container holds either the no-mode fragment or the friends search fragment. Each is created once
 * and cached in an Optional, so switching modes reuses the same instance. Focus changes in the
 * friends search are sent back to the presenter. Back presses are routed through the presenter
 * unless the visible fragment consumes them. The toolbar carries a language flag that opens a
 * selector dialog, and the chosen language goes back to the presenter.
 */
package com.drabenex.pictionary.ui.new_game.abtesting.turnbased;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.language.LanguageResourceMapper;
import com.drabenex.pictionary.DialogFactory;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.fragment.select_friends.SearchFriendsFragment;
import com.drabenex.pictionary.fragment.state.Condition;
import com.drabenex.pictionary.storage.GameConfigurationProvider;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.ui.category.view.StartBoardGamePopup;
import com.drabenex.pictionary.ui.new_game.view.NewGameModeButtonView;

import java.util.List;

import javax.inject.Inject;

public class TurnBasedNewGameActivity extends ImmersiveActivity implements TurnBasedNewGameContract.NewGameView {

    @Inject
    protected TurnBasedNewGameContract.NewGamePresenter presenter;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.title)
    protected View titleView;

    @BindView(R.id.button_turn_based)
    protected NewGameModeButtonView turnBasedButton;

    @BindView(R.id.container)
    protected View fragmentContainerView;

    @BindView(R.id.container_border)
    protected View containerBorderView;

    @BindView(R.id.board_game_button)
    protected View boardGameButton;

    @BindView(R.id.start_board_game_popup)
    protected StartBoardGamePopup startBoardGamePopup;

    /**
     * Empty until showNoMode first needs the fragment; after that, later calls reuse the same
     * instance.
     */
    private Optional<NoModeFragment> noModeFragmentHolder = Optional.empty();

    private Optional<SearchFriendsFragment> friendsFragmentHolder = Optional.empty();

    /**
     * Must be assigned before presenter.start(), because showFriendsMode passes this listener into
     * the search fragment when it first creates it.
     */
    private SearchFriendsFragment.SearchFocusListener friendsListener;
    private Optional<Language> languageHolder = Optional.empty();
    /**
     * Mirrors whether the language dialog was opened; createFlagView copies it into the arrow's
     * selected state whenever the menu is rebuilt.
     */
    private boolean languageSelectorOpen = false;

    /**
     * The cast holds because this listener is only ever set on turnBasedButton, which is a
     * NewGameModeButtonView.
     */
    private final View.OnClickListener lockedClickListener = view -> ((NewGameModeButtonView) view).showUnavailableMessage();
    private final View.OnClickListener unlockedClickListener = view -> presenter.hideLoading();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: the listener and bound views must exist before start(), because
        // start() synchronously calls view methods that touch them. The popup lambdas read the
        // presenter field only when they run, so building the presenter first is enough for them.
        initPresenter();
        initFriendsListener();
        setupLayout();
        setupToolbar();
        setupStartBoardGamePopup();
        presenter.start();
    }

    private void initPresenter() {
        presenter = new TurnBasedNewGamePresenter(this,
                new GameConfigurationProvider(this).getConfiguration(),
                new LanguageSettings(this),
                new ActivityNavigator(this),
                new AnalyticsTracker());
    }

    private void setupStartBoardGamePopup() {
        // Closing the popup and starting from it map to two different presenter list requests.
        startBoardGamePopup.setCloseListener(() -> presenter.showEmptyList());
        startBoardGamePopup.setStartListener(() -> presenter.showTurnBasedList());
    }

    @OnClick(R.id.board_game_button)
    protected void onBoardGameClicked() {
        presenter.showFriendsList();
    }

    @Override
    public void showNoMode() {
        if (!noModeFragmentHolder.isPresent()) {
            noModeFragmentHolder = Optional.of(NoModeFragment.newInstance());
        }
        showFragment(noModeFragmentHolder.get());
        // No-mode clears both backgrounds, while friends mode sets a rounded yellow fill and a
        // border, so the two modes look different.
        fragmentContainerView.setBackground(null);
        containerBorderView.setBackground(null);
    }

    @Override
    public void showFriendsMode() {
        if (!friendsFragmentHolder.isPresent()) {
            // The fragment captures friendsListener at creation, so later focus changes call
            // onFriendsModeSelected or onTurnBasedModeSelected.
            friendsFragmentHolder = Optional.of(SearchFriendsFragment.newInstance(friendsListener));
        }
        showFragment(friendsFragmentHolder.get());
        fragmentContainerView.setBackground(ContextCompat.getDrawable(this, R.drawable.background_rounded_yellow));
        containerBorderView.setBackground(ContextCompat.getDrawable(this, R.drawable.new_game_turn_based_border));
    }

    @Override
    public void showFriendsList() {
        //NOOP
    }

    @Override
    public void showTurnBasedList() {
        //NOOP
    }

    @Override
    public void showTurnBasedLocked() {
        turnBasedButton.setEnabledState();
    }

    @Override
    public void showTurnBasedUnlocked() {
        turnBasedButton.setDisabledState();
    }

    @Override
    public void showError() {
        //NOOP
    }

    @Override
    public void showLoading() {
        //NOOP
    }

    @Override
    public void hideLoading() {
        //NOOP
    }

    @Override
    public void hideTurnBasedButton() {
        turnBasedButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
    }

    @Override
    public void showTurnBasedButton() {
        turnBasedButton.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // If the container holds a fragment, that fragment may consume the back press; otherwise
        // the presenter decides. The activity's default back handling is never called here, so
        // closing the screen is left to the presenter.
        Optional
                .ofNullable(getSupportFragmentManager().findFragmentById(R.id.container))
                .executeIfPresent(fragment -> handleBackFromFragment(fragment))
                .executeIfAbsent(() -> presenter.onBack());
    }

    @Override
    public void enableTurnBasedButton() {
        turnBasedButton.setAvailableState();
        turnBasedButton.setOnClickListener(unlockedClickListener);
    }

    @Override
    public void disableTurnBasedButton() {
        turnBasedButton.setUnavailableState();
        turnBasedButton.setOnClickListener(lockedClickListener);
    }

    @Override
    public void showBoardGameButton() {
        boardGameButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStartBoardGamePopup() {
        startBoardGamePopup.showPopup(boardGameButton);
    }

    @Override
    public void hideStartBoardGamePopup() {
        startBoardGamePopup.dismiss();
    }

    @Override
    public void hideBoardGameButton() {
        boardGameButton.setVisibility(View.GONE);
    }

    /**
     * Each call replaces the container's content. commitAllowingStateLoss avoids an
     * IllegalStateException when a mode switch happens after the state has been saved, for example
     * from a dialog callback. In that case the switch may not survive a recreation.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    private void initFriendsListener() {
        // hasFocus true means the user entered the friend search, so turn-based UI is hidden.
        // Losing focus restores it.
        friendsListener = (hasFocus) -> {
            if (hasFocus) {
                presenter.onFriendsModeSelected();
            } else {
                presenter.onTurnBasedModeSelected();
            }
        };
    }

    private void setupLayout() {
        setContentView(R.layout.activity_new_game_turn_based);
        ButterKnife.bind(this);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The toolbar's up arrow takes the same path as the hardware back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void handleBackFromFragment(Fragment fragment) {
        // A fragment that does not consume the press still lets the presenter act, so the screen
        // can close.
        if (!isBackHandledByFragment(fragment)) {
            presenter.onBack();
        }
    }

    private boolean isBackHandledByFragment(Fragment fragment) {
        // A fragment counts as having handled back only if it implements Condition and reports it
        // is satisfied. Any other fragment always falls through to the presenter.
        return fragment instanceof Condition && ((Condition) fragment).isSatisfied();
    }

    @Override
    public void setLanguage(String languageName) {
        // If the name does not resolve, the holder becomes empty and the next menu rebuild omits
        // the flag item. invalidateOptionsMenu causes onCreateOptionsMenu to run again.
        languageHolder = Optional.ofNullable(Language.get(languageName));
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With no known language, the menu is built without the flag.
        if (languageHolder.isPresent()) {
            addLanguageMenuItem(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void addLanguageMenuItem(Menu menu) {
        LanguageResourceMapper language = LanguageResourceMapper.getByCode(languageHolder.get());
        // The item id is the one onOptionsItemSelected checks, and the title comes from the
        // language's name resource.
        MenuItem languageFlag = menu.add(0, R.id.language_selector, 0, language.getNameResource());
        languageFlag.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        View view = createFlagView(language, languageFlag);
        // An action view takes the item's clicks, so this listener forwards them to
        // onOptionsItemSelected to reach the selector.
        view.setOnClickListener(v -> onOptionsItemSelected(languageFlag));
    }

    private View createFlagView(LanguageResourceMapper language, MenuItem languageFlag) {
        View view = getLayoutInflater().inflate(R.layout.view_toolbar_flag, toolbar, false);
        ((ImageView) view.findViewById(R.id.flag)).setImageDrawable(ContextCompat.getDrawable(this, language.getFlagResource()));
        // The arrow's selected state shows whether the dialog is open. It is refreshed on each
        // invalidateOptionsMenu, because the view is rebuilt every time.
        view.findViewById(R.id.arrow).setSelected(languageSelectorOpen);
        languageFlag.setActionView(view);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.language_selector) {
            presenter.onLanguageSelectorClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLanguageSelector(List<String> availableLanguages, LanguageCode currentLanguage) {
        languageSelectorOpen = true;
        // The menu is rebuilt before the dialog opens, so the flag's arrow switches to its open
        // state.
        invalidateOptionsMenu();
        showLanguageDialog(availableLanguages, currentLanguage);
    }

    private void showLanguageDialog(List<String> availableLanguages, LanguageCode currentLanguage) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag lookup stops a second dialog from opening while one with the same tag is still
        // attached, such as after a double tap.
        Fragment languageSelectorDialog = fragmentManager.findFragmentByTag("language_selector");
        if (languageSelectorDialog == null) {
            DialogFactory.languageSelectorDialog(fragmentManager,
                    language -> onLanguageSelected(language),
                    availableLanguages,
                    currentLanguage.getCode())
                    .show(fragmentManager, "language_selector");
        }
    }

    private void onLanguageSelected(Language language) {
        // The presenter's change path already calls setLanguage, which rebuilds the menu.
        // Rebuilding again after clearing the flag resets the arrow to its closed state.
        presenter.onLanguageChanged(language.name());
        languageSelectorOpen = false;
        invalidateOptionsMenu();
    }
}
