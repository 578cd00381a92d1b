package com.drabenex.pictionary.ui.tools_cards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDetailDto;
import com.drabenex.pictionary.view.StrokeWidthButton;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolUpgradeCardTest {

    private static final String DETAIL = "{\"tool_to_upgrade\":{\"tool_name\":\"brush\",\"tool_level\":2,\"tool_copies\":5,"
            + "\"reward_stroke\":\"big\",\"reward_experience\":40,\"upgrade_price\":[{\"currency\":\"coins\",\"amount\":300},{\"currency\":\"BRUSH-COPIES\",\"amount\":10}],"
            + "\"reward_colors\":[{\"name\":\"red\",\"color\":\"ff0000\"},{\"name\":\"blue\",\"color\":\"0000ff\"}]},"
            + "\"tool_stats\":{\"tool_name\":\"brush\",\"tool_level\":2}}";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUpgradeCardShowsTheToolsNextLevelRewards() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InventoryToolDetailDto detail = new Gson().fromJson(DETAIL, InventoryToolDetailDto.class);

        ToolDetailCardUpgradeView card = new ToolDetailCardUpgradeView(activity, new ToolUpgradeCardPresenter(detail));

        assertEquals(activity.getString(R.string.xp_reward, 40),
                ((TextView) card.findViewById(R.id.upgrade_xp_reward)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.upgrade_colors_view).getVisibility());
        assertEquals(Stroke.BIG, ((StrokeWidthButton) card.findViewById(R.id.upgrade_stroke)).getStroke());
        RecyclerView palette = card.findViewById(R.id.upgrade_palette);
        assertEquals(2, palette.getAdapter().getItemCount());
        // the red slot shows its colour through the slot's mask
        activity.setContentView(card);
        shadowOf(Looper.getMainLooper()).idle();
        View red = palette.getChildAt(0);
        Bitmap slot = Bitmap.createBitmap(red.getWidth(), red.getHeight(), Bitmap.Config.ARGB_8888);
        red.draw(new Canvas(slot));
        assertEquals(Color.RED, slot.getPixel(red.getWidth() / 2, red.getHeight() / 2));
    }
}
