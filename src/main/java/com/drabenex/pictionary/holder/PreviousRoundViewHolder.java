/*
 * Row showing one past round, with a header that can be recoloured, avatar and text fields the
 * adapter fills directly, and a sketch image loaded with Glide under a progress spinner.
 * showLoading blanks the sketch and shows the spinner, and loadSketch starts the load and hides
 * it.
 */
package com.drabenex.pictionary.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class PreviousRoundViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_previous_avatar_header)
    public View mHeader;

    @BindView(R.id.adapter_previous_avatar)
    public PlayerAvatarView mAvatarView;

    @BindView(R.id.adapter_previous_artist)
    public TextView mArtist;

    @BindView(R.id.adapter_previous_avatar_word_and_category)
    public TextView mWordAndCategory;

    @BindView(R.id.adapter_previous_avatar_guessed)
    public TextView mGuessed;

    @BindView(R.id.sketch_image)
    protected ImageView sketchImageView;

    @BindView(R.id.progress_round)
    protected ProgressBar progressBar;

    public PreviousRoundViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setHeaderColor(Context context, int colorId) {
        // mutate gives this row its own drawable state, so recolouring one header does not change
        // others sharing the same background. The background must be a GradientDrawable, or the
        // cast throws.
        final GradientDrawable background = (GradientDrawable) mHeader.getBackground().mutate();
        // colorId is a colour resource id, resolved through the given context.
        background.setColor(ContextCompat.getColor(context, colorId));
        mHeader.setBackground(background);
    }

    public void loadSketch(String url) {
        Glide.with(sketchImageView.getContext())
             .load(url)
             .into(sketchImageView);
        // The spinner is hidden as soon as the load starts, not when the image arrives.
        progressBar.setVisibility(View.GONE);
    }

    public void showLoading() {
        sketchImageView.setImageResource(android.R.color.white);
        progressBar.setVisibility(View.VISIBLE);
    }
}
