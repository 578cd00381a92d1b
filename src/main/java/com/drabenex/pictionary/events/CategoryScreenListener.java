/*
 * Callbacks for a category screen: one per user action, each with its event object. It also has a
 * round-end call and two argument-free calls to show and hide loading.
 */
package com.drabenex.pictionary.events;

public interface CategoryScreenListener {

    void onClose();

    void onCategorySelected(CategorySelectedEvent event);

    void onScrollCategory(ScrollCategoryEvent event);

    void onCategoryLockSelected(CategoryLockSelectedEvent event);

    void onChangeCategoryLock(ChangeCategoryLockEvent event);

    void onBuyCategoryEvent(BuyCategoryEvent event);

    void onSelectedCard(SelectedCardEvent event);

    void onRoundEnd(RoundEndEvent roundEndEvent);

    void showLoading();

    void hideLoading();
}
