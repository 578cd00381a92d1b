/*
 * Value object for a word card offered for exchange: the card's view model, a plain and a circled
 * currency icon resource, and the price. equals, hashCode and toString all cover the same four
 * fields in the same order, keeping equal instances' hashes equal.
 */
package com.drabenex.pictionary.ui.category.view.model;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeableCardViewModel {

    private final WordCardViewModel categoryCardViewModel;
    private final int iconCurrency;
    private final int iconCurrencyWithCircle;
    private final int priceValue;

    public ChangeableCardViewModel(WordCardViewModel categoryCardViewModel, int iconCurrency, int iconCurrencyWithCircle, int priceValue) {
        // The nested card is required; the other fields are plain ints with no range checks.
        Intrinsics.checkParameterIsNotNull(categoryCardViewModel, "categoryCardViewModel");
        this.categoryCardViewModel = categoryCardViewModel;
        this.iconCurrency = iconCurrency;
        this.iconCurrencyWithCircle = iconCurrencyWithCircle;
        this.priceValue = priceValue;
    }

    public final WordCardViewModel getCategoryCardViewModel() {
        return this.categoryCardViewModel;
    }

    public final int getIconCurrency() {
        return this.iconCurrency;
    }

    public final int getIconCurrencyWithCircle() {
        return this.iconCurrencyWithCircle;
    }

    public final int getPriceValue() {
        return this.priceValue;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits to true; null or another type fails the instanceof
        // test and returns false.
        if (this != other) {
            if (other instanceof ChangeableCardViewModel) {
                ChangeableCardViewModel input = (ChangeableCardViewModel) other;
                // WordCardViewModel has no equals override, so this is a reference check: two
                // models built from separate but identical WordCardViewModels are unequal.
                if (!Intrinsics.areEqual(this.categoryCardViewModel, input.categoryCardViewModel)) {
                    return false;
                }
                if (!(this.iconCurrency == input.iconCurrency)) {
                    return false;
                }
                if (!(this.iconCurrencyWithCircle == input.iconCurrencyWithCircle)) {
                    return false;
                }
                if (!(this.priceValue == input.priceValue)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        WordCardViewModel wordCardViewModel = this.categoryCardViewModel;
        // Standard 31-multiplier fold in field order. With nested hash 1, icons 2 and 3, and price
        // 4: 1*31+2=33, then 33*31+3=1026, then 1026*31+4=31810. Int overflow wraps silently,
        // which hashCode permits.
        return ((((((wordCardViewModel != null ? wordCardViewModel.hashCode() : 0) * 31) + this.iconCurrency) * 31) + this.iconCurrencyWithCircle) * 31) + this.priceValue;
    }

    @Override
    public String toString() {
        // The nested card is printed through its own toString, which WordCardViewModel doesn't
        // override, so it appears as a type name and hash.
        return "ChangeableCardViewModel(categoryCardViewModel=" + this.categoryCardViewModel + ", iconCurrency=" + this.iconCurrency + ", iconCurrencyWithCircle=" + this.iconCurrencyWithCircle + ", priceValue=" + this.priceValue + ")";
    }
}
