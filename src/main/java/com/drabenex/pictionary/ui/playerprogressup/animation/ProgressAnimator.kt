/*
 * Plays a level-up sequence on an experience bar: fill to the top of the old level, swap the level
 * number with a flash, then fill again for the new level. setViewModels stores the old and new
 * states, and play builds one sequential AnimatorSet from three stages, each a parallel set of an
 * XP counter and a progress fraction, or of the level text and tint effects. Every stage writes
 * straight into the ExperienceProgressBar through its setters, and the level-up sound plays when
 * the number is swapped.
 */
package com.drabenex.pictionary.ui.playerprogressup.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.animation.doOnEnd
import animation.animateScale
import animation.pulse
import com.drabenex.pictionary.AppIds.Id
import com.drabenex.pictionary.ui.playerprogressup.ExperienceProgressBar
import com.drabenex.pictionary.ui.playerprogressup.sound.PlayerProgressSoundActions
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressViewModel
import com.drabenex.pictionary.view.AutoResizeTextView

class ProgressAnimator(private val experienceProgressBar: ExperienceProgressBar,
                       private val playerProgressUpSound: PlayerProgressSoundActions) {

    /**
     * Both start null; play returns without animating unless setViewModels has set both.
     */
    private var fromViewModel: PlayerProgressViewModel? = null
    private var toViewModel: PlayerProgressViewModel? = null

    fun setViewModels(oldPlayerProgressViewModel: PlayerProgressViewModel, newPlayerProgressViewModel: PlayerProgressViewModel) {
        fromViewModel = oldPlayerProgressViewModel
        toViewModel = newPlayerProgressViewModel
    }

    fun play() {
        val fromXpViewModel = fromViewModel ?: return
        val toXpViewModel = toViewModel ?: return

        // Stages run strictly one after another: fill the old level, swap the level with the
        // flash, then fill the new level.
        AnimatorSet().also {
            it.playSequentially(createFillAnimation(fromXpViewModel),
                    createLevelAnimation(toXpViewModel.level),
                    createExperienceAnimation(toXpViewModel))
        }.start()
    }

    private fun createExperienceAnimation(toXpViewModel: PlayerProgressViewModel): Animator {
        // Each half runs xpDuration/2, 1000 ms: XP counts from the new level's minXp to its
        // experience while progress rises from 0, e.g. to 0.3.
        return playTogether(
                createIntAnimator(toXpViewModel.minXp, toXpViewModel.experience, xpDuration/2),
                createFloatAnimator(0f, toXpViewModel.completenessLevel, xpDuration/2))
    }

    private fun createFillAnimation(xpViewModel: PlayerProgressViewModel): Animator {
        // Runs xpDuration, 2000 ms: XP counts from the current experience up to maxXp while
        // progress goes from the current completeness, e.g. 0.6, to 1.
        return playTogether(
                createIntAnimator(xpViewModel.experience, xpViewModel.maxXp, xpDuration),
                createFloatAnimator(xpViewModel.completenessLevel, 1f, xpDuration))
    }

    private fun createLevelAnimation(level: Int): Animator =
            playTogether(createLevelUpAnimation(level), createColorAnimation())

    // Fades a white tint in over the bar images, then clears it and empties the bar
    private fun createColorAnimation(): Animator {
        val experienceBarImage = experienceProgressBar.findViewById<ImageView>(Id.experience_bar)
        val experienceInsideBarImage = experienceProgressBar.findViewById<ImageView>(Id.experience_inside_bar)
        // The tint rises from 0.01 to full white; at 0.01 withAlpha gives alpha round(255 × 0.01)
        // = 3.
        return ObjectAnimator.ofFloat(0.01f, 1f).also { animator ->
            animator.addUpdateListener {
                val alphaValue = it.animatedValue as Float
                val withAlpha = withAlpha(Color.WHITE, alphaValue)
                // SRC_ATOP draws the tint only over the opaque pixels of each image.
                experienceBarImage.setColorFilter(withAlpha, PorterDuff.Mode.SRC_ATOP)
                experienceInsideBarImage.setColorFilter(withAlpha, PorterDuff.Mode.SRC_ATOP)
            }

            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    experienceBarImage.colorFilter = null
                    experienceInsideBarImage.colorFilter = null
                    // Resetting progress to 0 at the end leaves the bar empty for the next stage,
                    // whose progress also starts at 0.
                    experienceProgressBar.setProgressExperience(0f)
                }
            })

            animator.duration = colorDuration
        }
    }

    private fun createLevelUpAnimation(level: Int): Animator {
        val levelView = experienceProgressBar.findViewById<AutoResizeTextView>(Id.level_value)
        val levelShrinkAnimation = levelView.animateScale(fromScale = 1f, toScale = 0f, duration = levelDuration/2)
        // The number changes and the sound plays while the text is scaled to zero, so the swap is
        // hidden.
        levelShrinkAnimation.doOnEnd {
            experienceProgressBar.setLevel(level)
            playerProgressUpSound.playLevelUpSound()
        }
        val levelGrowAnimation = levelView.pulse(fromScale = 0f, toScale = 1f, tension = 3f,
                duration = levelDuration/2, startDelay = levelDuration/4)
        return AnimatorSet().also { it.playSequentially(levelShrinkAnimation, levelGrowAnimation) }
    }

    private fun createIntAnimator(fromXp: Int, toXp: Int, duration: Long): Animator =
            ValueAnimator().apply {
                setObjectValues(fromXp, toXp)
                addUpdateListener { animator -> experienceProgressBar.setExperience(animator.animatedValue as Int) }
                setDuration(duration)
            }

    private fun createFloatAnimator(fromXp: Float, toXp: Float, duration: Long): Animator =
            ValueAnimator().apply {
                setObjectValues(fromXp, toXp)
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    experienceProgressBar.setProgressExperience(value)
                }
                setDuration(duration)
            }

    private fun playTogether(vararg animators: Animator): Animator {
        // Wraps any number of animators into one set so they can be placed as a single step in the
        // sequence.
        return AnimatorSet().apply { playTogether(animators.asList()) }
    }

    /**
     * Scales only the colour's alpha; for white with alpha 0.5 the result is alpha round(127.5) =
     * 128, with RGB unchanged.
     */
    private fun withAlpha(color: Int, alpha: Float) =
            Color.argb(Math.round(Color.alpha(color) * alpha),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color))

    /**
     * Durations are in milliseconds; though declared after the methods, they are set during
     * construction, before play can run.
     */
    private val xpDuration = 2000L
    private val levelDuration = 1000L
    private val colorDuration = 1000L
}
