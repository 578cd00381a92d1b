/*
 * Backs a list view of users, keeping allItems as the full set and shownItems as what currently
 * passes the search. Row views, counts and lookups go to a FriendListRenderer. Text searches run
 * through FriendsFilter, which filters allItems and publishes the result as shownItems. Remote
 * results passed to addSearchResults are appended after the shown items, minus children already
 * present. refreshFriends replaces allItems and reruns the current query, reappending stored
 * search results when it publishes.
 */
package com.drabenex.gamescommon.findfriend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.drabenex.gamescommon.menu.friends.items.ItemType;
import com.drabenex.gamescommon.user.search.User;
import com.drabenex.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class FriendsAdapter extends BaseAdapter implements Filterable {
    private Filter filter;
    private FriendListRenderer renderer;
    private Context context;

    List<User> shownItems = new ArrayList<User>();
    List<User> allItems = new ArrayList<User>();

    private String searchQuery = new String();

    public FriendsAdapter(Context context, FriendListRenderer renderer) {
        this(context, renderer, false);
    }

    /**
     * The renderer is handed the shownItems list at once, so getCount works before any friends are
     * set.
     */
    public FriendsAdapter(Context context, FriendListRenderer renderer, boolean showFriendFilters) {
        this.context = context;
        this.renderer = renderer;
        this.renderer.setItems(shownItems);
    }

    /**
     * Restores every item from allItems and drops both the query and the stored search results.
     */
    public void clearSearch() {
        resetSearch();
        filtering = false;
        shownItems = new ArrayList<User>(allItems);
        renderer.setItems(shownItems);
        notifyDataSetChanged();
        Logger.debug("BaseFriend", "clearSearch");
    }

    public void resetSearch() {
        searchQuery = "";
        searchResults = null;
    }

    /**
     * Both fields get fresh copies while the renderer gets the caller's list itself, and no change
     * notification is sent here.
     */
    public void setFriends(List<User> friends) {
        shownItems = new ArrayList<User>(friends);
        allItems = new ArrayList<User>(friends);
        renderer.setItems(friends);
        Logger.debug("BaseFriend", "loadSection");
    }

    public boolean hasSearchQuery() {
        return !TextUtils.isEmpty(searchQuery);
    }


    @Override
    public int getCount() {
        // Counts come from the renderer, so appended search results are included.
        return renderer == null ? 0 : renderer.getCount();
    }

    @Override
    public Object getItem(int position) {
        return renderer.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per ItemType constant, so every renderer view type must stay below this
        // count.
        return ItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return renderer.getViewType(position);
    }

    @Override
    public boolean isEnabled(int position) {
        return renderer.isItemEnabled(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return renderer.getRowView(context, convertView, this, position);
    }

    List<User> searchResults;

    /**
     * Ignored when no query is active. The combined list is a new copy of shownItems plus the
     * results, so shownItems itself never holds them. An empty combination also clears the
     * renderer.
     */
    public synchronized void addSearchResults(List<User> searchResults) {
        if (!hasSearchQuery()) {
            return;
        }

        removeDuplicates(searchResults);
        this.searchResults = searchResults;

        List<User> toShow = new ArrayList<User>(shownItems);
        toShow.addAll(this.searchResults);
        renderer.setItems(toShow);

        Logger.debug(FriendsAdapter.class.getName(), "addSearchResult " + toShow.isEmpty());

        if (toShow.isEmpty()) {
            renderer.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * refreshPending tells publishResults to reappend the stored search results after the new
     * friends are filtered with the current query.
     */
    public void refreshFriends(List<User> friends) {
        allItems = new ArrayList<User>(friends);
        refreshPending = true;
        getFilter().filter(searchQuery);
        Logger.debug("BaseFriend", "refreshFriends");
    }

    // Drops from the first search result's children those already present in the shown items
    private void removeDuplicates(List<User> searchResults) {
        if (searchResults == null || searchResults.size() <= 0 || searchResults.get(0).getUsers() == null) {
            return;
        }
        User searchParent = searchResults.get(0);

        // For each shown user, any child of the first result that appears in that user's child
        // list is removed. i steps back after a removal so the element that shifted into slot i is
        // still checked. Example: children [a,b,c] with a and b present leaves [c].
        for (User current : shownItems){
            for (int i = 0; i < searchParent.getUsers().size(); i++) {
                if (current.getUsers().contains(searchParent.getUsers().get(i))) {
                    searchParent.getUsers().remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new FriendsFilter();
        }
        return filter;
    }

    public void search(String query) {
        getFilter().filter(query);
    }

    /**
     * The given list becomes shownItems directly, and filtering stays true until the next filter
     * publish or clearSearch.
     */
    public void showFilteredFriends(List<User> toShow) {
        filtering = true;
        shownItems = toShow;
        renderer.setItems(shownItems);
        notifyDataSetChanged();
    }

    private boolean refreshPending = false;
    private boolean filtering = false;

    public boolean isFiltering() {
        return filtering;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread.
     * shownItems and searchQuery are replaced on the UI thread in publishResults.
     */
    public class FriendsFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results;

            List<User> filtered = new ArrayList<User>();
            // Each user's filter returns a User to keep or null to drop it, and allItems is read
            // here on the worker thread.
            for (User user : allItems) {
                User result = user.filter(constraint);
                if (result != null) {
                    filtered.add(result);
                }
            }

            results = new FilterResults();
            results.count = filtered.size();
            results.values = filtered;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filtering = false;
            // Storing the constraint makes it the query that refreshFriends reruns and that
            // addSearchResults checks.
            searchQuery = constraint.toString();
            FriendsAdapter.this.shownItems = (List<User>) results.values;

            // Stored search results are reappended only after a refresh; a plain search shows the
            // filtered items alone.
            if (refreshPending && searchResults != null) {
                refreshPending = false;

                List<User> toShow = new ArrayList<User>(shownItems);
                removeDuplicates(searchResults);
                toShow.addAll(searchResults);
                renderer.setItems(toShow);

                if (toShow.isEmpty()) {
                    renderer.clear();
                }
            } else {
                refreshPending = false;
                renderer.setItems(FriendsAdapter.this.shownItems);
            }

            notifyDataSetChanged();
        }
    }
}
