/*
 * Full-screen host for FreeDrawingFragment, launched through companion factories that record the
 * entry point plus optional event and language extras. On every creation, first or restored, the
 * extras are pushed into the fragment, and a screen wake lock is held from onCreate until
 * onDestroy. Back presses go to the fragment rather than closing the activity by default.
 */
package com.drabenex.pictionary.freedrawing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drabenex.pictionary.R
import com.drabenex.pictionary.ui.ImmersiveActivity
import com.drabenex.pictionary.ui.ScreenWakeLock

class FreeDrawingActivity : ImmersiveActivity() {

    private var fragment: FreeDrawingFragment? = null
    private val fragmentTag = "FREE_DRAW_FRAGMENT"
    private var screenWakeLock: ScreenWakeLock? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // A first creation adds the fragment; on recreation the restored instance is found by tag,
        // so no second copy is added.
        if (savedInstanceState == null) {
            fragment = FreeDrawingFragment.newInstance()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.activity_container, fragment!!, fragmentTag).commit()
        } else {
            fragment = supportFragmentManager.findFragmentByTag(fragmentTag) as FreeDrawingFragment
        }

        // Runs on both paths, so a restored fragment is configured again. The source goes to
        // setRoundId, the event id to setMatchId, the event title to setWord and the language to
        // setCategory; extras a factory did not set arrive as null, e.g. the dashboard intent
        // gives null for everything but the source.
        fragment?.apply {
            setRoundId(intent.getStringExtra(SOURCE_KEY))
            setMatchId(intent.getStringExtra(EVENT_ID))
            setWord(intent.getStringExtra(EVENT_TITLE))
            setCategory(intent.getStringExtra(LANGUAGE))
        }

        // Acquired here and released in onDestroy, keeping the screen on while drawing.
        screenWakeLock = ScreenWakeLock(this)
        screenWakeLock?.acquire()
    }

    override fun onDestroy() {
        screenWakeLock?.release()
        super.onDestroy()
    }

    /**
     * super is not called, so the fragment alone decides whether and when the activity closes.
     */
    override fun onBackPressed() {
        fragment?.navigateBack()
    }

    companion object {

        private const val SOURCE_KEY = "source"
        private const val EVENT_ID = "event_id"
        private const val EVENT_TITLE = "eventTitle"
        private const val LANGUAGE = "language"

        /**
         * Only the source is set, so the fragment receives no language.
         */
        fun createDashboardIntent(context: Context): Intent {
            val intent = Intent(context, FreeDrawingActivity::class.java)
            intent.putExtra(SOURCE_KEY, "dashboard")
            return intent
        }

        fun createGalleryIntent(context: Context, language: String): Intent {
            val intent = Intent(context, FreeDrawingActivity::class.java)
            intent.putExtra(LANGUAGE, language)
            intent.putExtra(SOURCE_KEY, "gallery")
            return intent
        }

        fun createGameModesIntent(context: Context, language: String): Intent {
            val intent = Intent(context, FreeDrawingActivity::class.java)
            intent.putExtra(LANGUAGE, language)
            intent.putExtra(SOURCE_KEY, "game_modes")
            return intent
        }

        /**
         * Tags the source as game_modes, the same value createGameModesIntent uses, and adds the
         * event id and title.
         */
        fun createEventIntent(context: Context, eventId: String, eventTitle: String, language: String): Intent {
            val intent = Intent(context, FreeDrawingActivity::class.java)
            intent.putExtra(EVENT_ID, eventId)
            intent.putExtra(EVENT_TITLE, eventTitle)
            intent.putExtra(LANGUAGE, language)
            intent.putExtra(SOURCE_KEY, "game_modes")
            return intent
        }

        /**
         * Same extras as createEventIntent, but with source event_sketches.
         */
        fun createEventSketchesIntent(context: Context, eventId: String, eventTitle: String, language: String): Intent {
            val intent = Intent(context, FreeDrawingActivity::class.java)
            intent.putExtra(EVENT_ID, eventId)
            intent.putExtra(EVENT_TITLE, eventTitle)
            intent.putExtra(LANGUAGE, language)
            intent.putExtra(SOURCE_KEY, "event_sketches")
            return intent
        }
    }
}
