/*
 * Base for lists whose rows each carry a drawing; it shows each sketch from a disk cache or asks a
 * DrawingListener to fetch it. On bind, a drawing with segments is loaded from its cached bitmap
 * file if one exists; otherwise the row shows loading and the listener is asked for that drawing.
 * A drawing without segments is requested by the row's id instead. cacheDrawing stores a fetched
 * bitmap under the drawing id, then updateDrawing puts the drawing in the matching row and rebinds
 * it. Subclasses add to binding through onBindItem before loading and onItemBound after it.
 */
package com.drabenex.pictionary.adapter;

import android.graphics.Bitmap;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.holder.PreviousRoundViewHolder;
import com.drabenex.pictionary.imagecache.BitmapDiskCache;
import com.drabenex.pictionary.repository.drawing.DrawingHolder;

public abstract class PreviousDrawingAdapter<T extends DrawingHolder, V extends PreviousRoundViewHolder>
    extends BaseListAdapter<T, V> {

    private DrawingListener drawingListener;
    private BitmapDiskCache drawingCache;

    public PreviousDrawingAdapter(DrawingListener drawingListener, BitmapDiskCache drawingCache) {
        this.drawingListener = drawingListener;
        this.drawingCache = drawingCache;
        // Stable ids come from each row's id through getItemId.
        setHasStableIds(true);
    }

    public void cacheDrawing(Bitmap bitmap, DrawingDto drawing) {
        // The bitmap is saved before the row refresh, so the rebind from updateDrawing finds it in
        // the cache.
        drawingCache.saveBitmap(getCacheKey(drawing), bitmap);
        updateDrawing(drawing);
    }

    public void updateDrawing(DrawingDto drawing) {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            DrawingHolder drawingHolder = getItems().get(i);
            // Only the first row whose id equals the drawing's id is updated; if no row matches,
            // nothing changes.
            if (drawingHolder.getId().equals(drawing.getId())) {
                drawingHolder.setDrawing(drawing);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void bindItem(V holder, T item, int position) {
        onBindItem(holder, item, position);
        // getItem returns null for an invalid position; then loading is skipped but both hooks
        // still run.
        if (item != null) {
            DrawingDto drawing = item.getDrawing();
            String drawingCacheKey = getCacheKey(drawing);
            if (drawing.hasSegments()) {
                if (drawingCache.hasBitmap(drawingCacheKey)) {
                    holder.loadSketch(drawingCache.getFile(drawingCacheKey).toString());
                } else {
                    holder.showLoading();
                    drawingListener.onDrawingRequested(drawing);
                }
            } else {
                holder.showLoading();
                drawingListener.onDrawingIdRequested(item.getId());
            }
        }
        onItemBound(holder, item, position);
    }

    private String getCacheKey(DrawingDto drawing) {
        // The key is the id as decimal text; for example, id 42 gives "42".
        return drawing.getId() + "";
    }

    @Override
    public long getItemId(int position) {
        // Uses the row's id, so ids must be unique per row for stable ids to hold.
        return items.get(position).getId();
    }

    protected void onBindItem(V holder, T item, int position) {

    }

    protected void onItemBound(V holder, T item, int position) {

    }
}
