/*
 * Drives a once-per-second countdown in a TextView until an end date, then replaces it with a
 * fixed text. The current time comes from the injected TimeProvider. Ticks run on the io scheduler
 * and are delivered on the Android main thread, and errors are only logged. The caller owns the
 * returned Disposable and must dispose it to stop updating the view.
 */
package com.drabenex.pictionary.ui.limited_time_offer;

import android.widget.TextView;

import com.drabenex.utils.Logger;
import com.drabenex.pictionary.utils.TimeFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountDownUpdater {
    private final TimeProvider timeProvider;

    public CountDownUpdater(TimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    public Disposable startCountdown(final TextView view, Date endDate, final String timeEndedText) {
        // Whole seconds left, truncated: 90,500 ms left gives 90.
        final long secondsRemaining = (endDate.getTime() - timeProvider.now().getTime()) / 1000;
        // Emits 0 up to secondsRemaining - 1, the first at once and then one per second; a count
        // of 0 completes at once and shows the ended text.
        return Observable.intervalRange(0L, secondsRemaining, 0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<Long>() {
                    @Override
                    public void accept(Long seconds) {
                        updateCountdownView(seconds, view, secondsRemaining);
                    }
                },
                new CallbackConsumer(new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable error) {
                        logError(error);
                        return Unit.INSTANCE;
                    }
                }),
                new Action() {
                    @Override
                    public void run() {
                        showTimeEndedText(view, timeEndedText);
                    }
                }
        );
    }

    private void updateCountdownView(long seconds, TextView view, long endSeconds) {
        // Turns the tick back into milliseconds left: with 90 seconds, tick 0 shows 90000 ms and
        // tick 89 shows 1000 ms, after which completion replaces the text.
        view.setText(TimeFormatter.format((endSeconds - seconds) * 1000));
    }

    private void logError(Throwable error) {
        Logger.error(
                "CountDownUpdater",
                "Error en el intervalo de cuenta regresiva",
                error
        );
    }

    private void showTimeEndedText(TextView view, String timeEndedText) {
        view.setText(timeEndedText);
    }

    /**
     * Uses the device clock.
     */
    public CountDownUpdater() {
        this(new SystemTimeProvider());
    }
}
