package com.drabenex.pictionary.deeplink

/** Hosts of the match deep links (games/<matchId>, qp_games/...); `holder` is the same object. */
object GameTypes {
    const val gamesPath = "games"
    const val qpGamesPath = "qp_games"
    const val newQpGamePath = "new_qp_game"
    @JvmField val holder = this
}
