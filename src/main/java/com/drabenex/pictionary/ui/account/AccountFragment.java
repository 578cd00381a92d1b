/*
 * Account fragment whose toolbar gets a font, a centered title, a text size and a back listener;
 * newInstance returns the AccountFragmentInjected subclass, which sets toolbar before calling
 * setupToolbar.
 */
package com.drabenex.pictionary.ui.account;

import com.drabenex.gamescommon.account.ui.BaseAccountFragment;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.WoloxToolbar;
import com.drabenex.pictionary.view.listener.BackClickListener;

public class AccountFragment extends BaseAccountFragment {

    protected WoloxToolbar toolbar;

    public static AccountFragment newInstance() {
        return AccountFragmentInjected.builder().build();
    }

    /**
     * toolbar must already be set here; it is null before the view exists and after it is
     * destroyed.
     */
    protected void setupToolbar() {
        toolbar.setTitleFont(getString(R.string.Billy));
        toolbar.setTextContent(WoloxToolbar.ToolbarSlot.CENTER,R.string.account,true);
        toolbar.setTextSize(WoloxToolbar.ToolbarSlot.CENTER,R.dimen.font_big_extra);
        toolbar.setBack(new BackClickListener(getActivity()));
    }
}
