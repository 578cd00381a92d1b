/*
 * Holds a guessed card, hints used and game mode.
 */
package com.drabenex.pictionary.service.request

data class GuessRequest(private val card: String, private val hintsUsed: Int, private val gameMode : String)
