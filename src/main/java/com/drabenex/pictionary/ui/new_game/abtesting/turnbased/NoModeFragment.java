/*
 * Supplies the placeholder content shown in the new-game container when turn-based play is not
 * offered. It is only a static layout, created through newInstance.
 */
package com.drabenex.pictionary.ui.new_game.abtesting.turnbased;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.pictionary.R;

public class NoModeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_new_game_no_mode, container, false);
    }

    public static NoModeFragment newInstance() {
        return new NoModeFragment();
    }
}
