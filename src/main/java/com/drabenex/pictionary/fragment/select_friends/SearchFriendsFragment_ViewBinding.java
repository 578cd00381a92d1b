/*
 * Connects SearchFriendsFragment to its inflated layout. The constructor assigns each view field
 * by id, wires the start-game and invite buttons to onStartGame and inviteFacebook, and reads the
 * column count and spacing from resources. unbind clears the view fields and detaches both click
 * listeners. It is the Unbinder that ButterKnife.bind returns for this fragment.
 */
package com.drabenex.pictionary.fragment.select_friends;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.recycler.EndlessRecyclerView;
import com.drabenex.pictionary.view.UnderlinedSearchBar;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class SearchFriendsFragment_ViewBinding implements Unbinder {
    private SearchFriendsFragment target;

    /**
     * Kept apart from the target's fields so unbind can still reach these views after nulling
     * those fields.
     */
    private View startGameButtonView;
    private View inviteFacebookButtonView;

    public SearchFriendsFragment_ViewBinding(final SearchFriendsFragment target, View source) {
        this.target = target;

        View view;
        target.mRootView = Utils.findRequiredView(source, R.id.fragment_search_friends_root, "field 'mRootView'");
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.fragment_search_friends_search_view, "field 'mSearchView'", UnderlinedSearchBar.class);
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.mOpponentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_search_recycler, "field 'mOpponentsRecyclerView'", EndlessRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tb_start_game_button, "field 'startGameButton' and method 'onStartGame'");
        // The same view serves as the typed field and as the click source, so it is cast once and
        // also kept in startGameButtonView.
        target.startGameButton = Utils.castView(view, R.id.tb_start_game_button, "field 'startGameButton'", CustomFontButton.class);
        this.startGameButtonView = view;
        // A DebouncingOnClickListener suppresses rapid repeated clicks on the start button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartGame();
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_facebook_friend_button, "field 'inviteFacebookButton' and method 'inviteFacebook'");
        target.inviteFacebookButton = view;
        this.inviteFacebookButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inviteFacebook();
            }
        });
        target.ephemeralView = Utils.findRequiredView(source, R.id.ephemeral_container, "field 'ephemeralView'");

        // Resources come from the inflated view's context, so the values follow that context's
        // configuration, such as screen-size qualifiers.
        Resources context = source.getContext().getResources();
        // getDimensionPixelSize converts the dimension to whole pixels; e.g. a 16dp value on a
        // density-2.0 screen gives 32.
        target.mVerticalDecorationSpacing = context.getDimensionPixelSize(R.dimen.spacing_medium);
        target.mColumnCount = context.getInteger(R.integer.friends_search_column_count);
    }

    @Override
    public void unbind() {
        SearchFriendsFragment target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mSearchView = null;
        target.mOpponentsRecyclerView = null;
        target.startGameButton = null;
        target.inviteFacebookButton = null;
        target.ephemeralView = null;

        // Detaching the listeners drops their reference to the fragment.
        startGameButtonView.setOnClickListener(null);
        startGameButtonView = null;
        inviteFacebookButtonView.setOnClickListener(null);
        inviteFacebookButtonView = null;
    }
}
