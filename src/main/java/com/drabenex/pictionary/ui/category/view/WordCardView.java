/*
 * Card showing a word, its category and a background image. Each constructor inflates the layout
 * and binds its three children through ButterKnife, and bindWordCard then fills them from a
 * WordCardViewModel.
 */
package com.drabenex.pictionary.ui.category.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.category.view.model.WordCardViewModel;
import com.drabenex.pictionary.view.AutoResizeTextView;

public class WordCardView extends ConstraintLayout {

    @BindView(R.id.word_card_text)
    protected AutoResizeTextView word;

    @BindView(R.id.word_card_background)
    protected ImageView          card;

    @BindView(R.id.word_card_category)
    protected AutoResizeTextView category;


    public WordCardView(Context context) {
        super(context);
        setupViews();
    }

    public WordCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public WordCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
        inflate(getContext(), R.layout.word_card_view, this);
        ButterKnife.bind(this);
    }

    public void bindWordCard(WordCardViewModel wordCard) {

        // The text size is reset before the new text is set and resized after it, so each word is
        // fitted from the reset size and not from the size left by the previous word.
        word.resetTextSize();
        word.setText(wordCard.getWord());
        word.resizeText();

        // The model supplies a drawable resource id for the background.
        card.setImageResource(wordCard.getCardImage());

        category.resetTextSize();
        category.setText(wordCard.getCategory());
        category.resizeText();
    }

}
