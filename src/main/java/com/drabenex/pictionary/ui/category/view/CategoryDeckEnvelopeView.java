/*
 * Shows a category deck envelope with its price. init inflates the layout and lets ButterKnife
 * fill the annotated fields. bind then copies color, price, name, card count and images from the
 * view model. The fields are null until init has run, so bind works only on a fully constructed
 * view.
 */
package com.drabenex.pictionary.ui.category.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.category.view.model.CategoryDeckEnvelopeViewModel;
import com.drabenex.pictionary.view.AutoResizeTextView;

public class CategoryDeckEnvelopeView extends ConstraintLayout {

    @BindView(R.id.envelope)
    protected ImageView envelope;
    @BindView(R.id.icon_price)
    protected ImageView iconPrice;
    @BindView(R.id.category_title)
    protected AutoResizeTextView categoryTitle;
    @BindView(R.id.category_name)
    protected AutoResizeTextView categoryName;
    @BindView(R.id.price_deck_envelope)
    protected TextView priceDeckEnvelope;
    @BindView(R.id.detail_deck_envelope)
    protected AutoResizeTextView detailDeckEnvelope;

    public CategoryDeckEnvelopeView(Context context) {
        super(context);
        init(context);
    }

    public CategoryDeckEnvelopeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CategoryDeckEnvelopeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.category_deck_envelope_view, this);
        // ButterKnife.bind must follow inflate, because it finds the annotated children by id in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    public void bind(CategoryDeckEnvelopeViewModel viewModel) {
        // getColor() is used as a color resource id and resolved through ContextCompat; the name
        // and the title share that color.
        categoryName.setTextColor(ContextCompat.getColor(getContext(), viewModel.getColor()));
        categoryTitle.setTextColor(ContextCompat.getColor(getContext(), viewModel.getColor()));
        priceDeckEnvelope.setText(String.valueOf(viewModel.getPrice()));

        setTextAndResize(categoryName, viewModel.getName());
        setTextAndResize(detailDeckEnvelope, quantityText(viewModel));

        iconPrice.setImageResource(viewModel.getPriceIcon());
        envelope.setImageResource(viewModel.getEnvelopeImage());
    }

    /**
     * AutoResizeTextView text is changed between startTextChange and finishTextChange, the same
     * bracket the card views use.
     */
    private void setTextAndResize(AutoResizeTextView view, String text) {
        view.startTextChange();
        view.setText(text);
        view.finishTextChange();
    }

    /**
     * getQuantityString picks the plural form for the card quantity and formats the number into
     * it, so a quantity of 1 and a quantity of 5 can read differently.
     */
    private String quantityText(CategoryDeckEnvelopeViewModel viewModel) {
        int quantity = viewModel.getCardQuantity();
        return getResources().getQuantityString(R.plurals.card_quantity_inside, quantity, quantity);
    }
}
