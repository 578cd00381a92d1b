/*
 * Hosts the conversation list screen: sets the main layout and, only on a fresh start, adds a new
 * ConversationsFragment into the container view.
 */
package com.drabenex.crackme.conversations;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drabenex.crackme.R;
import com.drabenex.crackme.conversations.view.ConversationsFragment;

public class ConversationsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the earlier fragment itself, so adding one
        // here would stack a duplicate list.
        if (savedInstanceState == null) {
            addConversationsFragment();
        }
    }

    private void addConversationsFragment() {
        getSupportFragmentManager().beginTransaction().add(R.id.container, ConversationsFragment.newInstance()).commit();
    }
}
