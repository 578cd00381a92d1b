/*
 * Wraps a TextView as a selectable option with a fixed index, reporting clicks on the text to a
 * listener as this OptionView so the receiver can read its index and selection.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.TextView;

public class OptionView {

    public interface OptionClickListener {

        void onOptionClicked(OptionView optionView);

    }

    private OptionClickListener listener;
    private TextView textView;
    private int index;
    private boolean selected;

    public OptionView(OptionClickListener listener, TextView textView, int index) {
        this.listener = listener;
        this.textView = textView;
        this.index = index;

        this.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null; the check runs at click time, so with no listener
                // clicks are simply ignored.
                if (OptionView.this.listener != null) {
                    OptionView.this.listener.onOptionClicked(OptionView.this);
                }
            }
        });
        this.selected = false;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Keeps the stored flag and the TextView's selected state in step.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        textView.setSelected(selected);
    }

    public boolean isSelected() {
        return selected;
    }

}
