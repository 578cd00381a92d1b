/*
 * A horizontal row of three hearts that counts the remaining lives. loseLife lowers the count and
 * empties one heart. It then notifies the lives-changed listener, or at zero the out-of-lives
 * listener instead.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class LivesView extends LinearLayout {

    /**
     * Starts at 3, matching the three hearts built in the constructor.
     */
    private int lives = 3;
    private Function0<Unit> outOfLivesListener;
    private Function1<? super Integer, Unit> livesChangedListener;
    private final List<LiveView> liveViews = new ArrayList<>();

    public LivesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
        setOrientation(HORIZONTAL);
        // Each heart is appended to the right of the layout but inserted at list index 0, so the
        // list runs right to left and index 2 is the leftmost heart.
        for (int i = 0; i < 3; i++) {
            LiveView liveView = LiveView.Companion.create(context);
            addView(liveView);
            liveViews.add(0, liveView);
        }
    }

    public final void setOutOfLivesListener(Function0<Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");

        this.outOfLivesListener = listener;
    }

    public final void setLivesChangedListener(Function1<? super Integer, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");

        this.livesChangedListener = listener;
        // The new listener receives the current count at once, so it is up to date before any life
        // is lost.
        listener.invoke(Integer.valueOf(lives));
    }

    public final void loseLife() {
        // Clamped at 0. From 3 lives, index 2 (leftmost) empties first, then 1, then 0
        // (rightmost). At 0, a further call empties index 0 again and fires the out-of-lives
        // listener again.
        lives = Math.max(lives - 1, 0);
        liveViews.get(lives)
                .setEmpty();
        // Reaching 0 fires only the out-of-lives listener; the lives-changed listener never
        // receives 0.
        if (lives == 0) {
            Function0<Unit> listener = this.outOfLivesListener;
            if (listener != null) {
                Unit Unit = listener.invoke();
            }
        } else {
            Function1<? super Integer, Unit> listener = this.livesChangedListener;
            if (listener != null) {
                Unit Unit = listener.invoke(Integer.valueOf(lives));
            }
        }
    }
}
