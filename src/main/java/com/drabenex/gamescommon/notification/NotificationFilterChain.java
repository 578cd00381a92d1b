/*
 * Holds an ordered list of filters and offers each incoming payload to every one of them; register
 * and unregister simply delegate to add and remove.
 */
package com.drabenex.gamescommon.notification;

import android.os.Bundle;

import com.drabenex.gamescommon.datasource.FriendsDataSource;

import java.util.ArrayList;
import java.util.List;

public class NotificationFilterChain implements NotificationListenerBinder {

    private List<NotificationFilter> filters = new ArrayList<NotificationFilter>();
    private FriendsDataSource dataSource;

    public void setDataSource(FriendsDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void register(NotificationFilter filter) {
        addFilter(filter);
    }

    @Override
    public void unregister(NotificationFilter filter) {
        removeFilter(filter);
    }
    
    /**
     * Duplicates are allowed, so a filter added twice is asked twice; remove drops only the first
     * match.
     */
    public void addFilter(NotificationFilter filter) {
        filters.add(filter);
    }
    
    public void removeFilter(NotificationFilter filter) {
        filters.remove(filter);
    }
    
    /**
     * Every filter is asked, even after one has handled the payload. The result is true if any
     * filter returned true, and false for an empty list, in which case the caller processes the
     * payload itself.
     */
    public boolean dispatch(Bundle appData) {
        boolean sent = false;
        for (NotificationFilter filter : filters) {
            if (filter.handles(appData)) {
                sent |= true;
            }
        }
        return sent;
    }

}
