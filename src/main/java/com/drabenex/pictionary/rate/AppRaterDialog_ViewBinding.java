/*
 * Wires the rater dialog's layout to its fields and click handlers in the ButterKnife binder
 * pattern. The constructor looks up each id in the source view, assigns the title, subtitle and
 * rate button fields, and attaches debounced listeners that forward to onRate, onRemindMeLater and
 * onDoNotAskAgain. unbind reverses this exactly once, clearing the fields and the listeners.
 */
package com.drabenex.pictionary.rate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.tools.widget.CustomFontTextView;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class AppRaterDialog_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AppRaterDialog target;

    private View rateView;
    private View remindView;
    private View doNotAskView;

    public AppRaterDialog_ViewBinding(final AppRaterDialog target, final View source) {
        this.target = target;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.raterTitle, "field 'titleTextView'", CustomFontTextView.class);
        target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.raterSubTitle, "field 'subTitleTextView'", CustomFontTextView.class);
        // The rate view is both a field and a click target, so it is looked up once and then cast.
        // A missing id or a wrong type throws with the quoted description.
        final View rate = Utils.findRequiredView(source, R.id.rate, "field 'rateButton' and method 'onRate'");
        target.rateButton = Utils.castView(rate, R.id.rate, "field 'rateButton'", CustomFontButton.class);
        rateView = rate;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a
        // quick double tap runs onRate only once.
        rateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onRate();
            }
        });

        remindView = Utils.findRequiredView(source, R.id.remindMeLater, "method 'onRemindMeLater'");
        remindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onRemindMeLater();
            }
        });

        doNotAskView = Utils.findRequiredView(source, R.id.doNotAskAgain, "method 'onDoNotAskAgain'");
        doNotAskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onDoNotAskAgain();
            }
        });
    }

    @Override
    public void unbind() {
        final AppRaterDialog target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleTextView = null;
            target.subTitleTextView = null;
            target.rateButton = null;
            // Listeners are removed along with the references so the views stop calling into a
            // dialog whose fields are now null.
            rateView.setOnClickListener(null);
            rateView = null;
            remindView.setOnClickListener(null);
            remindView = null;
            doNotAskView.setOnClickListener(null);
            doNotAskView = null;
        }
    }
}
