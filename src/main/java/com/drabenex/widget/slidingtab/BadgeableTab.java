package com.drabenex.widget.slidingtab;

import android.view.View;

/**
 * A tab that can show a badge view.
 */
public interface BadgeableTab {
    void setBadge(View badge);

    void setAnimateBadge(boolean animate);
}
