package com.drabenex.pictionary.freedrawing;

import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.tracking.Attributes;

/**
 * Entry point to free drawing. It offers the upsell to players who are not guests and reports
 * submitted drawings.
 */
public final class FreeDrawingViewPresenter implements FreeDrawingContract.Presenter {
    private final FreeDrawingContract.View view;
    private final WalletFacade userDataProvider;
    private final FreeDrawingTracker freeDrawingTracker;
    private final LanguageSettings languagesProvider;
    private final String wordSketch;

    public FreeDrawingViewPresenter(FreeDrawingContract.View view, WalletFacade userDataProvider, FreeDrawingTracker freeDrawingTracker, LanguageSettings languagesProvider, String wordSketch) {
        this.view = view;
        this.userDataProvider = userDataProvider;
        this.freeDrawingTracker = freeDrawingTracker;
        this.languagesProvider = languagesProvider;
        this.wordSketch = wordSketch;
    }

    /**
     * A player who is not a guest counts as not premium.
     */
    private final boolean isNotPremium() {
        return !this.userDataProvider.isGuest();
    }

    @Override
    public void onFreeDrawingClicked() {
        // Guests get no call here; this method never opens the drawing screen itself.
        if (isNotPremium()) {
            this.view.showPremiumUpsell();
        }
    }

    @Override
    public void onDrawingFinished() {
        this.view.showDrawingScreen();
    }

    @Override
    public void onDrawingSubmitted() {
        Attributes attributes = new Attributes();
        attributes.putString("source", "freeDrawing");
        attributes.putString("category", "freeDrawing");
        // getSelectedLanguage must not return null here, or name() throws.
        attributes.putString("language", this.languagesProvider.getSelectedLanguage().name());
        attributes.putString("word", this.wordSketch);
        attributes.putString("user_id", String.valueOf(this.userDataProvider.getUserId()));
        // The tracker may add its own keys to this same object before sending it.
        this.freeDrawingTracker.trackDrawingWithProps(attributes);
    }
}
