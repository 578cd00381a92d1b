/*
 * Vertical search field built from an inflated layout. init inflates the layout into this view and
 * binds the edit text, progress bar, search icon and clear cross; the public methods then forward
 * listeners to those children or switch their visibility. The progress bar and the search icon
 * share one spot: showProgress and showSearchIcon each make one visible and the other INVISIBLE,
 * so the space stays reserved. The cross only shows or hides, and what a tap on it does is up to
 * the listener passed to setCrossOnClickListener.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class UnderlinedSearchBar extends LinearLayout {

    @BindView(R.id.underlined_search_bar_edit_text)
    protected EditText mSearchEditText;

    @BindView(R.id.underlined_search_bar_progress_bar)
    protected ProgressBar mProgressBar;

    @BindView(R.id.underlined_search_bar_search_icon)
    protected ImageView mSearchIcon;

    @BindView(R.id.underlined_search_bar_cross)
    protected ImageView clearTextButton;

    public UnderlinedSearchBar(Context context) {
        super(context);
        init();
    }

    public UnderlinedSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnderlinedSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflation must come before binding, because the ids are looked up among the children
        // just attached to this layout.
        inflate(getContext(), R.layout.layout_underlined_search_bar, this);
        ButterKnife.bind(this);
    }

    public void showProgress() {
        mProgressBar.setVisibility(VISIBLE);
        mSearchIcon.setVisibility(INVISIBLE);
    }

    public void showSearchIcon() {
        mProgressBar.setVisibility(INVISIBLE);
        mSearchIcon.setVisibility(VISIBLE);
    }

    public void setSearchFocusListener(OnFocusChangeListener listener) {
        mSearchEditText.setOnFocusChangeListener(listener);
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        // Watchers are added, not replaced, so calling this twice leaves both watchers active.
        mSearchEditText.addTextChangedListener(textWatcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mSearchEditText.setOnEditorActionListener(listener);
    }

    public void setCrossOnClickListener(OnClickListener listener) {
        clearTextButton.setOnClickListener(listener);
    }

    public void clearText() {
        // The editable is cleared in place, which goes through the normal text change path, so
        // watchers added earlier are notified.
        mSearchEditText.getText().clear();
    }

    public EditText getSearchEditText() {
        return mSearchEditText;
    }

    public void showCrossButton() {
        clearTextButton.setVisibility(VISIBLE);
    }

    public void hideCrossButton() {
        // GONE, unlike the INVISIBLE used in the icon swap, also gives up the cross's space in the
        // layout.
        clearTextButton.setVisibility(GONE);
    }
}
