/*
 * Shows a fixed placeholder screen. The fragment holds no state and only inflates its layout,
 * passing false so the view is returned unattached and the fragment manager adds it to the
 * container.
 */
package com.drabenex.pictionary.ui.new_game.newui.gamemode;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.pictionary.R;

public class NewGameNoModeFragment extends Fragment {

    public static NewGameNoModeFragment newInstance() {
        return new NewGameNoModeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_game_no_mode, container, false);
    }
}
