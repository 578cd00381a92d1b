/*
 * Turns board-game category flow callbacks into analytics events sent through Tracking. Each
 * handler builds an Attributes bag from the event, lower-casing string fields through normalize,
 * and sends it under a fixed AnalyticsEvent key.
 */
package com.drabenex.pictionary.ui.category.analytics

import android.content.Context
import com.drabenex.pictionary.analytics.AnalyticsEvent
import com.drabenex.pictionary.events.BuyCategoryEvent
import com.drabenex.pictionary.events.CategoryFlowListener
import com.drabenex.pictionary.events.StartBoardGameEvent
import com.drabenex.tracking.Attributes
import com.drabenex.tracking.Tracking
import java.util.Locale

class BoardgameCategoryTracker(private val context: Context) : CategoryFlowListener {

    override fun onDismiss() {
        Tracking.track(context, AnalyticsEvent.navBgIcon)
    }

    override fun onStartBoardGame(event: StartBoardGameEvent) {
        val eventAttribute = Attributes().apply {
            // Only the language is attached to the play event; the category is not recorded here.
            putString("language", event.language.normalize())
        }
        Tracking.track(context, AnalyticsEvent.navBgPlay, eventAttribute)
    }

    override fun onBuyCategory(event: BuyCategoryEvent) {
        val eventAttribute = Attributes().apply {
            putString("category", event.category.normalize())
            putString("language", event.language.normalize())
            putString("currency", event.currency.normalize())
            putInt("sum", event.amountCurrency)
            // The hard-coded mode separates board-game purchases from turn-based ones, which
            // CategoryEventTracker sends under the same tbBuyCategory key with mode "turnbased".
            putString("mode", "boardgame")
        }

        Tracking.track(context, AnalyticsEvent.tbBuyCategory, eventAttribute)
    }

    /**
     * Lower-cases with the English locale so the output does not depend on the device locale, for
     * example the Turkish dotted and dotless i.
     */
    private fun String.normalize(): String {
        return this.toLowerCase(Locale.ENGLISH)
    }
}
