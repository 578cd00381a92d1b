/*
 * OnClickListener that forwards every click, with the clicked View and the captured fragment, to
 * ChatFragment.onViewClicked.
 */
package com.drabenex.crackme.chat.view;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {

    private final ChatFragment fragment;

    private ViewClickListener(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final ChatFragment fragment) {
        return new ViewClickListener(fragment);
    }

    @Override
    public void onClick(final View v) {
        // Because the clicked View is passed through, onViewClicked can tell apart the views that
        // share this listener.
        ChatFragment.onViewClicked(fragment, v);
    }
}
