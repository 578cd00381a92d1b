package com.drabenex.pictionary.ui.category;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.ui.category.view.model.CategoryDeckViewModel;
import com.drabenex.pictionary.ui.category.view.model.CategoryItemViewModel;
import com.drabenex.pictionary.ui.category.view.model.ChangeableCardViewModel;
import com.drabenex.pictionary.ui.category.view.model.LockViewModel;
import com.drabenex.pictionary.ui.category.view.model.WordCardViewModel;

import java.util.List;

/**
 * The category screen (CategorySelectionActivity) and the presenter that CategorySelectionModule
 * builds for its game mode.
 */
public interface CategoryContract {

    interface CategoryView {
        void showLoading();

        void hideLoading();

        void showCategories(List<? extends CategoryItemViewModel> categories);

        void showLockViewModel(LockViewModel lockViewModel);

        void setPlayerOne(BasicUser user);

        void setPlayerTwo(PlayerPopulable user);

        void showVersusLoading();

        void hideBoardGameHeader();

        void revealChooseButton();

        void resetPlayerTwo();

        void showMiniShopForGems();

        void showMiniShopForCoins();

        void showNotEnoughCoins();

        void showNotEnoughGems();

        void showServiceUnavailable();

        void closeScreen();

        void showCategoryDeck(CategoryDeckViewModel categoryDeckViewModel);

        void showWordCard(WordCardViewModel wordCardViewModel);

        void showCard(ChangeableCardViewModel cardViewModel);

        void updateCard(ChangeableCardViewModel cardViewModel);

        void updateWordCard(WordCardViewModel wordCardViewModel);

        void slideToolbarUp();

        void scrollToCategory(int position);

        void bindLockedCategoryDeck(CategoryDeckViewModel categoryDeckViewModel);

        void disableLockClicks();

        void enableLockClicks();

        void showCardBack();

        void hideCardBack();

        void animateCardIn();

        void animateCardOut();

        void animateLockOut();

        void openDrawingSelected(GameMatchDrawDto gameMatchDraw);

        void openDrawingPassAndPlay(GameMatchDrawDto gameMatchDraw);

        void openDashboard();

        void showBoardGameTitle();

        void showPicModeTitle();

        void superBackPressed();

        void showCardSelected();

        void hideCardSelection();
    }

    interface Presenter {
        void init();

        void onStart();

        void onStop();

        void onCategoryClicked(String category);

        void onCategoryScrolled(String category);

        void onChooseCategory(String category);

        void onBackFromCard();

        void onBackFromLock();

        void onBackPressed();

        void onPlayClicked();

        void onCardDismissed();

        void onRePickClicked();

        void onUnlockClicked();
    }
}
