/*
 * Shows one feed story as a recycled list row: a sketch image with a loading spinner, an avatar
 * header with artist and category text, and a tooltip menu for sharing or downloading. Callers use
 * showPlaceholder to put up the spinner, and the Glide listener hides it again when the sketch
 * load succeeds or fails. bind fills the header from a FeedStory and bindMenu wires the menu. The
 * menu actions copy the image currently on screen and hand it to the FeedContract.FeedActions
 * given at construction, while enableMenu and disableMenu gate whether the menu opens.
 */
package com.drabenex.pictionary.ui.feed.item;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.util.CategoryFormatter;
import com.drabenex.pictionary.util.TooltipMenuLauncher;
import com.drabenex.pictionary.core.feed.RoundCard;
import com.drabenex.pictionary.core.feed.FeedStory;
import com.drabenex.pictionary.tooltip.menu.TooltipMenuItemData;
import com.drabenex.pictionary.ui.feed.FeedContract;
import com.drabenex.pictionary.ui.feed.FeedItem;
import com.drabenex.pictionary.view.PlayerAvatarView;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.dependencies.FeedStringProvider;

import java.util.ArrayList;
import java.util.List;

public class FeedStoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives share and download requests from the menu; this holder does no sharing or saving
     * itself.
     */
    private final FeedContract.FeedActions actions;
    /**
     * Its provide() result is passed to FeedStory.getArtistName along with stringProvider to build
     * the title text.
     */
    private FeedStringProvider dependencies;
    private ResourceProvider stringProvider;

    @BindView(R.id.feed_item_sketch_image)
    protected ImageView sketchImage;

    @BindView(R.id.feed_item_progress)
    protected ProgressBar progressBar;

    @BindView(R.id.feed_item_avatar)
    protected PlayerAvatarView playerAvatarView;

    @BindView(R.id.feed_item_avatar_header)
    protected LinearLayout header;

    @BindView(R.id.feed_item_artist)
    protected TextView title;

    @BindView(R.id.feed_item_avatar_word_and_category)
    protected TextView subTitle;

    @BindView(R.id.feed_item_menu_container)
    protected LinearLayout menu;

    public FeedStoryViewHolder(View itemView, FeedStringProvider dependencies, ResourceProvider stringProvider, FeedContract.FeedActions actions) {
        super(itemView);
        this.dependencies = dependencies;
        this.stringProvider = stringProvider;
        this.actions = actions;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The content must be a FeedStory, otherwise the cast throws ClassCastException; the URL is
     * read before loadSketch checks the content type.
     */
    public void bindFeedItem(FeedItem next) {
        loadSketch(next, ((FeedStory) next.getContent()).getSketchUrl());
    }

    public void loadSketch(FeedItem next, String sketchURL) {
        // Only content of type 1 starts a load. For any other type the image view keeps whatever
        // it showed before, and a spinner shown by showPlaceholder is never hidden.
        if (next.getContent().getType() == 1) {
            Glide.with(sketchImage.getContext())
                    .load(sketchURL)
                    .listener(createSketchListener())
                    .into(sketchImage);
        }
    }

    /**
     * A new listener is made for each load; both callbacks hide the spinner, so it disappears
     * whether the load succeeds or fails.
     */
    private RequestListener<String, GlideDrawable> createSketchListener() {
        return new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                sketchImage.setImageResource(R.drawable.img_conectivity_problem);
                progressBar.setVisibility(View.GONE);
                // Returning false means the listener does not consume the event, so Glide still
                // goes on with its usual handling of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        };
    }

    /**
     * The spinner shown here is hidden only by the listener from createSketchListener, so it
     * should be followed by loadSketch on content that actually loads.
     */
    public void showPlaceholder() {
        sketchImage.setImageResource(R.color.white);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Every field is set on each call, so text, colours and avatar left over from a previously
     * recycled row are overwritten.
     */
    public void bind(FeedStory feedStory) {
        setHeaderBackground();
        setAvatar(feedStory.getAvatarInfo());
        setTitle(feedStory);
        setSubTitle(feedStory.getRoundCard());
    }

    private void setHeaderBackground() {
        header.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
    }

    private void setAvatar(BasicUser picture) {
        playerAvatarView.showUser(picture);
    }

    private void setTitle(FeedStory feedStory) {
        title.setText(feedStory.getArtistName(dependencies.provide(), stringProvider));
        title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.blue_2));
    }

    private void setSubTitle(RoundCard card) {
        subTitle.setText(CategoryFormatter.format(card.getCategory()));
        subTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.blue_2));
    }

    /**
     * Each call builds a fresh two-item list and replaces the container's click listener, so
     * rebinding a recycled row never keeps items from the earlier story.
     */
    public void bindMenu(FeedStory feedStory) {
        List<TooltipMenuItemData> menuItems = new ArrayList<>();
        menuItems.add(new TooltipMenuItemData(R.drawable.share_icon_gray,
                stringProvider.getString(R.string.share),
                view -> actions.share(captureSketch(), feedStory.getRoundCard())));

        menuItems.add(new TooltipMenuItemData(R.drawable.feed_download_ico,
                stringProvider.getString(R.string.download_button),
                view -> actions.download(captureSketch(), feedStory.getDrawing(), feedStory.getRoundCard())));

        // The tooltip opens anchored to the menu container itself.
        menu.setOnClickListener(view -> TooltipMenuLauncher.show(menu, menuItems));
    }

    /**
     * Uses the view's drawing cache to get a bitmap of what the ImageView currently renders.
     */
    private Bitmap captureSketch() {
        sketchImage.setDrawingCacheEnabled(true);
        // createBitmap makes a copy so the returned bitmap stays valid after the next line turns
        // the cache off and the view releases its cache bitmap.
        Bitmap drawingCache = Bitmap.createBitmap(sketchImage.getDrawingCache());
        sketchImage.setDrawingCacheEnabled(false);
        return drawingCache;
    }

    /**
     * A disabled container does not deliver clicks, so while the menu is disabled the listener set
     * in bindMenu never opens the tooltip.
     */
    public void enableMenu() {
        menu.setEnabled(true);
    }

    public void disableMenu() {
        menu.setEnabled(false);
    }
}
