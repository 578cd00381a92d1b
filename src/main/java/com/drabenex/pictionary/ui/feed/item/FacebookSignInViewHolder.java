/*
 * Shows a feed row with a Facebook button and routes that button's clicks to the listener passed
 * by the caller.
 */
package com.drabenex.pictionary.ui.feed.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class FacebookSignInViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.button_facebook)
    protected View facebookButton;

    public FacebookSignInViewHolder(View itemView, View.OnClickListener onFacebookClicked) {
        super(itemView);
        // The binding must run before the next line, because facebookButton stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        facebookButton.setOnClickListener(onFacebookClicked);
    }
}
