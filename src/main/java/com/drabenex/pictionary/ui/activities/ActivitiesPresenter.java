/*
 * Drives the activities screen's lifecycle. When the view is created, it starts a visit timer and
 * reports entry. If the shared pending badge count is positive, it also calls the mark-notified
 * use case, clearing the badge on success and logging failures to Crashlytics. Close and stop
 * report the elapsed seconds at most once, because reading the timer resets it. Pause, resume and
 * destroy are forwarded to the React lifecycle helper, and destroy also disposes pending
 * subscriptions.
 */
package com.drabenex.pictionary.ui.activities;

import android.os.SystemClock;

import com.crashlytics.android.Crashlytics;
import com.drabenex.pictionary.reactnative.ReactLifecycleHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivitiesPresenter implements ActivitiesContract.Presenter {
    private final ActivitiesAnalytics analytics;
    private final MarkActivitiesNotified markActivitiesNotified;
    private final ReactLifecycleHelper reactLifecycleHelper;
    /**
     * Start time in elapsed-realtime milliseconds; 0 means the timer is not running, which both
     * hasStarted and consumeElapsedSeconds test.
     */
    private long startTime = 0L;
    /**
     * Holds the mark-notified subscription so onDestroy can dispose it and no badge callback is
     * delivered after the screen is gone.
     */
    private CompositeDisposable disposables;

    ActivitiesPresenter(ReactLifecycleHelper reactLifecycleHelper, ActivitiesAnalytics analytics, MarkActivitiesNotified markActivitiesNotified) {
        disposables = new CompositeDisposable();
        this.analytics = analytics;
        this.reactLifecycleHelper = reactLifecycleHelper;
        this.markActivitiesNotified = markActivitiesNotified;
    }

    @Override
    public void onViewCreated() {
        startTimer();
        // Skips the network call when nothing is pending; the count is the process-wide static
        // kept in PendingActivitiesBadge.
        if (PendingActivitiesBadge.getCount() > 0) {
            markNotified();
        }
    }

    private void markNotified() {
        Disposable subscription = markActivitiesNotified.execute().subscribe(() -> clearBadge(), e -> logError(e));
        disposables.add(subscription);
    }

    private void clearBadge() {
        PendingActivitiesBadge.clear();
    }

    private void logError(Throwable e) {
        Crashlytics.logException(e);
    }

    @Override
    public void onClose() {
        // Reports unconditionally: if the timer is not running, trackExit still fires, with 0
        // seconds.
        reportElapsedTime();
    }

    @Override
    public void onStop() {
        // Guarded so that a stop after close, which already reset the timer, sends no second exit
        // event.
        if (hasStarted()) {
            reportElapsedTime();
        }
    }

    @Override
    public void onPause() {
        reactLifecycleHelper.onHostPause();
    }

    @Override
    public void onResume() {
        // Passes a no-op callback, so nothing extra runs once the host has resumed.
        reactLifecycleHelper.onHostResume(() -> {});
    }

    @Override
    public void onDestroy() {
        reactLifecycleHelper.onHostDestroy();
        // After disposal the composite also disposes anything added to it later, so a late
        // markNotified call delivers nothing.
        disposables.dispose();
    }

    private boolean hasStarted() {
        return startTime > 0;
    }

    private void startTimer() {
        // elapsedRealtime is monotonic and keeps counting through deep sleep, so wall-clock
        // changes don't skew the measured duration.
        startTime = SystemClock.elapsedRealtime();
        analytics.trackEnter();
    }

    private void reportElapsedTime() {
        long elapsedSeconds = consumeElapsedSeconds();
        analytics.trackExit(elapsedSeconds);
    }

    // Returns the seconds since startTimer() and resets the timer; 0 if it was not running.
    private long consumeElapsedSeconds() {
        if (startTime <= 0) {
            return 0L;
        }
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;
        startTime = 0L;
        // toSeconds truncates: 65,500 ms gives 65, and anything under 1,000 ms gives 0.
        return TimeUnit.MILLISECONDS.toSeconds(elapsedTime);
    }
}
