package com.drabenex.pictionary.ui.feed;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.core.feed.FeedStory;
import com.drabenex.pictionary.core.feed.RoundCard;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.dependencies.FeedStringProvider;
import com.drabenex.pictionary.imagecache.BitmapDiskCache;
import com.drabenex.pictionary.ui.feed.item.FacebookSignInViewHolder;
import com.drabenex.pictionary.ui.feed.item.FeedStoryViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed list. A story shows its sketch image until its drawing has been fetched and rendered
 * by the app; the rendered bitmap is kept in the disk cache and shown from there. The empty row
 * offers the Facebook sign-in.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemListener {
        void onDrawingRequested(FeedStory story);

        void onRenderRequested(FeedStory story);
    }

    public interface FeedActions {
        void onCardImage(Bitmap hintImageBitmap, RoundCard hint);

        void onGameCardImage(Bitmap hintImageBitmap, long gameId, RoundCard hint);
    }

    private final List<FeedItem> items = new ArrayList<>();
    private final BitmapDiskCache bitmapCache;
    private final ItemListener itemListener;
    private final Runnable signInListener;
    private final FeedStringProvider stringProvider;
    private final ResourceProvider dependencies;
    private final FeedActions feedActions;

    public FeedAdapter(BitmapDiskCache bitmapCache, ItemListener itemListener, Runnable signInListener,
                       FeedStringProvider stringProvider, ResourceProvider dependencies, FeedActions feedActions) {
        this.bitmapCache = bitmapCache;
        this.itemListener = itemListener;
        this.signInListener = signInListener;
        this.stringProvider = stringProvider;
        this.dependencies = dependencies;
        this.feedActions = feedActions;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<FeedItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void prependItems(List<FeedItem> newItems) {
        items.addAll(0, newItems);
        notifyItemRangeInserted(0, newItems.size());
    }

    public void appendItems(List<FeedItem> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void removeItem(FeedItem item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The fetched drawing goes to its story, which is then rendered.
     */
    public void updateDrawing(DrawingDto drawing) {
        int position = indexOfStory(drawing.getId());
        if (position >= 0) {
            FeedStory story = (FeedStory) items.get(position).getContent();
            story.setDrawing(drawing);
            itemListener.onRenderRequested(story);
        }
    }

    public void updateDrawingBitmap(Bitmap bitmap, DrawingDto drawing) {
        bitmapCache.saveBitmap(String.valueOf(drawing.getId()), bitmap);
        int position = indexOfStory(drawing.getId());
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    private int indexOfStory(Long drawingId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getContent() instanceof FeedStory
                    && drawingId != null && ((FeedStory) items.get(i).getContent()).getDrawingId() == drawingId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case FeedItem.STORY:
                return new FeedStoryViewHolder(inflater.inflate(R.layout.item_feed_story, parent, false),
                        stringProvider, dependencies, new FeedContract.FeedActions() {
                    @Override
                    public void share(Bitmap sketch, RoundCard card) {
                        feedActions.onCardImage(sketch, card);
                    }

                    @Override
                    public void download(Bitmap sketch, DrawingDto drawing, RoundCard card) {
                        feedActions.onGameCardImage(sketch, drawing == null ? 0 : drawing.getId(), card);
                    }
                });
            case FeedItem.EMPTY:
                return new FacebookSignInViewHolder(inflater.inflate(R.layout.item_feed_empty, parent, false),
                        view -> signInListener.run());
            case FeedItem.LOADING:
                return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) { };
            default:
                TextView error = new TextView(parent.getContext());
                error.setText(R.string.feed_error);
                return new RecyclerView.ViewHolder(error) { };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedItem item = items.get(position);
        if (item.getViewType() != FeedItem.STORY) {
            return;
        }
        FeedStoryViewHolder storyHolder = (FeedStoryViewHolder) holder;
        FeedStory story = (FeedStory) item.getContent();
        storyHolder.showPlaceholder();
        storyHolder.bind(story);
        storyHolder.bindMenu(story);
        String rendered = String.valueOf(story.getDrawingId());
        if (bitmapCache.hasBitmap(rendered)) {
            storyHolder.loadSketch(item, bitmapCache.getFilePath(rendered));
        } else {
            storyHolder.bindFeedItem(item);
            if (story.getDrawing() == null) {
                itemListener.onDrawingRequested(story);
            }
        }
    }
}
