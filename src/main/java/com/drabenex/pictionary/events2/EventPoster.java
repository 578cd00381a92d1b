/*
 * Static helpers that wrap their arguments in the matching event class and post it on the default
 * greenrobot EventBus, so callers need neither build events nor hold a bus. Each helper makes one
 * post, except postInventory, which may also post a sticky update. Delivery to subscribers follows
 * EventBus rules for each event class.
 */
package com.drabenex.pictionary.events2;

import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.TopBar;
import com.drabenex.pictionary.model.drabenex.reward.RewardBoardDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryBoard;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class EventPoster
{
    public static void postEmpty() {
        EventBus.getDefault().post(new BaseEvent());
    }

    public static void postCapitals(List<CapitalDto> capitals) {
        EventBus.getDefault().post(new CapitalsEvent(capitals));
    }

    public static void postNullInventory() {
        // The cast selects the InventoryBoard overload, so subscribers get an InventoryEvent with
        // a null board and no sticky event is posted.
        postInventory((InventoryBoard)null);
    }

    public static void postInventory(InventoryBoard board) {
        EventBus.getDefault().post(new InventoryEvent(board));
        // A board that carries tools is also kept for later subscribers
        if (board != null && board.getInventoryTools() != null) {
            // postSticky replaces any earlier sticky InventoryUpdateEvent and also delivers this
            // one to current subscribers; a null board or null tool list leaves the earlier sticky
            // event in place.
            EventBus.getDefault().postSticky(new InventoryUpdateEvent(board));
        }
    }

    public static void postRefresh() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    public static void postTopBar(TopBar topBar) {
        EventBus.getDefault().post(new TopBarEvent(topBar));
    }

    public static void postReward(String message, RewardBoardDto rewardBoard) {
        EventBus.getDefault().post(new RewardBoardEvent(message, rewardBoard));
    }

    public static void postMessage(String message) {
        EventBus.getDefault().post(new MessageEvent(message));
    }
}
