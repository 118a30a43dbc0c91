package com.evrelin.commonui.expand

import android.view.animation.Animation

/**
 * Animation.AnimationListener whose callbacks do nothing, so a subclass overrides only the one it
 * needs.
 */
abstract class SimpleAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
