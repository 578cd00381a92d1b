/*
 * Animates one experience bar to the state held in a bound view model: it writes the level number,
 * counts the XP label up from zero and fills the bar images from empty. bindViewModel must come
 * before update, which does nothing without a model. Both animators are built at once but started
 * through posted runnables, so they begin on a later pass of the bar's message queue.
 */
package com.drabenex.pictionary.ui.playerprogressup.animation

import android.animation.ValueAnimator
import android.widget.ImageView
import com.drabenex.pictionary.AppIds.Id
import com.drabenex.pictionary.R
import com.drabenex.pictionary.ui.playerprogressup.ExperienceProgressBar
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressViewModel
import com.drabenex.pictionary.view.AutoResizeTextView

class ExperienceBarPresenter(private val experienceProgressBar: ExperienceProgressBar) {
    private var viewModel: PlayerProgressViewModel? = null
    /**
     * Top of the drawable level range, so a full bar is level 10000.
     */
    private val maxExperience = 10000
    /**
     * Shared length in milliseconds of the XP count and the bar fill.
     */
    private val duration = 500L

    fun bindViewModel(playerProgress: PlayerProgressViewModel) {
        viewModel = playerProgress
    }

    fun update() {
        val model = viewModel ?: return
        experienceProgressBar.findViewById<AutoResizeTextView>(Id.level_value).text = model.level.toString()
        animateExperience(model.experience)
        animateBar(model.completenessLevel)
    }

    private fun animateExperience(experience: Int) {
        ValueAnimator().apply {
            // Always counts from 0, not from an earlier value; with experience 350 the label runs
            // from 0 to 350 followed by the xp string.
            setObjectValues(0, experience)
            addUpdateListener {
                experienceProgressBar.findViewById<AutoResizeTextView>(Id.xp_value).text =
                        it.animatedValue.toString() + experienceProgressBar.resources.getString(R.string.xp)
            }
            setDuration(this@ExperienceBarPresenter.duration)
            experienceProgressBar.post(XpAnimatorStarter(this))
        }
    }

    // The bar images are level drawables, so the fill is driven by the image level
    private fun animateBar(completeness: Float) {
        ValueAnimator().apply {
            // The fraction is scaled to the level range, e.g. completeness 0.25 gives level 2500
            // and 1.0 gives 10000.
            setObjectValues(0, Math.round(maxExperience * completeness))
            addUpdateListener {
                setLevelImage(it.animatedValue as Int)
            }
            setDuration(this@ExperienceBarPresenter.duration)
            experienceProgressBar.post(ProgressAnimatorStarter(this))
        }
    }

    private fun setLevelImage(level: Int) {
        // Both bar images get the same level so the outer and inner fills stay in step.
        experienceProgressBar.findViewById<ImageView>(Id.experience_bar).setImageLevel(level)
        experienceProgressBar.findViewById<ImageView>(Id.experience_inside_bar).setImageLevel(level)
    }

    /**
     * Same body as ProgressAnimatorStarter; each only starts the animator it holds when the posted
     * runnable runs.
     */
    private class XpAnimatorStarter(val animator: ValueAnimator) : Runnable {
        override fun run() {
            animator.start()
        }

    }

    private class ProgressAnimatorStarter(val animator: ValueAnimator) : Runnable {
        override fun run() {
            animator.start()
        }

    }
}
