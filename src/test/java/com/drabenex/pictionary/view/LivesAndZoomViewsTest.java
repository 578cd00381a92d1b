package com.drabenex.pictionary.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.drawing.zoom.ZoomLevelIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivesAndZoomViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void livesEmptyOneHeartAtATimeAndTellWhenNoneAreLeft() {
        LivesView lives = new LivesView(activity, Robolectric.buildAttributeSet().build());
        List<Integer> changes = new ArrayList<>();
        int[] outOfLives = {0};
        lives.setLivesChangedListener(count -> { changes.add(count); return Unit.INSTANCE; });
        lives.setOutOfLivesListener(() -> { outOfLives[0]++; return Unit.INSTANCE; });

        lives.loseLife();
        lives.loseLife();
        // Hearts empty from the first one shown.
        assertEquals(R.drawable.heart_empty, shadowOf(((LiveView) lives.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.heart_empty, shadowOf(((LiveView) lives.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.heart_full, shadowOf(((LiveView) lives.getChildAt(2)).getDrawable()).getCreatedFromResId());
        assertEquals(0, outOfLives[0]);

        lives.loseLife();
        assertEquals(1, outOfLives[0]);
        assertEquals(Arrays.asList(3, 2, 1), changes);
    }

    @Test
    public void theZoomIndicatorLightsTheReachedLevelsAndFollowsThePinch() {
        ZoomLevelIndicatorView indicator = new ZoomLevelIndicatorView(activity);
        indicator.setLevels(4, 2);

        LinearLayout bars = indicator.findViewById(R.id.zoom_bar_progress_container);
        assertEquals(4, bars.getChildCount());
        int active = ContextCompat.getColor(activity, R.color.zoom_canvas);
        int idle = ContextCompat.getColor(activity, R.color.grey_3);
        // Bars go from the highest level down.
        assertEquals(idle, ((ColorDrawable) bars.getChildAt(0).getBackground()).getColor());
        assertEquals(active, ((ColorDrawable) bars.getChildAt(3).getBackground()).getColor());

        indicator.setProgress(0.5f);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                indicator.findViewById(R.id.zoom_indicator_progress_view).getLayoutParams();
        assertEquals(0.75f, params.verticalBias, 1e-6f);
    }
}
