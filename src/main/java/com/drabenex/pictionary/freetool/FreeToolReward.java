/*
 * Grants a tool through a video ad in two steps. requestFreeTool asks the reward configuration for
 * this round's unlockable tool, stores it in unlockedTool, loads the "free_tool" ad, and reports
 * the tool once the ad has loaded. requestFreeToolWithListener then shows that ad and reports the
 * stored tool when the viewer is rewarded. The two steps share unlockedTool, so the show step
 * should follow a successful request. Otherwise it reports whatever the field already held, which
 * is null on a new instance.
 */
package com.drabenex.pictionary.freetool;

import com.drabenex.pictionary.ads.VideoAdController;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.model.drabenex.match.VideoRewardConfiguration;

public class FreeToolReward {
    /**
     * Both listener interfaces declare the same two methods: this one serves the load step, and
     * ToolRewardListener serves the show step.
     */
    public interface ToolUnlockListener {

        void onNoTool();

        void onToolUnlocked(ToolDescriptor unlockedTool);
    }

    public interface ToolRewardListener {
        void onNoTool();

        void onToolUnlocked(ToolDescriptor tool);
    }

    /**
     * Written only in requestFreeTool and read inside both ad callbacks.
     */
    private ToolDescriptor unlockedTool;
    private final VideoAdController ads;
    private final VideoRewardConfiguration videoRewardConfiguration;

    public FreeToolReward(VideoAdController ads,VideoRewardConfiguration videoRewardConfiguration){
        this.ads = ads;
        this.videoRewardConfiguration = videoRewardConfiguration;
    }

    /**
     * When no reward is available, no ad loads and the listener is told there is no tool;
     * unlockedTool keeps its previous value.
     */
    public void requestFreeTool(final ToolUnlockListener listener){
        try {
            unlockedTool = videoRewardConfiguration.getUnlockableToolForThisRound();
            ads.loadAd(new VideoAdController.LoadCallback() {
                @Override
                public void onLoaded() {
                    // The field is read when the load finishes, not when the request was made, so
                    // a second requestFreeTool in between changes which tool is reported.
                    listener.onToolUnlocked(unlockedTool);
                }

                @Override
                public void onLoadFailed() {
                    listener.onNoTool();
                }
            }, "free_tool");
        } catch (VideoRewardConfiguration.NoVideoRewardAvailableException e) {
            // no tool can be unlocked this round, so no ad is loaded
            listener.onNoTool();
        }
    }

    public void requestFreeToolWithListener(final ToolRewardListener listener){
        // The placement key must match the one passed to loadAd, so that the loaded ad is the one
        // shown.
        ads.showAd("free_tool", new VideoAdController.ShowCallback() {
            @Override
            public void onRewarded() {
                listener.onToolUnlocked(unlockedTool);
            }

            @Override
            public void onDismissed() {
                // Closing the ad without earning the reward counts as no tool.
                listener.onNoTool();
            }

            // A show failure calls neither listener method, so the caller gets no callback at all.
            @Override
            public void onFailed() {
            }
        });
    }
}
