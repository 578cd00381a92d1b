/*
 * Ends FreeGuessingActivity with an outcome that the launcher reads from the "result" extra. Every
 * method reports RESULT_OK, so a skip and an error are told apart only by the extra.
 * ActivityFreeGuessingLauncher resolves on "result_guessed" and rejects the other two. setResult
 * comes before finish so that the result is delivered.
 */
package com.drabenex.pictionary.freeguessing;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class FreeGuessingResultSender {
    private final FreeGuessingActivity activity;

    public FreeGuessingResultSender(FreeGuessingActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    public final void sendGuessed() {
        Intent intent = new Intent();
        intent.putExtra("result", "result_guessed");
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    public final void sendSkipped() {
        Intent intent = new Intent();
        intent.putExtra("result", "result_skipped");
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    public final void sendError() {
        Intent intent = new Intent();
        intent.putExtra("result", "result_error");
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
