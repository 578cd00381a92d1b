package com.drabenex.widget.slidingtab;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;

public final class TabAnimations {

    private TabAnimations() {
    }

    /**
     * A short pulse: the view grows by 20% and back once, about its centre, over the duration.
     */
    public static Animation createBadgeAnimation(long durationMillis) {
        ScaleAnimation animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(durationMillis);
        animation.setInterpolator(new CycleInterpolator(0.5f));
        return animation;
    }
}
