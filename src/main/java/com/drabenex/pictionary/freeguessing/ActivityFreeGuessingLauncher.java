/*
 * Starts the free guessing screen for a sketch and turns its result into the outcome of a React
 * Native promise. Either launch method starts FreeGuessingActivity with the shared request code
 * and keeps the caller's promise. The host activity must then forward its onActivityResult here,
 * which settles that promise and clears it. Only RESULT_OK whose "result" extra equals
 * "result_guessed" resolves it; any other OK result, and a cancellation, rejects it.
 */
package com.drabenex.pictionary.freeguessing;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Promise;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFreeGuessingLauncher implements FreeGuessingLauncher {

    /**
     * Both launch paths use this code, so onActivityResult cannot tell which intent produced a
     * result.
     */
    private static final int REQUEST_CODE = 1001;

    private Promise pendingPromise;
    private final Activity activity;

    public ActivityFreeGuessingLauncher(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void launchGuessing(Promise promise, long sketchId) {
        Intrinsics.checkParameterIsNotNull(promise, "promise");
        this.activity.startActivityForResult(FreeGuessingActivity.newIntent(this.activity, sketchId), REQUEST_CODE);
        this.pendingPromise = promise;
    }

    @Override
    public void launchGuessingForSketch(Promise promise, long sketchId) {
        Intrinsics.checkParameterIsNotNull(promise, "promise");
        this.activity.startActivityForResult(FreeGuessingActivity.newLikeShareIntent(this.activity, sketchId), REQUEST_CODE);
        this.pendingPromise = promise;
    }

    /**
     * Settling goes through these helpers so the field is nulled afterwards. A second result for
     * the same launch then finds null and does nothing.
     */
    private final void resolvePromise(String result) {
        Promise promise = this.pendingPromise;
        if (promise != null) {
            promise.resolve(result);
        }

        this.pendingPromise = null;
    }

    private final void rejectPromise() {
        Promise promise = this.pendingPromise;
        if (promise != null) {
            promise.reject(new RuntimeException());
        }

        this.pendingPromise = null;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String result;
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                result = data != null?data.getStringExtra("result"):null;
                if (Intrinsics.areEqual("result_guessed", result)) {
                    this.resolvePromise(result);
                } else {
                    this.rejectPromise();
                }
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                this.rejectPromise();
            }
        }

    }

}
