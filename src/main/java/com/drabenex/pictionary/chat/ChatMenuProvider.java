/*
 * Builds the chat options menu from four user actions (follow, unfollow, block, unblock), each
 * given a localized title and a user data source, followed by the delete entry.
 */
package com.drabenex.pictionary.chat;

import android.content.Context;

import com.drabenex.crackme.CrackmeBuilder.OptionsMenuConfiguration;
import com.drabenex.crackme.menu.ConversationMenu;
import com.drabenex.gamescommon.datasource.AbusiveReportDataSource;
import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.chat.menu.BlockUserItem;
import com.drabenex.pictionary.chat.menu.FollowUserItem;
import com.drabenex.pictionary.chat.menu.UnblockUserItem;
import com.drabenex.pictionary.chat.menu.UnfollowUserItem;

public class ChatMenuProvider implements OptionsMenuConfiguration {

    private final Context context;

    public ChatMenuProvider(Context context) {
        this.context = context;
    }

    @Override
    public ConversationMenu create(ConversationMenu.ConversationMenuBuilder builder) {
        // The first argument of each putItem call (0 to 3) is separate from the item's own menu id
        // (follow 1, unfollow 2, block 3, unblock 4), which each item uses in prepareMenu to find
        // its entry again.
        return builder
                .putItem(0, new FollowUserItem(context.getString(R.string.follow), getUserDataSource()))
                .putItem(1, new UnfollowUserItem(context.getString(R.string.unfollow), getUserDataSource()))
                .putItem(2, new BlockUserItem(context.getString(R.string.block_user), getUserDataSource()))
                .putItem(3, new UnblockUserItem(context.getString(R.string.unlock), getUserDataSource()))
                .putDeleteItem(4, 5)
                .build();
    }

    /**
     * Called once per item, so each item's data source comes from its own BirthdateStore lookup
     * with the stored context.
     */
    private AbusiveReportDataSource getUserDataSource() {
        return BirthdateStore.getDataSource(context);
    }
}
