/*
 * Hosts the new-game screen as the passive view of a presenter. It injects the presenter, binds
 * its views, and forwards mode-button clicks, search focus changes, board-game popup actions, back
 * presses and language-menu taps to it. The presenter answers by calling the view methods here,
 * which swap one of three cached fragments into the shared container and restyle its background
 * and border, toggle button states and visibility, and show the language dialog. Language state
 * lives here in selectedLanguage and languageSelectorOpen, and each change to either is followed
 * by invalidateOptionsMenu so the toolbar flag and its arrow are rebuilt from them.
 */
package com.drabenex.pictionary.ui.new_game.newui;

import android.content.Context;
import android.content.Intent;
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
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.di.NewGameModule;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.fragment.select_friends.SearchFriendsFragment;
import com.drabenex.pictionary.fragment.state.Condition;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.ui.category.view.StartBoardGamePopup;
import com.drabenex.pictionary.ui.new_game.newui.gamemode.NewGameNoModeFragment;
import com.drabenex.pictionary.ui.new_game.newui.gamemode.speedguess.NewGameSpeedGuessFragment;
import com.drabenex.pictionary.ui.new_game.view.NewGameModeButtonView;

import java.util.List;

import javax.inject.Inject;

public class NewGameActivity extends ImmersiveActivity implements NewGameContract.NewGameView {

    protected @Inject NewGameContract.NewGamePresenter presenter;

    protected @BindView(R.id.board_game_button) View boardGameButton;
    protected @BindView(R.id.button_speed_guess) NewGameModeButtonView speedGuessButton;
    protected @BindView(R.id.button_turn_based) NewGameModeButtonView turnBasedButton;
    protected @BindView(R.id.container_border) View containerBorderView;
    protected @BindView(R.id.container) View fragmentContainerView;
    protected @BindView(R.id.start_board_game_popup) StartBoardGamePopup startBoardGamePopup;
    protected @BindView(R.id.title) View titleView;
    protected @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Built once in onCreate and handed to the search fragment when that fragment is first
     * created; it turns the fragment's focus changes into onSearchFocused or onSearchFocusLost on
     * the presenter.
     */
    private SearchFriendsFragment.SearchFocusListener searchFriendsListener;
    /**
     * Each fragment is created on first show and then kept, so switching modes back and forth
     * reuses the same instance instead of building a new one.
     */
    private Optional<NewGameNoModeFragment> gameModeFragment = Optional.empty();
    private Optional<SearchFriendsFragment> searchFriendsFragment = Optional.empty();
    private Optional<NewGameSpeedGuessFragment> speedGuessFragment = Optional.empty();
    /**
     * Empty until the presenter first reports a language; while empty, the toolbar gets no
     * language item and updateLanguageTracking has no previous language to compare with.
     */
    private Optional<Language> selectedLanguage = Optional.empty();
    /**
     * Drives the selected state of the arrow beside the flag; it is true from showLanguageSelector
     * until a language is picked in the dialog.
     */
    private boolean languageSelectorOpen = false;

    /**
     * Used for whichever mode button is unavailable, turn based included: a click only shows that
     * button's unavailable message and never reaches the presenter.
     */
    private final View.OnClickListener speedGuessClickListener = view -> ((NewGameModeButtonView) view).showUnavailableMessage();
    private final View.OnClickListener turnBasedClickListener = view -> presenter.onTurnBasedClicked();
    private final View.OnClickListener boardGameSpeedGuessClickListener = view -> presenter.onSpeedGuessClicked();

    /**
     * Carries no extras; everything the screen needs comes from injection and the presenter.
     */
    public static Intent newIntent(Context context){
        Intent intent = new Intent(context, NewGameActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PictionaryApplication) getApplication()).getAppComponent()
                .newGameSubcomponent(new NewGameModule(this, this))
                .inject(this);
        // initFriendsListener() must run before presenter.start(), which can show the search
        // fragment built with searchFriendsListener.
        initFriendsListener();
        // Views are bound here, so setupToolbar() and setupStartBoardGamePopup() must come after
        // it.
        setupLayout();
        setupToolbar();
        setupStartBoardGamePopup();
        // Runs last because the presenter immediately calls back into the view, so injection and
        // the popup listeners must already be in place.
        presenter.start();
    }

    private void setupStartBoardGamePopup() {
        startBoardGamePopup.setCloseListener(() -> presenter.onCloseBoardGame());
        startBoardGamePopup.setStartListener(() -> presenter.onStartBoardGame());
    }

    @Override
    public void showNoModeFragment() {
        if (!gameModeFragment.isPresent()) {
            gameModeFragment = Optional.of(NewGameNoModeFragment.newInstance());
        }
        // Switching to the no-mode fragment clears both backgrounds, while the two mode fragments
        // set the yellow rounded background and a border that differs per mode.
        replaceFragment(gameModeFragment.get());
        fragmentContainerView.setBackground(null);
        containerBorderView.setBackground(null);
    }

    @Override
    public void showSearchFriendsFragment() {
        if (!searchFriendsFragment.isPresent()) {
            searchFriendsFragment = Optional.of(SearchFriendsFragment.newInstance(searchFriendsListener));
        }
        replaceFragment(searchFriendsFragment.get());
        fragmentContainerView.setBackground(ContextCompat.getDrawable(this, R.drawable.background_rounded_yellow));
        containerBorderView.setBackground(ContextCompat.getDrawable(this, R.drawable.new_game_turn_based_border));
    }

    @Override
    public void showSpeedGuessFragment() {
        if (!speedGuessFragment.isPresent()) {
            speedGuessFragment = Optional.of(NewGameSpeedGuessFragment.newInstance());
        }
        replaceFragment(speedGuessFragment.get());
        fragmentContainerView.setBackground(ContextCompat.getDrawable(this, R.drawable.background_rounded_yellow));
        containerBorderView.setBackground(ContextCompat.getDrawable(this, R.drawable.new_game_speed_guess_border));
    }

    @Override
    public void selectSpeedGuessButton() {
        speedGuessButton.setEnabledState();
    }

    @Override
    public void deselectSpeedGuessButton() {
        speedGuessButton.setDisabledState();
    }

    @Override
    public void selectTurnBasedButton() {
        turnBasedButton.setEnabledState();
    }

    @Override
    public void deselectTurnBasedButton() {
        turnBasedButton.setDisabledState();
    }

    @Override
    public void hideModeButtons() {
        speedGuessButton.setVisibility(View.GONE);
        turnBasedButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
    }

    @Override
    public void showModeButtons() {
        speedGuessButton.setVisibility(View.VISIBLE);
        turnBasedButton.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // With no fragment in the container, the presenter handles back directly; otherwise the
        // fragment gets the first say through handleBackFragment.
        Optional.ofNullable(getSupportFragmentManager().findFragmentById(R.id.container))
                .executeIfPresent(fragment -> handleBackFragment(fragment))
                .executeIfAbsent(() -> {
                    presenter.onBackPressed();
                });
    }

    @Override
    public void enableTurnBasedButton() {
        turnBasedButton.setAvailableState();
        // Availability and click handling change together: an available button routes clicks to
        // the presenter, and an unavailable one routes them to the unavailable message.
        turnBasedButton.setOnClickListener(turnBasedClickListener);
    }

    @Override
    public void disableTurnBasedButton() {
        turnBasedButton.setUnavailableState();
        turnBasedButton.setOnClickListener(speedGuessClickListener);
    }

    @Override
    public void enableSpeedGuessButton() {
        speedGuessButton.setAvailableState();
        // An available speed guess button sends clicks to boardGameSpeedGuessClickListener, which
        // calls onSpeedGuessClicked on the presenter.
        speedGuessButton.setOnClickListener(boardGameSpeedGuessClickListener);
    }

    @Override
    public void disableSpeedGuessButton() {
        speedGuessButton.setUnavailableState();
        speedGuessButton.setOnClickListener(speedGuessClickListener);
    }

    @Override
    public void showBoardGameButton() {
        boardGameButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStartBoardGamePopup() {
        // The popup is anchored to the board game button, which is the view whose click opens it.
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

    private void replaceFragment(Fragment fragment) {
        // commitAllowingStateLoss lets a presenter callback swap fragments even after the activity
        // state has been saved, where a plain commit would throw; such a change may then not
        // survive a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    private void initFriendsListener() {
        searchFriendsListener = hasFocus -> {
            if (hasFocus)
                presenter.onSearchFocused();
            else
                presenter.onSearchFocusLost();
        };
    }

    private void setupLayout() {
        setContentView(R.layout.activity_new_game);
        ButterKnife.bind(this);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void handleBackFragment(Fragment fragment) {
        if (!isBackHandledByFragment(fragment)) {
            presenter.onBackPressed();
        }
    }

    private boolean isBackHandledByFragment(Fragment fragment) {
        // A fragment that is a Condition and reports isSatisfied as true keeps the press away from
        // the presenter; any other fragment lets it through.
        return (fragment instanceof Condition) && ((Condition) fragment).isSatisfied();
    }

    @Override
    public void onLanguageChanged(String languageCode) {
        // Tracking runs before selectedLanguage is overwritten so the presenter can compare the
        // old language with the new code; on the first call the old value is empty and nothing is
        // tracked.
        presenter.updateLanguageTracking(selectedLanguage, languageCode);
        // If Language.get returns null for the code, selectedLanguage becomes empty and the next
        // menu rebuild drops the language item.
        selectedLanguage = Optional.ofNullable(Language.get(languageCode));
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (selectedLanguage.isPresent()) {
            addLanguageMenuItem(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void addLanguageMenuItem(Menu menu) {
        LanguageResourceMapper languageResources = LanguageResourceMapper.getByCode(selectedLanguage.get());
        MenuItem languageMenuItem = menu.add(Menu.NONE, R.id.language_selector, Menu.NONE,
                languageResources.getNameResource());
        languageMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The item shows a custom action view, so taps land on that view rather than on the menu
        // item; the listener forwards them to onOptionsItemSelected so both paths reach the
        // presenter.
        createFlagView(languageResources, languageMenuItem)
                .setOnClickListener(view -> onOptionsItemSelected(languageMenuItem));
    }

    private View createFlagView(LanguageResourceMapper languageResources, MenuItem menuItem) {
        View flagView = getLayoutInflater().inflate(R.layout.view_toolbar_flag, toolbar, false);
        ImageView flag = (ImageView) flagView.findViewById(R.id.flag);
        View arrow = flagView.findViewById(R.id.arrow);

        flag.setImageDrawable(ContextCompat.getDrawable(this, languageResources.getFlagResource()));
        // Reflects languageSelectorOpen at the moment the menu is rebuilt, which is why each
        // change to that flag is followed by invalidateOptionsMenu.
        arrow.setSelected(languageSelectorOpen);
        menuItem.setActionView(flagView);

        return flagView;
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
    public void showLanguageSelector(List<String> languages, LanguageCode currentLanguage) {
        languageSelectorOpen = true;
        invalidateOptionsMenu();
        showLanguageDialog(languages, currentLanguage);
    }

    private void showLanguageDialog(List<String> languages, LanguageCode currentLanguage) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        //noinspection ConstantConditions
        if (fragmentManager.findFragmentByTag("language_selector") == null) {
            DialogFactory.languageSelectorDialog(fragmentManager,
                    this::onLanguageSelected, languages, currentLanguage.getCode())
                    .show(fragmentManager, "language_selector");
        }
    }

    private void onLanguageSelected(Language selectedLanguage) {
        presenter.onLanguageSelected(selectedLanguage.name());
        // The presenter call already rebuilds the menu through onLanguageChanged, but the flag
        // only turns false here, so the menu is rebuilt again to return the arrow to its closed
        // state.
        languageSelectorOpen = false;
        invalidateOptionsMenu();
    }

    @OnClick(R.id.board_game_button) protected void onBoardGameClicked() {
        presenter.onBoardGameClicked();
    }
}
