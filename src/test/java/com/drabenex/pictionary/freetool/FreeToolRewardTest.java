package com.drabenex.pictionary.freetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.drabenex.pictionary.ads.VideoAdController;
import com.drabenex.pictionary.model.drabenex.match.VideoRewardConfiguration;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.tools.ToolFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreeToolRewardTest {

    /** An ad network whose video loads, and is watched to the end or skipped as the test says. */
    private static class Videos implements VideoAdController {
        final List<String> placements = new ArrayList<>();
        boolean watched;

        @Override public void loadAd(LoadCallback callback, String placement) {
            placements.add(placement);
            callback.onLoaded();
        }

        @Override public void showAd(String placement, ShowCallback callback) {
            placements.add(placement);
            if (watched) {
                callback.onRewarded();
            } else {
                callback.onDismissed();
            }
        }
    }

    private static class Result implements FreeToolReward.ToolUnlockListener, FreeToolReward.ToolRewardListener {
        ToolDescriptor tool;
        int none;

        @Override public void onNoTool() { none++; }
        @Override public void onToolUnlocked(ToolDescriptor unlockedTool) { tool = unlockedTool; }
    }

    @Test
    public void aLockedToolIsOfferedByItsChanceAndUnlockedAfterTheVideo() {
        ToolDescriptor crayon = new ToolFactory().createTool("crayon", null, null, null, false);
        Videos videos = new Videos();

        FreeToolReward never = new FreeToolReward(videos, new VideoRewardConfiguration(Arrays.asList(crayon), 0f));
        Result offer = new Result();
        never.requestFreeTool(offer);
        assertNull(offer.tool);
        assertEquals(1, offer.none);
        assertEquals(0, videos.placements.size());

        FreeToolReward always = new FreeToolReward(videos, new VideoRewardConfiguration(Arrays.asList(crayon), 1f));
        always.requestFreeTool(offer);
        assertSame(crayon, offer.tool);

        Result skipped = new Result();
        always.requestFreeToolWithListener(skipped);
        assertNull(skipped.tool);
        assertEquals(1, skipped.none);

        videos.watched = true;
        Result unlocked = new Result();
        always.requestFreeToolWithListener(unlocked);
        assertSame(crayon, unlocked.tool);
        assertEquals(Arrays.asList("free_tool", "free_tool", "free_tool"), videos.placements);
    }
}
