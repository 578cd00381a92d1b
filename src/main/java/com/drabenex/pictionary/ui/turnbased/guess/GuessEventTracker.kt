/*
 * Implements GuessView by sending analytics events for a turn-based guessing round. Each track
 * method starts from buildEventParams, which gathers the match fields from the GameMatchGuessDto,
 * the hint count and the seconds since the round start. Once they are set, it also adds the latest
 * lives and time remaining. Each method then adds its own keys and calls Tracking.track. The view
 * updates that state through setLives and setTimeRemaining, and trackRoundStart resets the timer,
 * so events sent after those calls carry the newer values.
 */
package com.drabenex.pictionary.ui.turnbased.guess

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import com.drabenex.gamescommon.BasicUser
import com.drabenex.pictionary.analytics.AnalyticsEvent
import com.drabenex.pictionary.analytics.TrackingUtils
import com.drabenex.pictionary.data.reward.RoundRewardDto
import com.drabenex.pictionary.model.HintProvider
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto
import com.drabenex.tracking.Attributes
import com.drabenex.tracking.Tracking
import java.util.Locale
import kotlin.math.roundToLong

class GuessEventTracker(private val context: Context, private val gameDto: GameMatchGuessDto, private val hintProvider: HintProvider?) : GuessView {
    /**
     * Both stay null until their setter is called, and a null value is left out of the event
     * params rather than sent as zero.
     */
    private var lives: Int? = null
    private var timeRemaining: Int? = null
    /**
     * Set at construction so time_spent has a starting point even if trackRoundStart is never
     * called.
     */
    private var startTime: Long = SystemClock.elapsedRealtime()


    /**
     * Without a HintProvider, hints_used is always reported as 0.
     */
    constructor(context: Context, gameDto: GameMatchGuessDto) : this(context, gameDto, null)


    override fun setLives(lives: Int) {
        this.lives = lives
    }

    override fun setTimeRemaining(timeRemaining: Int) {
        this.timeRemaining = timeRemaining
    }

    override fun trackRoundStart() {
        startTime = SystemClock.elapsedRealtime()
        Tracking.track(context, AnalyticsEvent.navTbGuesserGameplay, buildEventParams())
    }

    override fun trackRoundEnd() {
        Tracking.track(context, AnalyticsEvent.tbBack, buildEventParams())
    }

    /**
     * The price key joins the cost value and currency through TrackingUtils.buildEventKey.
     */
    override fun trackPrice(costValue: String, costCurrency: String) {
        val params = buildEventParams()
        params.putString("price", TrackingUtils.buildEventKey(costValue, costCurrency))
        Tracking.track(context, AnalyticsEvent.tbUseHint, params)
    }

    /**
     * The reward key holds the chest outcome from chestRewardType, alongside the progress bar
     * index.
     */
    override fun trackRewards(totalProgress: Int, rewards: List<RoundRewardDto>, progressBarIndex: Int) {
        val params = buildEventParams()
        params.putString("reward", chestRewardType(rewards))
        params.putInt("progressBar", progressBarIndex)
        Tracking.track(context, AnalyticsEvent.navTbYouWon, params)
    }

    override fun trackProgress(totalProgress: Int, progressBarIndex: Int) {
        val params = buildEventParams()
        params.putInt("progressBar", progressBarIndex)
        Tracking.track(context, AnalyticsEvent.navTbResignConfirmation, params)
    }

    /**
     * The wrong word itself is sent under the attempt key.
     */
    override fun trackAttempt(guessedWord: String, remainingAttempts: Int) {
        val params = buildEventParams()
        params.putString("attempt", guessedWord)
        Tracking.track(context, AnalyticsEvent.tbWrongWord, params)
    }

    override fun trackPreGuess() {
        Tracking.track(context, AnalyticsEvent.navPreGuess, buildEventParams())
    }

    override fun trackSkip() {
        Tracking.track(context, AnalyticsEvent.tbDrawingFinished, buildEventParams())
    }

    private fun facebookFlag(user: BasicUser?): Int {
        return if (user != null && !TextUtils.isEmpty(user.facebookId)) 1 else 0
    }

    /**
     * Uses the first chest reward only. If that chest was obtained, its type is returned in lower
     * case; if it was not obtained, or there is no chest reward, noSlots is returned. For example,
     * [coins, obtained chest of type SILVER] gives silver. The returns inside the run blocks leave
     * chestRewardType itself, because run is inline.
     */
    private fun chestRewardType(rewards: List<RoundRewardDto>): String {
        val chestStr = "noSlots"
        rewards
                .firstOrNull { it.rewardType.equals("chest", ignoreCase = true) }
                ?.run {
                    return if (isObtained) {
                        // A fixed locale keeps the lower-cased key the same on devices whose
                        // default locale changes case rules.
                        val chestType = reward.chestType.toLowerCase(Locale.ENGLISH)
                        chestType
                    } else {
                        chestStr
                    }
                } ?: run {
            return chestStr
        }
    }

    private fun buildEventParams(): Attributes {
        val params = Attributes()
        params.putString("category", gameDto.cardCategory)
        params.putInt("hints_used", hintProvider?.hintTimes ?: 0)
        params.putString("language", gameDto.languageCode)
        // A missing match id or sketch id is sent as 0.
        params.putLong("match_id", gameDto.matchId ?: 0)
        params.putString("mode", gameDto.gameMode)
        params.putLong("opponent_id", gameDto.opponentId)
        params.putInt("round_length", gameDto.currentRound)
        params.putLong("sketch_id", gameDto.sketchId ?: 0)
        params.putInt("social_opponent", facebookFlag(gameDto.opponent))
        params.putLong("time_spent", elapsedSeconds())
        params.putString("word", gameDto.wordsToGuess)

        if (timeRemaining != null) {
            params.putInt("time_remaining", timeRemaining!!)
        }
        if (lives != null) {
            params.putInt("lives", lives!!)
        }
        return params
    }

    /**
     * Milliseconds are divided as a float and rounded half up, so 1499 ms gives 1 second and 1500
     * ms gives 2.
     */
    private fun elapsedSeconds(): Long = ((SystemClock.elapsedRealtime() - startTime) / 1000f).roundToLong()
}
