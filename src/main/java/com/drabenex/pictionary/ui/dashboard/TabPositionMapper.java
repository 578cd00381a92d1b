package com.drabenex.pictionary.ui.dashboard;

import android.util.SparseIntArray;

import com.drabenex.pictionary.storage.WalletFacade;

public class TabPositionMapper {

    // Maps tab keys to their position; guests only get three tabs.
    private SparseIntArray tabIds;

    public int selectedIndex;

    public TabPositionMapper(WalletFacade walletFacade, int currentTab) {
        initTabIds(walletFacade);
        selectedIndex = currentTab;
    }

    private void initTabIds(WalletFacade walletFacade) {
        tabIds = new SparseIntArray();

        if (walletFacade.isGuest()) {
            tabIds.put(2, 0);
            tabIds.put(4, 1);
            tabIds.put(5, 2);
        } else {
            tabIds.put(0, 0);
            tabIds.put(1, 1);
            tabIds.put(2, 2);
            tabIds.put(3, 3);
            tabIds.put(4, 4);
        }
    }

    public int getSelectedTab() {
        // A key that is not mapped falls back to the position of key 2. For a guest
        // with selectedIndex 0, this returns 0.
        return tabIds.get(selectedIndex, tabIds.get(2));
    }

    public int getDefaultTab() {
        return tabIds.get(2);
    }

    /**
     * SparseIntArray returns 0 for a missing key, so for guests this, getTabOne and
     * getTabZero all return 0.
     */
    public int getTabThree() {
        return tabIds.get(3);
    }

    public int getTabFour() {
        return tabIds.get(4);
    }

    public int getTabOne() {
        return tabIds.get(1);
    }

    public int getTabFourAlt() {
        return tabIds.get(4);
    }

    public int getTabFive() {
        return tabIds.get(5);
    }

    public void setSelectedTab(int tabId) {
        // indexOfValue returns -1 when no tab has this position, which leaves selectedIndex at -1.
        int index = tabIds.indexOfValue(tabId);
        selectedIndex = index < 0 ? index : tabIds.keyAt(index);
    }

    public boolean isSelected(int tabPosition) {
        return selectedIndex == tabPosition;
    }

    public boolean isDefaultTabSelected() {
        return 2 == selectedIndex;
    }

    public int getTabZero() {
        return tabIds.get(0);
    }
}
