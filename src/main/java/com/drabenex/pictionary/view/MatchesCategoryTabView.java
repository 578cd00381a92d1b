/*
 * A three-tab strip (your turn, their turn, finished) whose tabs are OptionView wrappers around
 * bound TextViews. Clicks are only reported to a TabSelectedListener and change nothing by
 * themselves. The visible selection and selectedIndex change only through selectTab and
 * deselectTab. selectedIndex starts at -1, meaning no tab is selected.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class MatchesCategoryTabView extends FrameLayout {

    @BindViews({
            R.id.category_tab_your_turn,
            R.id.category_tab_their_turn,
            R.id.category_tab_finished
    })
    protected TextView[] mTabsTextViews;

    private OptionView[] tabs;
    /**
     * Last index passed to selectTab, or -1 before any call; deselectTab leaves it unchanged.
     */
    private int selectedIndex;
    private TabSelectedListener tabSelectedListener;

    public MatchesCategoryTabView(Context context) {
        super(context);
        setupTabs();
    }

    public MatchesCategoryTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTabs();
    }

    public MatchesCategoryTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupTabs();
    }

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    private void setupTabs() {
        inflate(getContext(), R.layout.matches_category_tab_layout, this);
        ButterKnife.bind(this);

        // Shared by all three tabs; the clicked OptionView passes itself, and its index picks the
        // tab.
        OptionView.OptionClickListener optionClickListener = new OptionView.OptionClickListener() {
            @Override
            public void onOptionClicked(OptionView optionView) {
                // With no listener set, clicks do nothing.
                if (tabSelectedListener != null) {
                    // The previous tab is reported as deselected even when the click lands on that
                    // same tab. Example: with tab 1 selected, clicking tab 1 gives
                    // onTabDeselected(1) then onSelectedTabClicked(1). Clicking tab 2 gives
                    // onTabDeselected(1) then onTabSelected(2).
                    if (selectedIndex >= 0) {
                        tabSelectedListener.onTabDeselected(selectedIndex);
                    }
                    int index = optionView.getIndex();
                    OptionView newTabView = tabs[index];
                    if (tabSelectedListener != null) {
                        if (newTabView.isSelected()) {
                            tabSelectedListener.onSelectedTabClicked(index);
                        } else {
                            tabSelectedListener.onTabSelected(index);
                        }
                    }

                }
            }
        };

        // Indices 0 to 2 match the order of the bound TextViews.
        tabs = new OptionView[] {
                new OptionView(optionClickListener, mTabsTextViews[0], 0),
                new OptionView(optionClickListener, mTabsTextViews[1], 1),
                new OptionView(optionClickListener, mTabsTextViews[2], 2)
        };

        // The view sets its own layout params: full parent width and content height.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

        selectedIndex = -1;
    }

    /**
     * Marks the tab selected without clearing the previously selected one; deselectTab does that.
     * An out-of-range position throws ArrayIndexOutOfBoundsException.
     */
    public void selectTab(int position) {
        selectedIndex = position;
        tabs[selectedIndex].setSelected(true);
    }

    public void deselectTab(int position) {
        tabs[position].setSelected(false);
    }

    public interface TabSelectedListener {
        void onTabSelected(int position);

        void onTabDeselected(int position);

        void onSelectedTabClicked(int position);
    }
}
