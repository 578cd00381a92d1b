package com.drabenex.pictionary.ui.guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.drabenex.pictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuessSketchReactionsViewTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachButtonCallsItsOwnListenerAndTheLikeButtonCanBeDisabledOrHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuessSketchReactionsView view = new GuessSketchReactionsView(activity);
        List<String> calls = new ArrayList<>();
        view.setOnLikeClickListener(() -> { calls.add("like"); return Unit.INSTANCE; });
        view.setOnShareClickListener(() -> { calls.add("share"); return Unit.INSTANCE; });
        view.setOnContinueClickListener(() -> { calls.add("continue"); return Unit.INSTANCE; });

        view.findViewById(R.id.share_button).performClick();
        view.findViewById(R.id.like_button).performClick();
        view.findViewById(R.id.continue_button).performClick();
        assertEquals(Arrays.asList("share", "like", "continue"), calls);

        // an enabled button's face has the enabled colour, the strip under it the shadow colour
        View button = view.findViewById(R.id.continue_button);
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        button.layout(0, 0, 200, button.getMeasuredHeight());
        Bitmap drawn = Bitmap.createBitmap(200, button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(drawn));
        int dp = Math.round(activity.getResources().getDisplayMetrics().density);
        assertEquals(ContextCompat.getColor(activity, R.color.blue_14), drawn.getPixel(100, button.getHeight() / 3));
        assertEquals(ContextCompat.getColor(activity, R.color.blue_6), drawn.getPixel(100, button.getHeight() - 4 * dp));

        view.disableLikeButton();
        View like = view.findViewById(R.id.like_button);
        assertFalse(like.isEnabled());
        assertEquals(View.VISIBLE, like.getVisibility());

        view.hideLikeButton();
        view.hideShareButton();
        assertEquals(View.GONE, like.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.share_button).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.continue_button).getVisibility());
    }
}
