/*
 * Reacts to a list of notifications by hiding the dashboard's special offer, then looking for the
 * first one whose section marks a limited-time offer. If that notification carries a non-empty
 * detail, the detail is used as the offer id and fetched in the device language on the io
 * scheduler. The result is delivered on the main thread, where success shows the offer on the
 * dashboard and failure is reported to Crashlytics and keeps it hidden.
 */
package com.drabenex.pictionary.ui.limited_time_offer;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;
import com.drabenex.pictionary.data.shop2.LimitedTimeOfferUseCase;
import com.drabenex.pictionary.model.drabenex.NotificationResponseDto;
import com.drabenex.pictionary.ui.dashboard.DashboardContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LimitedTimeOfferPresenter {
    private final DashboardContract.View dashboardView;
    private final LimitedTimeOfferUseCase fetchLimitedTimeOfferInteractor;

    public LimitedTimeOfferPresenter(DashboardContract.View dashboardView,
                                     LimitedTimeOfferUseCase fetchLimitedTimeOfferInteractor) {
        this.dashboardView = dashboardView;
        this.fetchLimitedTimeOfferInteractor = fetchLimitedTimeOfferInteractor;
    }

    public void onNotificationsReceived(List<? extends NotificationResponseDto> notifications) {
        // Hidden first so that an earlier offer disappears when the new list has no offer, has an
        // empty detail, or the fetch fails.
        this.dashboardView.hideSpecialOffer();
        this.findLimitedTimeOfferNotification(notifications);
    }

    private void findLimitedTimeOfferNotification(List<? extends NotificationResponseDto> notifications) {
        NotificationResponseDto dto = null;
        for (NotificationResponseDto notification : notifications) {
            // Only the first matching notification counts; later matches are ignored.
            if ("limited_time_offer_available".equals(notification.getSection())) {
                dto = notification;
                break;
            }
        }
        // No matching notification or an empty detail leaves the offer hidden and makes no
        // request.
        if (dto != null && !TextUtils.isEmpty(dto.getDetail())) {
            fetchOffer(dto.getDetail());
        }
    }

    private void fetchOffer(String offerId) {
        Locale locale = Locale.getDefault();
        // Only the language part of the default locale is sent, so a locale of es_ES gives "es".
        String language = locale.getLanguage();
        LanguageCode languageCode = new LanguageCode(language);
        // Both callbacks run on the main thread, so they may touch the dashboard view directly.
        fetchLimitedTimeOfferInteractor.getPromotion(
                offerId,
                languageCode
        ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
        ).subscribe(
                new FunctionConsumer(new Function1<LimitedTimeOffer, Unit>() {
                    @Override
                    public Unit invoke(LimitedTimeOffer offer) {
                        onLimitedTimeOfferReady(offer);
                        return Unit.INSTANCE;
                    }
                }),
                new FunctionConsumer(new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable throwable) {
                        onLimitedTimeOfferError(throwable);
                        return Unit.INSTANCE;
                    }
                })
        );
    }

    private void onLimitedTimeOfferReady(LimitedTimeOffer offer) {
        dashboardView.showSpecialOffer(offer);
    }

    private void onLimitedTimeOfferError(Throwable throwable) {
        Crashlytics.logException(throwable);
        dashboardView.hideSpecialOffer();
    }
}
