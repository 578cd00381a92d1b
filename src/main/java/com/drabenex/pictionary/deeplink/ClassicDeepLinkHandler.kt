/*
 * Loads a match on the dashboard from a deep link, with the game mode taken from the query and the
 * match id taken from the path. Any parse failure is logged and rethrown as
 * IllegalArgumentException, so loadMatch only runs when both parts parse.
 */
package com.drabenex.pictionary.deeplink

import android.net.Uri

import com.drabenex.utils.Logger
import com.drabenex.pictionary.activity.DashboardTabsActivity

import java.net.URI

class ClassicDeepLinkHandler constructor(private val dashboard: DashboardTabsActivity) : DeepLinkHandler {

    override fun navigate(deepLink: Uri) {
        val gameMode = parseGameMode(deepLink.toString())
        val matchId = parseMatchId(deepLink.toString())
        dashboard.loadMatch(matchId, gameMode)
    }

    override fun getHost() = GameTypes.holder.gamesPath

    /**
     * Returns the text after the first "=" of the query, so "mode=DRAW" gives "DRAW". A link with
     * no query defaults to "CLASSIC", and a query without "=" fails at index 1.
     */
    fun parseGameMode(uri: String): String {
        return try {
            val query = URI(uri).query

            if (isMissing(query)) {
                "CLASSIC"
            } else query.split("=")[1]
        } catch (e: Exception) {
            logParseError(uri, "game mode")
            throw IllegalArgumentException("Uri parameter is invalid")
        }
    }

    /**
     * Drops the leading "/" before parsing, so the path "/123" gives 123. An empty or non-numeric
     * path fails.
     */
    fun parseMatchId(uri: String): Long {
        return try {
            val endpoint = URI(uri).path
            java.lang.Long.valueOf(endpoint.substring(1))
        } catch (e: Exception) {
            logParseError(uri, "match id")
            throw IllegalArgumentException("Uri parameter is invalid")
        }
    }

    private fun logParseError(uri: String, queryElement: String) {
        Logger.error("DeepLinkParser", "Unable to get $queryElement from URI: [ $uri ]")
    }

    private fun isMissing(token: String?): Boolean {
        return token == null
    }

}
