/*
 * Shown by DashboardLoader when the dashboard's version status mode is exactly SUGGEST.
 */
package com.drabenex.pictionary.fragment.dashboard_tabs;

public interface SuggestUpdateDialog {
    void showSuggestUpdateDialog();
}
