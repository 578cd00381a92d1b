/*
 * Holds one slider card's item view and binds its card_image ImageView through ButterKnife on
 * construction, so the adapter can set the card image directly.
 */
package com.drabenex.pictionary.fragment.select_category.cards.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class CardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.card_image) protected ImageView cardImage;

    public CardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
