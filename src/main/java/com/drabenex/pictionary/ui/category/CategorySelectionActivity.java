/*
 * Category selection screen for the board game, turn-based and pass-and-play modes, acting as the
 * view for an injected CategoryContract presenter. onCreate reads the mode and optional match from
 * the intent and builds a CategorySelectionModule from them to inject the presenter. It then binds
 * views and calls presenter.init; onStart and onStop are forwarded as well. Input from the
 * carousel, card view, lock view, toolbar and back key goes to the presenter. The presenter
 * answers through the CategoryView methods, which drive dialogs, animations and navigation.
 * Whenever another screen is opened, this activity finishes itself.
 */
package com.drabenex.pictionary.ui.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.DashboardTabsActivity;
import com.drabenex.pictionary.activity.TurnBasedDrawingActivity;
import com.drabenex.pictionary.gamemode.GameMode;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.di.CategorySelectionModule;
import com.drabenex.pictionary.fragment.minishop.MiniShopDialogFragment;
import com.drabenex.pictionary.fragment.shop.NotEnoughCurrencyDialogFragment;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.ui.category.CategoryContract.CategoryView;
import com.drabenex.pictionary.ui.category.animation.ButtonRevealAnimator;
import com.drabenex.pictionary.ui.category.animation.ViewSlideUp;
import com.drabenex.pictionary.ui.category.view.BoardGameHeaderView;
import com.drabenex.pictionary.ui.category.view.CategoryDecksCarouselView;
import com.drabenex.pictionary.ui.category.view.SelectedCategoryCardView;
import com.drabenex.pictionary.ui.category.view.SelectedCategoryLockView;
import com.drabenex.pictionary.ui.category.view.TurnBasedVersusView;
import com.drabenex.pictionary.ui.category.view.model.ChangeableCardViewModel;
import com.drabenex.pictionary.ui.category.view.model.CategoryDeckViewModel;
import com.drabenex.pictionary.ui.category.view.model.CategoryItemViewModel;
import com.drabenex.pictionary.ui.category.view.model.LockViewModel;
import com.drabenex.pictionary.ui.category.view.model.WordCardViewModel;
import com.drabenex.pictionary.view.LoadingDialog;

import java.util.List;

import javax.inject.Inject;

public class CategorySelectionActivity extends ImmersiveActivity
        implements SelectedCategoryCardView.Listener, SelectedCategoryLockView.UserActionsListener, CategoryView {

    /**
     * Fields bound by ButterKnife.bind in initViews; they are null until then.
     */
    @BindView(R.id.selected_category_card_view)
    protected SelectedCategoryCardView selectedCategoryCardView;
    @BindView(R.id.selected_category_deck_envelope_view)
    protected SelectedCategoryLockView selectedCategoryLockView;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.category_decks_carousel_view)
    protected CategoryDecksCarouselView carouselView;
    @BindView(R.id.versus_view)
    protected TurnBasedVersusView versusView;
    @BindView(R.id.board_game_header_view)
    protected BoardGameHeaderView boardGameHeaderView;
    @BindView(R.id.choose_category)
    protected Button chooseCategoryButton;
    @BindView(R.id.container_toolbar)
    protected View containerToolbar;
    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;
    /**
     * Assigned by the subcomponent inject call in onCreate and null before it.
     */
    @Inject
    CategoryContract.Presenter presenter;
    /**
     * Read from the intent; gameMatchPick stays null for the board game and pass-and-play intents,
     * which carry no match.
     */
    private GameMode gameMode;
    private GameMatchPickDto gameMatchPick;
    private LoadingDialog loadingDialog;
    /**
     * Animation helpers wrapping bound views, built in initViews after binding.
     */
    private ButtonRevealAnimator chooseCategoryButtonController;
    private ViewSlideUp toolbarController;
    private ViewSlideUp boardGameHeaderController;

    /**
     * Each factory tags the intent with a game_mode string, which readIntentExtras turns back into
     * a GameMode through fromValue.
     */
    public static Intent createBoardGameIntent(Context context) {
        Intent intent = new Intent(context, CategorySelectionActivity.class);
        intent.putExtra("game_mode", "BOARD_GAME");
        return intent;
    }

    public static Intent createTurnBasedIntent(Context context, GameMatchPickDto gameMatchPick) {
        Intent intent = new Intent(context, CategorySelectionActivity.class);
        // The match travels as a serializable extra and is read back with getSerializableExtra.
        intent.putExtra("match", gameMatchPick);
        intent.putExtra("game_mode", "TURN_BASED");
        return intent;
    }

    public static Intent createPassAndPlayIntent(Context context) {
        Intent intent = new Intent(context, CategorySelectionActivity.class);
        intent.putExtra("game_mode", "PASS_AND_PLAY");
        return intent;
    }

    /**
     * Must run before injection, because the module is built from gameMode and gameMatchPick.
     */
    private void readIntentExtras() {
        gameMatchPick = (GameMatchPickDto) getIntent().getSerializableExtra("match");
        String gameModeExtra = getIntent().getStringExtra("game_mode");
        gameMode = GameMode.fromValue(gameModeExtra);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Extras feed the module, injection sets presenter, and views are
        // bound before presenter.init, so any view method the presenter calls during init finds
        // bound views and a loading dialog.
        readIntentExtras();
        ((PictionaryApplication) getApplication()).getAppComponent()
                .categorySelectionSubcomponent(new CategorySelectionModule(this, gameMode, gameMatchPick))
                .inject(this);
        initViews();
        presenter.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    private void initViews() {
        // The layout must be inflated before ButterKnife.bind, and the listeners and animators
        // below use the bound fields, so they come after it.
        setContentView(R.layout.activity_category_selection);

        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        selectedCategoryCardView.setListener(this);
        selectedCategoryLockView.setUserActionsListener(this);
        chooseCategoryButtonController = new ButtonRevealAnimator(chooseCategoryButton);
        toolbarController = new ViewSlideUp(containerToolbar);
        boardGameHeaderController = new ViewSlideUp(boardGameHeaderView);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed along with the activity, so a dialog still showing is
        // not left behind.
        super.onDestroy();
        loadingDialog.dismiss();
    }

    @Override
    public void showCategories(List<? extends CategoryItemViewModel> categories) {
        // The raw List cast lets a list of any CategoryItemViewModel subtype reach setCategories.
        // Both listeners are set again on every call and only hand the category to the presenter.
        carouselView.setCategories((List) categories);
        carouselView.setCategoryClickListener(category -> presenter.onCategoryClicked(category));
        carouselView.setCategoryScrollListener(category -> presenter.onCategoryScrolled(category));
    }

    @Override
    public void showLockViewModel(LockViewModel lockViewModel) {
        selectedCategoryLockView.bindViewModel(lockViewModel);

        // The lock view opens from the frame of the deck the carousel has selected, if any.
        carouselView.getCategoryFrameSelected()
                .ifPresent(frame -> selectedCategoryLockView.showEnvelopeFrame(frame));
    }

    @Override
    public void setPlayerOne(BasicUser user) {
        versusView.setPlayerOne(user);
    }

    @Override
    public void setPlayerTwo(PlayerPopulable user) {
        versusView.setPlayerTwo(user);
    }

    @Override
    public void showVersusLoading() {
        versusView.animateIn();
    }

    @Override
    public void hideBoardGameHeader() {
        boardGameHeaderController.slideUp();
    }

    @Override
    public void revealChooseButton() {
        chooseCategoryButtonController.reveal();
    }

    @Override
    public void resetPlayerTwo() {
        versusView.resetPlayerTwo();
    }

    @Override
    public void showMiniShopForGems() {
        // Mini shop and not-enough-currency dialogs are shown through the support fragment
        // manager.
        MiniShopDialogFragment.newGemsInstance().showDialog(getSupportFragmentManager());
    }

    @Override
    public void showMiniShopForCoins() {
        MiniShopDialogFragment.newCoinsInstance().showDialog(getSupportFragmentManager());
    }

    @Override
    public void showNotEnoughCoins() {
        NotEnoughCurrencyDialogFragment.newInstance(Currency.COINS).show(getSupportFragmentManager());
    }

    @Override
    public void showNotEnoughGems() {
        NotEnoughCurrencyDialogFragment.newInstance(Currency.GEMS).show(getSupportFragmentManager());
    }

    @Override
    public void showServiceUnavailable() {
        // Service errors reach the user only as a long toast.
        Toast.makeText(this, R.string.service_unavailable, Toast.LENGTH_LONG).show();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showCategoryDeck(CategoryDeckViewModel categoryDeckViewModel) {
        selectedCategoryCardView.bindCategoryDeck(categoryDeckViewModel);

        // The card view opens from the frame of the deck the carousel has selected, if any.
        carouselView.getCategoryFrameSelected()
                .ifPresent(frame -> selectedCategoryCardView.showFrame(frame));
    }

    @Override
    public void showWordCard(WordCardViewModel wordCardViewModel) {
        // showWordCard and showCard bind, refresh and play the show animation; the update variants
        // below rebind and refresh without animating.
        selectedCategoryCardView.bindWordCard(wordCardViewModel);
        selectedCategoryCardView.refreshContent();
        selectedCategoryCardView.animateShow();
    }

    @Override
    public void showCard(ChangeableCardViewModel cardViewModel) {
        selectedCategoryCardView.bindCard(cardViewModel);
        selectedCategoryCardView.refreshContent();
        selectedCategoryCardView.animateShow();
    }

    @Override
    public void updateCard(ChangeableCardViewModel cardViewModel) {
        selectedCategoryCardView.bindCard(cardViewModel);
        selectedCategoryCardView.refreshContent();
    }

    @Override
    public void updateWordCard(WordCardViewModel wordCardViewModel) {
        selectedCategoryCardView.bindWordCard(wordCardViewModel);
        selectedCategoryCardView.refreshContent();
    }

    @Override
    public void slideToolbarUp() {
        toolbarController.slideUp();
    }

    @Override
    public void scrollToCategory(int position) {
        // Posting defers the scroll until work already queued on the view's thread, such as a
        // pending layout, has run.
        carouselView.post(() -> carouselView.smoothScrollToPosition(position));
    }

    @Override
    public void bindLockedCategoryDeck(CategoryDeckViewModel categoryDeckViewModel) {
        selectedCategoryLockView.bindCategoryDeck(categoryDeckViewModel);
    }

    @Override
    public void disableLockClicks() {
        selectedCategoryLockView.disableClicks();
    }

    @Override
    public void enableLockClicks() {
        selectedCategoryLockView.enableClicks();
    }

    @Override
    public void showCardBack() {
        selectedCategoryCardView.showCardBack();
    }

    @Override
    public void hideCardBack() {
        selectedCategoryCardView.hideCardBack();
    }

    @Override
    public void animateCardIn() {
        selectedCategoryCardView.animateIn();
    }

    @Override
    public void animateCardOut() {
        selectedCategoryCardView.animateOut();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to the application's shop manager.
        PictionaryApplication.getInstance().getShopManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void animateLockOut() {
        selectedCategoryLockView.playLockAnimation();
    }

    @Override
    public void openDrawingSelected(GameMatchDrawDto gameMatchDraw) {
        // Each navigation method starts the next screen and then finishes this one, so going back
        // from there does not return here.
        startActivity(TurnBasedDrawingActivity.createDrawIntent(this, gameMatchDraw));
        finish();
    }

    @Override
    public void openDrawingPassAndPlay(GameMatchDrawDto gameMatchDraw) {
        startActivity(TurnBasedDrawingActivity.createPreloadDrawIntent(this, gameMatchDraw));
        finish();
    }

    @Override
    public void openDashboard() {
        startActivity(DashboardTabsActivity.createIntent(this));
        finish();
    }

    @Override
    public void showBoardGameTitle() {
        // Both title methods set the text and then install the toolbar as action bar again on each
        // call.
        toolbarTitle.setText(R.string.board_game);
        setupToolbar();
    }

    @Override
    public void showPicModeTitle() {
        toolbarTitle.setText(R.string.pic_mode_01);
        setupToolbar();
    }

    private void setupToolbar() {
        // After setSupportActionBar the support action bar is this toolbar, so the following calls
        // act on it. The navigation click goes through onBackPressed, so it follows the same
        // routing as the back key.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void superBackPressed() {
        // Gives the presenter a way to reach the default back behaviour, which onBackPressed here
        // never calls directly.
        super.onBackPressed();
    }

    @Override
    public void showCardSelected() {
        selectedCategoryCardView.showSelected();
    }

    @Override
    public void hideCardSelection() {
        selectedCategoryCardView.hideSelection();
    }

    @Override
    public void onBackPressed() {
        // The card view is checked before the lock view, so when both are shown the card gets the
        // press. isShown is true only when the view and all its ancestors are visible.
        if (selectedCategoryCardView.isShown()) presenter.onBackFromCard();
        else if (selectedCategoryLockView.isShown()) presenter.onBackFromLock();
        else presenter.onBackPressed();
    }

    @OnClick(R.id.choose_category)
    protected void onChooseCategoryClick() {
        // Passes whatever category the carousel currently holds as selected.
        presenter.onChooseCategory(carouselView.getCategorySelected());
    }

    @Override
    public void onPlayClicked() {
        // The listener methods from here on only relay view events to the presenter. onBackClicked
        // from the lock view takes the same path as the back key while the lock is shown.
        presenter.onPlayClicked();
    }

    @Override
    public void onCardDismissed() {
        presenter.onCardDismissed();
    }

    @Override
    public void onRePickClicked() {
        presenter.onRePickClicked();
    }

    @Override
    public void onUnlockClicked() {
        presenter.onUnlockClicked();
    }

    @Override
    public void onBackClicked() {
        presenter.onBackFromLock();
    }
}
