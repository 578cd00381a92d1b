/*
 * Message row that inflates a layout holding one text view. It offers setters for either literal
 * text or a string resource id.
 */
package com.drabenex.gamescommon.menu.friends.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;

public class FriendsPanelMessageView extends FrameLayout {

    protected TextView messageView;

    public FriendsPanelMessageView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), AppResources.Layouts.friends_panel_message_view, this);
        messageView = (TextView) findViewById(AppResources.Ids.message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * The id is resolved against the context's resources; an id that does not exist throws
     * Resources.NotFoundException.
     */
    public void setMessage(int messageResId) {
        messageView.setText(messageResId);
    }

}
