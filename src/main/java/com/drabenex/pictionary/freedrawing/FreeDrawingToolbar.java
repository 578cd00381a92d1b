/*
 * Toolbar that inflates its own layout with a send button and a title text, and resets its
 * background, content insets and padding. All three constructors run the same setup. The send
 * button starts disabled, and the fragment uses the setters to enable it, attach its click handler
 * and set the title.
 */
package com.drabenex.pictionary.freedrawing;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabenex.pictionary.R;

public class FreeDrawingToolbar extends Toolbar {

    private Button sendButton;
    private TextView categoryText;

    public FreeDrawingToolbar(Context context) {
        super(context);
        initViews();
    }

    public FreeDrawingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FreeDrawingToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Passing this as root attaches the layout to the toolbar, so findViewById on the returned
     * view finds the send button and title. Zero content insets and padding remove the toolbar's
     * default start gap around the custom layout.
     */
    private void initViews() {
        View rootView = inflate(getContext(), R.layout.layout_toolbar_free_drawing, this);
        sendButton = (Button) rootView.findViewById(R.id.send_button);
        setBackgroundResource(R.color.blue_6);
        setContentInsetsAbsolute(0, 0);
        setContentInsetStartWithNavigation(0);
        setPadding(0, 0, 0, 0);
        sendButton.setEnabled(false);
        categoryText = (TextView) rootView.findViewById(R.id.free_drawing_category);
    }

    public void setSendButtonEnabled(boolean enabled) {
        sendButton.setEnabled(enabled);
    }

    public void setSendButtonClickListener(View.OnClickListener clickListener) {
        sendButton.setOnClickListener(clickListener);
    }

    /**
     * Writes to the free_drawing_category view. The fragment calls this with the match word.
     */
    public void setTitleText(String title) {
        categoryText.setText(title);
    }
}
