/*
 * Display data for a deck envelope entry: image, name, colour, card count, and a price with its
 * currency icon, which LockViewModel forwards as the unlock price. There are no setters, so all
 * values are fixed at construction.
 */
package com.drabenex.pictionary.ui.category.view.model;

public class CategoryDeckEnvelopeViewModel implements CategoryItemViewModel {

    private String group;
    private int envelopeImage;
    private String name;
    private final int color;
    private final int cardQuantity;
    private final int price;
    private int priceIcon;

    public CategoryDeckEnvelopeViewModel(String group, int envelopeImage, String name, int color,
                                         int cardQuantity, int price, int priceIcon) {
        this.group = group;
        this.envelopeImage = envelopeImage;
        this.name = name;
        this.color = color;
        this.cardQuantity = cardQuantity;
        this.price = price;
        this.priceIcon = priceIcon;
    }

    public int getEnvelopeImage() {
        return envelopeImage;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    @Override
    public String getUniqueName() {
        // Returns the group rather than the display name, so envelopes sharing a name but in
        // different groups stay distinct.
        return group;
    }

    public int getCardQuantity() {
        return cardQuantity;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceIcon() {
        return priceIcon;
    }

    @Override
    public int getViewType() {
        // 1 marks envelopes and CategoryDeckViewModel uses 0, so callers of getViewType can tell
        // the two kinds apart.
        return 1;
    }
}
