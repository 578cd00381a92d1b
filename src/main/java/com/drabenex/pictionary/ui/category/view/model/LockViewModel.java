package com.drabenex.pictionary.ui.category.view.model;

/**
 * Forwards the unlock price and its currency icon from the envelope. The envelope is not null-checked, so these
 * getters throw on a null one.
 */
public class LockViewModel {

    private CategoryDeckEnvelopeViewModel envelope;

    public LockViewModel(CategoryDeckEnvelopeViewModel envelope) {
        this.envelope = envelope;
    }

    public CategoryDeckEnvelopeViewModel getEnvelope() {
        return this.envelope;
    }

    public int getUnlockPrice() {
        return this.envelope.getPrice();
    }

    public int getUnlockIcon() {
        return this.envelope.getPriceIcon();
    }
}
