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
     * These empty overrides stop delegation to the one-argument callbacks, so subclasses
     * overriding only those may not be called.
     */
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {}
}
