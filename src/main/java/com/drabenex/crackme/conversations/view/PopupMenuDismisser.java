package com.drabenex.crackme.conversations.view;

import android.widget.PopupMenu;

final class PopupMenuDismisser implements com.c.a.a.d_2 {

    /**
     * It keeps no state, so one shared instance serves every dismissal.
     */
    private static final PopupMenuDismisser instance = new PopupMenuDismisser();

    private PopupMenuDismisser() {
    }

    static com.c.a.a.d_2 getInstance() {
        return instance;
    }

    @Override
    public void accept(Object popupMenu) {
        ((PopupMenu) popupMenu).dismiss();
    }

}
