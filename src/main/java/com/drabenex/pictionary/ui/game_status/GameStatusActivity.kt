/*
 * Hosts a single GameStatusFragment for one match-history record passed in through the launching
 * Intent. newIntent stores the DTO under the "match" extra, and createFragment reads it back from
 * that same key, so the two must stay in step. onCreate inflates the container layout and adds the
 * fragment only on first creation.
 */
package com.drabenex.pictionary.ui.game_status

import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.drabenex.pictionary.R
import com.drabenex.pictionary.model.drabenex.match.GameMatchHistoryDto
import com.drabenex.pictionary.ui.ImmersiveActivity

import android.view.View

class GameStatusActivity : ImmersiveActivity() {

    companion object {

        @JvmStatic
        fun newIntent(context: Context, gameMatchHistory: GameMatchHistoryDto): Intent {
            val intent = Intent(context, GameStatusActivity::class.java)
            intent.putExtra("match", gameMatchHistory)
            return intent
        }
    }

    private val activity_container get() = findViewById<View>(R.id.activity_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // When the activity is recreated, the fragment manager restores the fragment it already
        // holds, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment()
        }
    }

    private fun addFragment() {
        fragmentManager
                .beginTransaction()
                .add(activity_container.id, createFragment())
                .commitAllowingStateLoss()
    }

    private fun createFragment(): Fragment {
        // The cast assumes the activity was started through newIntent; any other launch without
        // the "match" extra fails here.
        return GameStatusFragment.newInstance(intent.getSerializableExtra("match") as GameMatchHistoryDto)
    }
}
