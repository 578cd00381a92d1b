/*
 * Row showing the local player's avatar and the opponent's avatar and name, inflated from
 * view_players and centered both vertically and horizontally. The opponent is either set from a
 * PlayerPopulable or reset to a random-opponent placeholder.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.gamescommon.UserInfo;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;

public class PlayersView extends LinearLayout{

    @BindView(R.id.players_self_image)
    protected PlayerAvatarView mSelfImage;

    @BindView(R.id.players_other_image)
    protected PlayerAvatarView mOtherImage;

    @BindView(R.id.players_other_name)
    TextView mOtherName;

    public PlayersView(Context context) {
        super(context);
        // Only this code-built constructor sets layout params, full width and wrapped height; the
        // XML constructors take theirs from layout attributes.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        init();
    }

    public PlayersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){
        // Inflate before binding, because ButterKnife needs the inflated child views.
        inflate(getContext(), R.layout.view_players, this);
        ButterKnife.bind(this);
        setVerticalGravity(Gravity.CENTER_VERTICAL);
        setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setSelfPlayer(UserInfo selfPlayer){
        mSelfImage.showUser(selfPlayer);
    }

    public void setOtherPlayer(PlayerPopulable otherPlayer){
        mOtherImage.showUser(otherPlayer);
        // otherPlayer must be non-null, because its display name is read directly.
        mOtherName.setText(otherPlayer.getDisplayName());
    }

    /**
     * Reverses setOtherPlayer by showing the random-opponent avatar and the random_button string
     * as the name.
     */
    public void resetOtherPlayer(){
        mOtherImage.showRandomOpponent();
        mOtherName.setText(R.string.random_button);
    }
}
