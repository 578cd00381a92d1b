package animator.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs action when the animation ends. */
fun Animator.onEnd(action: () -> Unit) {
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = action()
    })
}

/** Runs action when the animation starts. */
fun Animator.onStart(action: () -> Unit) {
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) = action()
    })
}
