package com.drabenex.pictionary.ui.category.view.model;

/**
 * Forwards word total and progress from the envelope. The envelope is not null-checked, so these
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

    public int getTotalWords() {
        return this.envelope.getTotalWords();
    }

    public int getProgress() {
        return this.envelope.getProgress();
    }
}
