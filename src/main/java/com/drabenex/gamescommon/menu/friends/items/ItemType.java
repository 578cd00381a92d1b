/*
 * Lists the kinds of friends-list rows, each with a flag saying whether it responds to clicks.
 * CHAT, USER, VIEW_MORE and SEARCH are clickable; the others are not.
 */
package com.drabenex.gamescommon.menu.friends.items;

public enum ItemType {

    CHAT(true), USER(true), SECTION(false), LOADING(false), VIEW_MORE(true), MESSAGE(false), SEARCH(true);

    private boolean clickable;

    private ItemType(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

}
