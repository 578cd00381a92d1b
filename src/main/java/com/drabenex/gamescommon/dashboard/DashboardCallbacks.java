/*
 * Declares callbacks for dashboard open, select and dismiss, keyed by server id.
 */
package com.drabenex.gamescommon.dashboard;

@Deprecated
public class DashboardCallbacks {

    public interface DashboardListener {
        void onOpen();

        void onSelect(String serverId);

        void onDismiss(String serverId);
    }
}
