package com.drabenex.pictionary.ui.category.view;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import animation.ViewAnimationsKt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.category.animation.CategoryTransition;
import com.drabenex.pictionary.ui.category.view.model.CategoryDeckViewModel;
import com.drabenex.pictionary.ui.category.view.model.ChangeableCardViewModel;
import com.drabenex.pictionary.ui.category.view.model.WordCardViewModel;
import com.drabenex.pictionary.view.Frame;

/**
 * The chosen category on the category screen: its deck, then the word card dealt from it, with
 * play and repick buttons.
 */
public class SelectedCategoryCardView extends ConstraintLayout {

    @BindView(R.id.category_deck_view)
    protected CategoryDeckView selectedCategoryDeckView;
    @BindView(R.id.word_card_view)
    protected WordCardView wordCardView;
    private Listener listener;
    private WordCardViewModel wordCard;

    public SelectedCategoryCardView(Context context) {
        this(context, null);
    }

    public SelectedCategoryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.selected_category_card_view, this);
        ButterKnife.bind(this);
        setVisibility(INVISIBLE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void bindCategoryDeck(CategoryDeckViewModel categoryDeckViewModel) {
        selectedCategoryDeckView.bindCategory(categoryDeckViewModel);
        wordCardView.setVisibility(INVISIBLE);
        showCardBack();
    }

    /** The deck grows from the frame of the deck picked in the carousel to its place here. */
    public void showFrame(Frame frame) {
        setVisibility(VISIBLE);
        new CategoryTransition(selectedCategoryDeckView).playTransition(frame,
                ViewAnimationsKt.getWindowBounds(selectedCategoryDeckView), new AnimatorListenerAdapter() {
                });
    }

    public void bindWordCard(WordCardViewModel wordCardViewModel) {
        this.wordCard = wordCardViewModel;
    }

    public void bindCard(ChangeableCardViewModel cardViewModel) {
        bindWordCard(cardViewModel.getCategoryCardViewModel());
    }

    public void refreshContent() {
        wordCardView.bindWordCard(wordCard);
    }

    public void animateShow() {
        setVisibility(VISIBLE);
        hideCardBack();
        wordCardView.setVisibility(VISIBLE);
    }

    public void showCardBack() {
        selectedCategoryDeckView.setVisibility(VISIBLE);
    }

    public void hideCardBack() {
        selectedCategoryDeckView.setVisibility(INVISIBLE);
    }

    public void animateIn() {
        setVisibility(VISIBLE);
    }

    public void animateOut() {
        setVisibility(INVISIBLE);
    }

    public void showSelected() {
        wordCardView.setSelected(true);
    }

    public void hideSelection() {
        wordCardView.setSelected(false);
    }

    void onPlayClicked() {
        if (listener != null) listener.onPlayClicked();
    }

    void onRePickClicked() {
        if (listener != null) listener.onRePickClicked();
    }

    public interface Listener {
        /** Play: the dealt card is kept and its round starts. */
        void onPlayClicked();

        /** The dealt card is let go, as back does. */
        void onCardDismissed();

        /** Repick: another card for the card's price. */
        void onRePickClicked();
    }
}
