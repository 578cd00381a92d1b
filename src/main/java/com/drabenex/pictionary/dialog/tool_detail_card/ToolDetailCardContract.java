/*
 * Defines the two halves of the tool detail card. The Presenter is driven by the host's start,
 * resume and pause callbacks and by level-up clicks. The View2 is what the presenter calls back to
 * render the tool, change the upgrade button, show progress, track, open the shop or dismiss.
 */
package com.drabenex.pictionary.dialog.tool_detail_card;

import com.drabenex.pictionary.analytics.TrackingUtils;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDetailDto;

public interface ToolDetailCardContract {

    public interface Presenter {

        void onResume();

        void onLevelUp();

        void onStart();

        void onPause();
    }

    public interface View2 {

        void disableUpgradeButton();

        void showToolDetail(InventoryToolDetailDto toolDetailDto);

        void trackToolAction(TrackingUtils.ToolAction toolAction);

        void openShop();

        void dismissWithCallbacks();

        void showProgress();

        void hideProgress();

        void hideUpgradeButton();
    }
}
