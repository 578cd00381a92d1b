/*
 * Hosts the settings screen: it inflates the activity layout and adds CrackSettingsFragment to its
 * container only on first creation.
 */
package com.drabenex.crackme.settings.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drabenex.crackme.R;

public class CrackSettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        // A null state means a fresh start. After recreation the fragment manager restores the
        // fragment itself, so adding it again would stack a second copy.
        com.annimon.stream.Optional.ofNullable(savedInstanceState)
                .executeIfAbsent(ShowSettingsFragmentRunnable.create(this));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CrackSettingsActivity.class);
    }

    final void showSettingsFragment(){
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, CrackSettingsFragment.newInstance(), "CrackSettingsFragment")
                .commit();
    }
}
