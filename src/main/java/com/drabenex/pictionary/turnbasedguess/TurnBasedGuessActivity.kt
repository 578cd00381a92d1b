/*
 * Hosts a single turn-based guessing fragment for one match, acquiring the screen-lock helper in
 * onCreate, releasing it in onDestroy and recolouring the status bar. Callers build the launch
 * intent with createIntent, which carries the match id and a source string. On a fresh start
 * onCreate reads these back and creates the fragment; after recreation it finds the restored
 * fragment by tag instead. Either way it keeps a reference so that back presses are offered to the
 * fragment first. Activity results are passed on to the application's shop manager.
 */
package com.drabenex.pictionary.turnbasedguess

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import com.drabenex.pictionary.PictionaryApplication
import com.drabenex.pictionary.R
import com.drabenex.pictionary.ui.ScreenWakeLock

class TurnBasedGuessActivity : AppCompatActivity() {

    companion object {

        private val EXTRA_MATCH_ID = "MATCH_ID"
        private val FRAGMENT_TAG = "TURN_BASED_GUESS_FRAGMENT"

        /**
         * Exposes the extra key so other code can read the match id from this intent without
         * repeating the string.
         */
        fun getMatchIdExtra() = EXTRA_MATCH_ID


        fun createIntent(context: Context, matchId: Long, source: String): Intent {
            val intent = Intent(context, TurnBasedGuessActivity::class.java)
            intent.putExtra(getMatchIdExtra(), matchId)
            intent.putExtra("source", source)
            return intent
        }
    }

    private var lifecycleHelper: ScreenWakeLock? = null
    private var fragment: TurnBasedGuessFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // Only a fresh start adds the fragment, because after recreation the fragment manager
        // restores it and adding again would stack a second copy.
        if (savedInstanceState == null) {
            intent.let {
                // A missing extra gives a match id of 0.
                val matchId = it.getLongExtra(EXTRA_MATCH_ID, 0)
                val source = it.getStringExtra("source")

                val newFragment = TurnBasedGuessFragment.newInstance(matchId, source)

                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.activity_container, newFragment, FRAGMENT_TAG)
                    .commit()

                fragment = newFragment

            }
        } else {
            // This tag lookup is what sets the field again after recreation, and onBackPressed
            // dereferences it without a null check.
            fragment =
                supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as TurnBasedGuessFragment
        }

        lifecycleHelper = ScreenWakeLock(this)
        lifecycleHelper!!.acquire()

        configureStatusBar()
    }

    override fun attachBaseContext(newBase: Context) {
        // Attach a wrapped version of the base context
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onDestroy() {
        lifecycleHelper?.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The fragment returns true when it consumed the press, and only otherwise does the
        // default back handling run.
        if (fragment!!.handleBackPressed().not()) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val app = PictionaryApplication.getInstance()
        app.getShopManager().onActivityResult(requestCode, resultCode, data)
    }

    private fun configureStatusBar() {
        // Setting statusBarColor needs API 21, and the colour only shows once system-bar
        // backgrounds are drawn and the translucent status flag is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.primary)
            }
        }
    }
}
