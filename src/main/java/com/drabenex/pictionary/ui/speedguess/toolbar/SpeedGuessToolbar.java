/*
 * Turns a toolbar into a host for its own inflated layout, which holds a title label and a counter
 * label. Each constructor clears the built-in title, inflates the layout into the toolbar, removes
 * the content insets and binds the two labels. Both setTitle overrides then write to the bound
 * label instead of the toolbar's own title, so callers use the usual title API unchanged.
 */
package com.drabenex.pictionary.ui.speedguess.toolbar;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class SpeedGuessToolbar extends Toolbar {

    @BindView(R.id.title)
    protected TextView title;

    @BindView(R.id.toolbar_counter)
    protected TextView counter;

    public SpeedGuessToolbar(Context context) {
        super(context);

        initView(context);
    }

    public SpeedGuessToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public SpeedGuessToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // The overridden setTitle needs the bound title view, which is not bound yet
        super.setTitle("");

        // attachToRoot true adds the layout's views directly as children of this toolbar.
        LayoutInflater.from(context).inflate(R.layout.toolbar_speed_guess, this, true);
        // Zero insets let the inflated layout run to both edges instead of leaving the toolbar's
        // default start gap.
        setContentInsetsAbsolute(0, 0);

        // Binding must follow the inflate, because the labels are looked up among the views it
        // just added.
        ButterKnife.bind(this);
    }

    public void setCounterText(String counterText) {
        counter.setText(counterText);
    }

    public void hideCounter() {
        // GONE takes the counter out of the layout so its space is freed; this class has no method
        // that makes it visible again.
        counter.setVisibility(View.GONE);
    }

    public void showNavigationIcon() {
        setNavigationIcon(R.drawable.ic_tabbar_back);
    }

    @Override
    public void setTitle(int resId) {
        title.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title.setText(title);
    }

    public void disableTitleAllCaps() {
        title.setAllCaps(false);
    }
}
