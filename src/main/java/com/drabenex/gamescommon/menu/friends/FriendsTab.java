/*
 * Enumerates the friends panel sections. Each section is paired with a string resource for its
 * title and a color resource. Header rows read the title through getTitleResId when they render.
 */
package com.drabenex.gamescommon.menu.friends;

import com.drabenex.gamescommon.AppResources;

public enum FriendsTab {

    CHATS(AppResources.Strings.chat_plural, AppResources.ColorIds.blue_fb),
    FRIENDS(AppResources.Strings.friend_plural, AppResources.ColorIds.graySection),
    SUGGESTED(AppResources.Strings.suggested, AppResources.ColorIds.blue_fb),
    SEARCH_FRIENDS(AppResources.Strings.other_plural, AppResources.ColorIds.graySection),
    RECENT_FRIENDS(AppResources.Strings.recent_searches, AppResources.ColorIds.graySection);

    private final int titleResId;
    /**
     * Two sections use blue_fb and the other three use graySection. getColorResId is the only
     * accessor.
     */
    private final int colorResId;

    private FriendsTab(int titleResId, int colorResId) {
        this.titleResId = titleResId;
        this.colorResId = colorResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getColorResId() {
        return colorResId;
    }
}
