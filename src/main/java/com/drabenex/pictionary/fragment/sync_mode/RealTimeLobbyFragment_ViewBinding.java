/*
 * Binds the lobby fragment's views and its find-players click. The constructor looks up each
 * required view by ID, assigns the single fields and builds the two four-element lists in slot
 * order. It then attaches a debounced click listener that calls findPlayers. unbind nulls the
 * fields and detaches the listener, and it throws if called a second time.
 */
package com.drabenex.pictionary.fragment.sync_mode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class RealTimeLobbyFragment_ViewBinding implements Unbinder {
    private RealTimeLobbyFragment target;

    /**
     * Retained so unbind can clear the click listener after target.tvFindPlayers has been nulled.
     */
    private View findPlayersView;

    public RealTimeLobbyFragment_ViewBinding(final RealTimeLobbyFragment target, View source) {
        this.target = target;

        target.waitingView = Utils.findRequiredView(source, R.id.llWaiting, "field " +
                "'waitingView'");
        target.ivVersus = Utils.findRequiredViewAsType(source, R.id.ivVersus, "field 'ivVersus'",
                ImageView.class);
        // One lookup serves both the field and the click handler, and it fails with this
        // description if the ID is missing.
        View view = Utils.findRequiredView(source, R.id.fragment_real_time_lobby_find_players,
                "field 'tvFindPlayers' and method 'findPlayers'");
        target.tvFindPlayers = Utils.castView(view, R.id.fragment_real_time_lobby_find_players,
                "field 'tvFindPlayers'", TextView.class);
        findPlayersView = view;
        // The debouncing listener collapses clicks that arrive in quick succession into a single
        // findPlayers call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.findPlayers();
            }
        });
        // List order fixes slot order: avatar1 is index 0, the local player's slot in the
        // fragment, and avatar4 is index 3.
        target.avatarViews = Utils.listOf(Utils.<PlayerAvatarView> findRequiredViewAsType(source,
                R.id.avatar1, "field 'avatarViews'", PlayerAvatarView.class),
                Utils.<PlayerAvatarView> findRequiredViewAsType(source, R.id.avatar2,
                        "field 'avatarViews'", PlayerAvatarView.class),
                Utils.<PlayerAvatarView> findRequiredViewAsType(source, R.id.avatar3,
                        "field 'avatarViews'", PlayerAvatarView.class),
                Utils.<PlayerAvatarView> findRequiredViewAsType(source, R.id.avatar4,
                        "field 'avatarViews'", PlayerAvatarView.class));
        // Name labels are listed in the same order, so index i of both lists refers to the same
        // slot.
        target.avatarNames = Utils.listOf(Utils.<TextView> findRequiredViewAsType(source,
                R.id.avatarname1, "field 'avatarNames'", TextView.class),
                Utils.<TextView> findRequiredViewAsType(source, R.id.avatarname2,
                        "field 'avatarNames'", TextView.class),
                Utils.<TextView> findRequiredViewAsType(source, R.id.avatarname3,
                        "field 'avatarNames'", TextView.class),
                Utils.<TextView> findRequiredViewAsType(source, R.id.avatarname4,
                        "field 'avatarNames'", TextView.class));
    }

    @Override
    public void unbind() {
        RealTimeLobbyFragment target = this.target;
        // The target reference doubles as the bound flag: null means the bindings were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.waitingView = null;
        target.ivVersus = null;
        target.tvFindPlayers = null;
        target.avatarViews = null;
        target.avatarNames = null;

        findPlayersView.setOnClickListener(null);
        findPlayersView = null;
    }
}
