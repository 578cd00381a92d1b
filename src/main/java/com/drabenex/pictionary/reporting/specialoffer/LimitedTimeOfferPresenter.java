/*
 * Drives a limited-time offer screen: loading, showing and buying an offer. loadOffer fetches the
 * promotion for a notification key and the device language on the io scheduler, then on mainThread
 * displays it and updates the tracker. showOffer notifies the tracker, dismisses the promotion in
 * the background and, once that completes, starts the purchase on mainThread. Purchase success
 * reaches the view only through the listener added by subscribe, so subscribe must run before
 * showOffer. Load, dismissal and display failures go through handleError.
 */
package com.drabenex.pictionary.reporting.specialoffer;

import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.data.shop2.DismissPromotionUseCase;
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;
import com.drabenex.pictionary.data.shop2.LimitedTimeOfferUseCase;
import com.drabenex.pictionary.notify.Notifier;
import com.drabenex.pictionary.reporting.CrashReporter;
import com.drabenex.pictionary.reporting.Logger;
import com.drabenex.pictionary.reporting.specialoffer.SpecialOfferContract.SpecialOfferPresenter;
import com.drabenex.pictionary.reporting.specialoffer.SpecialOfferContract.SpecialOfferView;

import kotlin.Unit;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Locale;

public final class LimitedTimeOfferPresenter implements SpecialOfferPresenter {

    private final SpecialOfferView view;
    /**
     * Supplies the offer as a Single for loadOffer.
     */
    private final LimitedTimeOfferUseCase fetchOfferInteractor;
    /**
     * Dismisses the promotion before the purchase starts in showOffer.
     */
    private final DismissPromotionUseCase prePurchaseInteractor;
    private final Notifier specialOfferTracker;
    private final PresentationShopManager presentationShopManager;
    /**
     * All results and errors are observed on this scheduler, so view calls happen there.
     */
    private final Scheduler mainThread;
    private final Logger logger;
    private final CrashReporter crashReporter;
    private final PresentationShopListener listener;

    public LimitedTimeOfferPresenter(SpecialOfferView view,
                                     LimitedTimeOfferUseCase fetchLimitedTimeOfferInteractor,
                                     Notifier specialOfferTracker,
                                     PresentationShopManager presentationShopManager,
                                     Scheduler mainThread, Logger logger,
                                     CrashReporter crashReporter,
                                     DismissPromotionUseCase prePurchaseInteractor) {
        this.view = view;
        this.fetchOfferInteractor = fetchLimitedTimeOfferInteractor;
        this.specialOfferTracker = specialOfferTracker;
        this.presentationShopManager = presentationShopManager;
        this.mainThread = mainThread;
        this.logger = logger;
        this.crashReporter = crashReporter;
        this.prePurchaseInteractor = prePurchaseInteractor;
        // Created once here so unsubscribe removes the exact instance subscribe added.
        this.listener = new PresentationShopListener() {
            @Override
            public void onPurchaseSucceeded(String productId) {
                logger.log("LimitedTimeOfferPresenter", "PURCHASE SUCCEEDED " + productId);
                // Any success the shop manager reports is forwarded to the view, whatever the
                // product id.
                view.onOfferPurchased();
            }

            @Override
            public void onPurchaseCancelled() {
            }
        };
    }

    @Override
    public void showOffer(LimitedTimeOffer limitedTimeOffer) {
        // The tracker start is sent before dismissal, so it is recorded even if dismissal then
        // fails.
        specialOfferTracker.notifyStart(limitedTimeOffer.getProductId(), limitedTimeOffer.getPromotionId(), limitedTimeOffer.getTags());
        String promotionId = limitedTimeOffer.getPromotionId();
        final String productId = limitedTimeOffer.getProductId();
        // The purchase runs only when dismissal completes; a dismissal error skips the purchase
        // and shows an error instead.
        prePurchaseInteractor
                .dismissPromotion(promotionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(mainThread)
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        purchase(productId);
                    }
                }, new FunctionConsumer(new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object error) {
                        handleError((Throwable) error);
                        return Unit.INSTANCE;
                    }
                }));
    }

    private void purchase(String productId) {
        // No result comes back here; the outcome arrives later through the listener.
        presentationShopManager.purchaseProduct(productId);
    }

    @Override
    public void unsubscribe() {
        // After this, purchase results no longer reach the view.
        presentationShopManager.removeListener(listener);
    }

    @Override
    public void subscribe() {
        // Must be called before showOffer, or a purchase success is missed.
        presentationShopManager.addListener(listener);
    }

    @Override
    public void loadOffer(String notificationKey) {
        // Only the language part of the default locale is sent, e.g. a locale of es_ES yields
        // "es".
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        LanguageCode languageCode = new LanguageCode(language);
        Single<LimitedTimeOffer> single = fetchOfferInteractor.getPromotion(notificationKey, languageCode);
        // Fetching runs on the io scheduler; both handlers run on mainThread, where the view is
        // touched.
        single.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(mainThread)
                .subscribe(new FunctionConsumer(new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object offer) {
                        onOfferLoaded((LimitedTimeOffer) offer);
                        return Unit.INSTANCE;
                    }
                }), new FunctionConsumer(new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object error) {
                        handleError((Throwable) error);
                        return Unit.INSTANCE;
                    }
                }));
    }

    @Override
    public void onViewCreated() {
        // The exception is emitted as a value and handed to the error handler.
        Single.just((Object) new RuntimeException("Error al crear la vista de special Offer"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(mainThread)
                .subscribe(new FunctionConsumer(new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object error) {
                        handleError((Throwable) error);
                        return Unit.INSTANCE;
                    }
                }));
    }

    private void onOfferLoaded(LimitedTimeOffer limitedTimeOffer) {
        // Exceptions from the view or tracker are caught so they reach handleError instead of
        // escaping the success consumer.
        try {
            view.displayOffer(limitedTimeOffer);
            // The tracker is updated only after the view displayed the offer without throwing.
            specialOfferTracker.notifyUpdate(limitedTimeOffer.getProductId(), limitedTimeOffer.getPromotionId(), limitedTimeOffer.getTags());
        } catch (Exception e) {
            handleError(e);
        }

    }

    private void handleError(Throwable error) {
        // Logging and reporting come before the view call, so a throwing view still leaves the
        // error logged and reported.
        logger.logError("LimitedTimeOfferPresenter", "No se pudo cargar la oferta", error);
        crashReporter.report(error);
        view.showError();
    }

}
