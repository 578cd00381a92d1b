/*
 * Shared stateless consumer that dismisses whatever PopupMenu it is given. The fragment applies it
 * to its stored popup when the fragment becomes hidden.
 */
package com.drabenex.crackme.conversations.view;

import android.widget.PopupMenu;

final class PopupMenuDismisser implements com.annimon.stream.function.Consumer {

    private static final PopupMenuDismisser instance = new PopupMenuDismisser();

    private PopupMenuDismisser() {
    }

    static com.annimon.stream.function.Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object popupMenu) {
        ((PopupMenu) popupMenu).dismiss();
    }

}
