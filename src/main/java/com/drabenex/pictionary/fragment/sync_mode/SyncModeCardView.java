/*
 * A layout that inflates the card's child views, binds its labels and avatar, and fills them
 * through setCardData with a friend's avatar and name, a title, content text and the friend's
 * role.
 */
package com.drabenex.pictionary.fragment.sync_mode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.gamescommon.UserInfo;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class SyncModeCardView extends RelativeLayout {
    @BindView(R.id.card_title)
    protected TextView title;
    @BindView(R.id.card_content)
    protected TextView content;
    @BindView(R.id.friend_role)
    protected TextView friendRole;
    @BindView(R.id.friend_avatar)
    protected PlayerAvatarView avatar;
    @BindView(R.id.friend_name)
    protected TextView friendName;

    public SyncModeCardView(Context context) {
        super(context);
        initViews(context);
    }

    public SyncModeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SyncModeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflation attaches the children to this layout, so binding must follow it; every constructor
     * goes through here.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.view_sync_mode_card, this);
        ButterKnife.bind(this);
    }

    /**
     * friend must not be null, since its name is read here; the three text arguments are shown as
     * given.
     */
    public void setCardData(UserInfo friend, String title, String content, String friendRole) {
        avatar.showUser(friend);
        friendName.setText(friend.getName());
        this.title.setText(title);
        this.content.setText(content);
        this.friendRole.setText(friendRole);
    }
}
