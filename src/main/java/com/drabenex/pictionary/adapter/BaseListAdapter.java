/*
 * Provides a generic RecyclerView adapter base that keeps row data in a list, inflates one layout
 * per row and leaves holder creation and binding to subclasses. onCreateViewHolder inflates
 * getLayoutResId and passes the view to createItemViewHolder. onBindViewHolder looks the row up
 * through getItem and hands it to bindItem. prependItems and appendItems change two parallel lists
 * and then notify only the inserted range.
 */
package com.drabenex.pictionary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

@Deprecated public abstract class BaseListAdapter<T, V extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<V> {

    /**
     * List that RecyclerView displays; getItemCount and getItem read it, and subclasses may read
     * it or replace it directly.
     */
    protected List<T> items = new ArrayList<>();
    /**
     * Receives the same insertions as items at the same positions; nothing in this class reads it
     * back.
     */
    protected List<T> backupItems = new ArrayList<>();

    @Override public V onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the root's XML layout params resolve,
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
        return createItemViewHolder(view, viewType);
    }

    @Override public void onBindViewHolder(V holder, int position) {
        bindItem(holder, getItem(position), position);
    }

    public T getItem(int position) {
        // An out-of-range index logs and returns null instead of throwing. For example, position 3
        // on a three-item list gives null, so bindItem implementations must cope with a null item.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            Logger.log(getClass().getSimpleName(),
                String.format(Locale.ENGLISH, "Invalid index %d. Could not retrieve element", position));
            return null;
        }
    }

    public abstract int getLayoutResId();

    public abstract V createItemViewHolder(View view, int viewType);

    public abstract void bindItem(V holder, T item, int position);

    @Override public int getItemCount() {
        return items.size();
    }

    public void prependItems(Collection<T> collection) {
        // Inserting at 0 keeps the collection's own order ahead of existing rows. For example, [a,
        // b] prepended to [c] gives [a, b, c] and notifies range (0, 2).
        items.addAll(0, collection);
        backupItems.addAll(0, collection);
        notifyItemRangeInserted(0, collection.size());
    }

    public void appendItems(Collection<T> collection) {
        // Read before adding so the notified range starts at the first new row. With 3 rows and 2
        // new ones, this notifies range (3, 2).
        int initialPosition = items.size();
        items.addAll(initialPosition, collection);
        backupItems.addAll(initialPosition, collection);
        notifyItemRangeInserted(initialPosition, collection.size());
    }

    /**
     * Returns the live list, so changes made through it are not reported to RecyclerView.
     */
    public List<T> getItems() {
        return items;
    }
}
