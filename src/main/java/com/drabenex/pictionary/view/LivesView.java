package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import f.c.a.a_2;
import f.c.a.b_2;
import f.c.b.j_2;
import f.o;

import java.util.ArrayList;
import java.util.List;

public final class LivesView extends LinearLayout {

    /**
     * Must match the three hearts created in the constructor. loseLife indexes liveViews by this
     * count.
     */
    private int lives = 3;
    private a_2<o> outOfLivesListener;
    private b_2<? super Integer, o> livesChangedListener;
    private final List<LiveView> liveViews = new ArrayList<>();

    public LivesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        j_2.b(context, "context");
        j_2.b(attributeSet, "attributeSet");
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            LiveView liveView = LiveView.Companion.create(context);
            addView(liveView);
            // Inserting at index 0 reverses the list against screen order: liveViews.get(2) is the
            // leftmost heart. Hearts therefore empty from left to right.
            liveViews.add(0, liveView);
        }
    }

    public final void setOutOfLivesListener(a_2<o> listener) {
        j_2.b(listener, "listener");

        this.outOfLivesListener = listener;
    }

    public final void setLivesChangedListener(b_2<? super Integer, o> listener) {
        j_2.b(listener, "listener");

        this.livesChangedListener = listener;
        // The new listener is called at once with the current count.
        listener.invoke(Integer.valueOf(lives));
    }

    public final void loseLife() {
        // Clamped at zero. Each further call empties the same heart again and notifies the
        // out-of-lives listener again.
        lives = Math.max(lives - 1, 0);
        liveViews.get(lives)
                .setEmpty();
        // Reaching zero fires only the out-of-lives listener, not the lives-changed one.
        if (lives == 0) {
            a_2<o> listener = this.outOfLivesListener;
            if (listener != null) {
                o o = listener.a();
            }
        } else {
            b_2<? super Integer, o> listener = this.livesChangedListener;
            if (listener != null) {
                o o = listener.invoke(Integer.valueOf(lives));
            }
        }
    }
}
