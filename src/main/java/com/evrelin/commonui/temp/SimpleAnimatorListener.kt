package com.evrelin.commonui.temp

import android.animation.Animator

/**
 * 直接集成后如果要使用重写，则这个类的方法无效
 */
abstract class SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    /**
     * These overrides delegate to the one-argument callbacks, so subclasses
     * overriding only those are still called.
     */
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        onAnimationStart(animation)
    }
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        onAnimationEnd(animation)
    }
}
