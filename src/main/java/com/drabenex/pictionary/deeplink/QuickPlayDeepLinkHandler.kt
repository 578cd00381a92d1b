/*
 * Loads a quick-play or other match on the dashboard from a deep link's string form. Both parsers
 * use java.net.URI, log any failure and rethrow it as IllegalArgumentException, so loadMatch only
 * runs with a valid mode and id.
 */
package com.drabenex.pictionary.deeplink

import android.net.Uri

import com.drabenex.utils.Logger
import com.drabenex.pictionary.activity.DashboardTabsActivity

import java.net.URI

class QuickPlayDeepLinkHandler(private val dashboard: DashboardTabsActivity) : DeepLinkHandler {

    private val quickPlayAuthority = GameTypes.holder.qpGamesPath
    private val separator = "="
    private val pathOffset = 1

    override fun navigate(deepLink: Uri) {
        val gameMode = parseGameMode(deepLink.toString())
        val matchId = parseMatchId(deepLink.toString())
        dashboard.loadMatch(matchId, gameMode)
    }

    override fun getHost() = "qp_games"

    fun parseGameMode(uri: String): String {
        try {

            val javaNetUri = URI(uri)
            val authority = javaNetUri.authority

            // A matching authority returns "QUICK_PLAY" before the query is read, so such links
            // need no query.
            if (quickPlayAuthority == authority) {
                return "QUICK_PLAY"
            }

            val query = javaNetUri.query

            // pathOffset is reused here as index 1, giving the text after the first "=", so
            // "mode=DRAW" gives "DRAW". A missing query or one without "=" throws and is rethrown.
            return query.split(separator)[pathOffset]
        } catch (e: Exception) {
            logParseError(uri, "game mode")
            throw IllegalArgumentException("Uri parameter is invalid")
        }
    }

    fun parseMatchId(uri: String): Long {
        try {
            val path = URI(uri).path
            // "/123" becomes "123"; an empty path throws.
            val matchId = path.substring(pathOffset)
            return java.lang.Long.valueOf(matchId)
        } catch (e: Exception) {
            logParseError(uri, "match id")
            throw IllegalArgumentException("Uri parameter is invalid")
        }
    }

    private fun logParseError(uri: String, queryElement: String) {
        Logger.error("DeepLinkParser", "Unable to get $queryElement from URI: [ $uri ]")
    }
}
