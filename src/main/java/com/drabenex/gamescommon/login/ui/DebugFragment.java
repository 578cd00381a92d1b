package com.drabenex.gamescommon.login.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.drabenex.gamescommon.R;
import com.drabenex.tools.debug.DebugMode;

/**
 * Developer options: the debug mode switch (crash catcher, stored server URLs). The host closes
 * the screen on onClose.
 */
public class DebugFragment extends Fragment {

    public interface Callbacks {
        void onClose();
    }

    public static DebugFragment newInstance() {
        return new DebugFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug, container, false);
        CheckBox debugMode = (CheckBox) view.findViewById(R.id.debug_mode);
        debugMode.setChecked(DebugMode.isEnabled());
        debugMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                DebugMode.setEnabled(checked);
            }
        });
        view.findViewById(R.id.debug_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Callbacks) getActivity()).onClose();
            }
        });
        return view;
    }
}
